// Stand-in for CameraX's ImageCapture.Builder under the name the code imports: build hands on to it.
package capture;

import androidx.camera.core.ImageCapture;

public final class CaptureBuilder {
    public CaptureBuilder(int index) {
    }

    public ImageCapture build() {
        return new ImageCapture.Builder().build();
    }
}
