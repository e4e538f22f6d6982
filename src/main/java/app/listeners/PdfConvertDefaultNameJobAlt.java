/*
 * Coroutine body that submits a single captured file to the preview activity's view model through
 * convertPDF. The ConversionFilesModel holds the file, a literal empty string and the activity's
 * toolsName. create makes a fresh instance with the same activity and file for the new
 * continuation, and invoke calls create and then invokeSuspend, which runs once and returns Unit.
 */
package app.listeners;

import com.google.android.gms.internal.ads.or0;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.ConversionFilesModel;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Converts the file with an empty output name.
public final class PdfConvertDefaultNameJobAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectedFilesPreviewActivity activity;
    public final File file;

    public PdfConvertDefaultNameJobAlt(SelectedFilesPreviewActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation continuation) {
        return new PdfConvertDefaultNameJobAlt(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PdfConvertDefaultNameJobAlt) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        or0.j0(paramObject);
        // toolsName and the view model come from the activity at run time rather than at
        // construction, so later changes to them are seen.
        activity.getViewModel().convertPDF(new ConversionFilesModel(file, "", activity.toolsName),
                activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
