/*
 * Coroutine body that asks the selected files preview activity's view model to run convertPDF on
 * one captured file. It builds a ConversionFilesModel from that file, a literal empty string and
 * the activity's current toolsName. create rebinds the same activity and file to a new
 * continuation, and invoke runs create and then invokeSuspend, which completes in one step and
 * returns Unit.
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
public final class PdfConvertDefaultNameJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectedFilesPreviewActivity activity;
    public final File file;

    public PdfConvertDefaultNameJob(SelectedFilesPreviewActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PdfConvertDefaultNameJob(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PdfConvertDefaultNameJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        or0.j0(result);
        // The view model and toolsName are read from the activity when the job runs, so changes
        // made after the job was built are picked up.
        activity.getViewModel().convertPDF(new ConversionFilesModel(
                file,
                "",
                activity.toolsName
        ), activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
