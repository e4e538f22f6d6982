// Stand-in for the device's camera: one back camera with a flash unit, registered with Robolectric's camera
// shadows so that CameraX finds, opens and binds it.
package shadows;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import androidx.test.core.app.ApplicationProvider;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

public final class HostCamera {
  public static void use() {
    CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics s = shadowOf(c);
    s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
    s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
    StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
    for (Size size : new Size[] {new Size(640, 480), new Size(320, 240)}) { // a preview fits a small screen too
      sizes.addOutputSize(0x21 /* HAL blob: JPEG */, size).addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(size);
    }
    s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
    Context app = ApplicationProvider.getApplicationContext();
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", c);
  }
}
