// Compile-only stand-in for a library internal.
package app.preview;

import android.view.Surface;

import java.util.concurrent.Executor;

public class TexturePreview {
    public Request surfaceRequest;

    public static class Request {
        public void provideSurface(Surface surface, Executor executor, Object callback) {
        }
    }
}
