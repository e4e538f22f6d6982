// Compile-only stand-in for a library internal.
package app.runner;

import app.concurrent.Completer;

public class SurfaceCallback {
    public SurfaceCallback(int kind, Completer completer) {
    }
}
