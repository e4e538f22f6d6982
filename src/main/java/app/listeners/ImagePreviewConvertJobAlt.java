/*
 * Coroutine body that, when run, packs the preview activity's selected images, a newly created
 * output path and its tool name into a ConversionData and submits it to the activity's
 * ImagesConversionViewModel along with the application context. create builds a new instance
 * holding the same activity for the given continuation, and invoke calls create and then
 * invokeSuspend. invokeSuspend performs the submission in a single step and returns Unit.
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
public final class ImagePreviewConvertJobAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePreviewActivity activity;

    public ImagePreviewConvertJobAlt(ImagePreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImagePreviewConvertJobAlt(activity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ImagePreviewConvertJobAlt) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        or0.j0(result);
        ImagesConversionViewModel viewModel = (ImagesConversionViewModel) activity.conversionViewModelDelegate.getValue();
        List selectedImages = activity.selectedImages;
        // createOutputPath is called at run time, so each run gets its own path.
        String outputPath = ImagePreviewActivity.createOutputPath(activity);
        String toolsName = activity.toolsName;
        // An unassigned toolsName throws UninitializedPropertyAccessException here, so convert
        // never receives a null tool name.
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
