/*
 * Kotlin coroutine body that gathers the preview activity's selected images, a freshly built
 * output path and the tool name into a ConversionData and hands it to the activity's
 * ImagesConversionViewModel with the application context. create copies the captured activity into
 * a new instance bound to the given continuation, and invoke chains create and invokeSuspend.
 * invokeSuspend does the work once without suspending and returns Unit.
 */
package app.listeners;

import com.google.android.gms.internal.ads.or0;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ConversionData;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels.ImagesConversionViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Starts the image conversion for the images selected on the preview screen.
public final class ImagePreviewConvertJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePreviewActivity activity;

    public ImagePreviewConvertJob(ImagePreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImagePreviewConvertJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ImagePreviewConvertJob) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        or0.j0(result);
        ImagesConversionViewModel viewModel = (ImagesConversionViewModel) activity.conversionViewModelDelegate.getValue();
        List selectedImages = activity.selectedImages;
        // The output path is built each time the job runs, not when the job is constructed.
        String outputPath = ImagePreviewActivity.createOutputPath(activity);
        String toolsName = activity.toolsName;
        // If toolsName was never assigned, UninitializedPropertyAccessException is thrown and
        // convert is never reached.
        if (toolsName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolsName");
        }
        viewModel.convert(new ConversionData(
                selectedImages,
                outputPath,
                toolsName
        ), activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
