/*
 * Coroutine body that submits one captured file to the preview activity's view model through
 * convertPDF. The ConversionFilesModel's second value is the text currently in the binding's
 * etPassword field, and its third is the activity's toolsName. create builds a new instance per
 * continuation, and invoke runs create and then invokeSuspend, which finishes in one
 * non-suspending step and returns Unit.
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
public final class PdfConvertNamedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectedFilesPreviewActivity activity;
    public final File file;

    public PdfConvertNamedJob(SelectedFilesPreviewActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PdfConvertNamedJob(activity, file, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PdfConvertNamedJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        or0.j0(result);
        // The field text is read when the job runs, not when it is built, so whatever is typed at
        // that moment is used; an empty field yields an empty string.
        activity.getViewModel().convertPDF(new ConversionFilesModel(
                file,
                activity.getBinding().etPassword.getText().toString(),
                activity.toolsName
        ), activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
