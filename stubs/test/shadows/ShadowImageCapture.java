// Stand-in for the device's camera taking a still: Robolectric's camera shadows open and bind the camera but
// never deliver a frame, so takePicture on a bound ImageCapture saves a plain frame of the sensor's size as a JPEG
// to the requested file and reports it saved on the given executor, as CameraX does after a capture.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(ImageCapture.class)
public class ShadowImageCapture {
  @RealObject private ImageCapture real;

  @Implementation
  protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
      ImageCapture.OnImageSavedCallback callback) {
    if (real.getCamera() == null) {
      executor.execute(() -> callback.onError(
          new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
      return;
    }
    Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
    frame.eraseColor(Color.GRAY);
    try (FileOutputStream out = new FileOutputStream(options.getFile())) {
      frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      executor.execute(() -> callback.onError(
          new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
      return;
    }
    executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
  }
}
