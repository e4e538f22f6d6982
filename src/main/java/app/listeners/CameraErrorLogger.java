/*
 * Receives the outcome of a CameraX photo capture into a known file: on success it makes that file
 * the only selected image and moves from the camera screen to the preview, on failure it only
 * logs.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import androidx.camera.core.ImageCapture;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData;

import java.io.File;
import java.util.Collections;

import androidx.camera.core.ImageCaptureException;

public final class CameraErrorLogger implements ImageCapture.OnImageSavedCallback {
    /**
     * Screen that started the capture; it supplies the ToolName extra and the log tag and is
     * finished after a successful save.
     */
    public final CameraActivity activity;
    /**
     * Target the capture writes to; the results argument is never read, so the image path comes
     * only from this field.
     */
    public final File file;

    public CameraErrorLogger(CameraActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /**
     * The photo is saved in file: it goes to the preview as the one selected image, as a gallery
     * pick does, with the camera screen's tool.
     */
    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults results) {
        ConverterUtil.INSTANCE.setSelectedImages(Collections.singletonList(new ImageData(file.getAbsolutePath())));
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The ToolName extra is copied from the camera screen's own intent, so if it is absent the
        // preview receives null.
        intent.putExtra("ToolName", activity.getIntent().getStringExtra("ToolName"));
        activity.startActivity(intent);
        // Finishing the camera screen keeps it off the back stack behind the preview.
        activity.finish();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        // No navigation happens on error, so the camera screen stays open; the exception goes to
        // Logcat under the activity's logTag together with its stack trace.
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e(this.activity.logTag, "onError: " + exception.getMessage(), exception);
    }
}
