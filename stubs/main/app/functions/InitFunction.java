// Compile-only stand-in for a library internal.
package app.functions;

import app.camera.CameraInitializer;

public class InitFunction {
    public InitFunction(int kind, CameraInitializer initializer) {
    }
}
