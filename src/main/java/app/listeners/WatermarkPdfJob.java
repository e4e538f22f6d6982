/*
 * Coroutine body that passes one PDF file and its watermark settings to the preview activity's
 * view model through watermarkPDF. The text, font name, size, color and x/y position are fixed
 * when the job is built, while toolsName is read from the activity at run time. create rebuilds
 * the job with every captured value for a new continuation, and invoke runs create and then
 * invokeSuspend, which finishes in one step and returns Unit.
 */
package app.listeners;

import com.google.android.gms.internal.ads.or0;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.WatermarkDataModel;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Applies the configured watermark to the given PDF file.
public final class WatermarkPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectedFilesPreviewActivity activity;
    public final File file;
    public final String watermarkText;
    public final String watermarkFontName;
    /**
     * Size and position are passed on exactly as given; no range check or unit conversion happens
     * here.
     */
    public final float fontSize;
    public final int color;
    public final float positionX;
    public final float positionY;

    public WatermarkPdfJob(SelectedFilesPreviewActivity activity, File file, String watermarkText,
                     String watermarkFontName, float fontSize, int color, float positionX,
                     float positionY, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
        this.watermarkText = watermarkText;
        this.watermarkFontName = watermarkFontName;
        this.fontSize = fontSize;
        this.color = color;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WatermarkPdfJob(activity, file, watermarkText, watermarkFontName, fontSize, color, positionX, positionY, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((WatermarkPdfJob) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        or0.j0(result);
        // WatermarkDataModel takes toolsName second, between the file and the text, unlike this
        // job's constructor, so the arguments must follow the model's order rather than the field
        // order.
        activity.getViewModel().watermarkPDF(new WatermarkDataModel(
                file,
                activity.toolsName,
                watermarkText,
                watermarkFontName,
                fontSize,
                color,
                positionX,
                positionY
        ), activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
