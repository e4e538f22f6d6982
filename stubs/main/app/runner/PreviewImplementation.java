// Compile-only stand-in for a library internal.
package app.runner;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.view.PreviewView;
import camcore.SurfaceRequestHolder;
import futures.ObservableFuture;
import previewlisteners.SurfaceListener;

public abstract class PreviewImplementation {
    public Size resolution;
    public FrameLayout parent;
    public boolean isSurfaceProvided;

    public PreviewImplementation(PreviewView previewView, PreviewTransform transform) {
    }

    public abstract View getView();

    public abstract Bitmap getBitmap();

    public abstract void applyPendingSurfaceTexture();

    public abstract void markTransformPending();

    public abstract void bindSurfaceRequest(SurfaceRequestHolder surfaceRequest, SurfaceListener listener);

    public abstract ObservableFuture getSurfaceFuture();

    public void onSurfaceProvided() {
    }
}
