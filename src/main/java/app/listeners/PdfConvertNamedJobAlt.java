/*
 * Coroutine body that hands one captured file to the preview activity's view model via convertPDF.
 * The ConversionFilesModel is built from that file, the current text of the binding's etPassword
 * field and the activity's toolsName. create rebinds the activity and file to a new continuation,
 * and invoke runs create and then invokeSuspend, which completes without suspending and returns
 * Unit.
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

// Converts the file with the password typed into etPassword (lock or unlock), passed as outputPath.
public final class PdfConvertNamedJobAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectedFilesPreviewActivity activity;
    public final File file;

    public PdfConvertNamedJobAlt(SelectedFilesPreviewActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object paramObject, Continuation continuation) {
        return new PdfConvertNamedJobAlt(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PdfConvertNamedJobAlt) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        or0.j0(paramObject);
        // etPassword is read at run time rather than captured at construction, so edits made
        // before the job starts are included; an empty field passes an empty string.
        activity.getViewModel().convertPDF(new ConversionFilesModel(
                file,
                activity.getBinding().etPassword.getText().toString(),
                activity.toolsName
        ), activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
