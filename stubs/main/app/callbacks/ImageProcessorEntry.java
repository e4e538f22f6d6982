// Compile-only stand-in for a library internal.
package app.callbacks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.camera.CameraInitializer;
import app.concurrent.Completer;

public class ImageProcessorEntry {
    public Object target;

    public ImageProcessorEntry(ProcessCameraProvider provider, Completer completer, CameraInitializer initializer, int kind) {
    }
}
