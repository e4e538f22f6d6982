// Compile-only stand-in for a library internal.
package app.camera;

import java.util.concurrent.Executor;

public class CameraInitializer {
    public Executor executor;
}
