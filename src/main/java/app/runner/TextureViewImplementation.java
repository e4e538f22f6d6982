/*
 * Shows the camera preview through a TextureView that is created anew for each surface request.
 * bindSurfaceRequest sizes and installs the view, releases any earlier request and calls
 * requestSurface. requestSurface does nothing until the resolution, the surface texture and the
 * request are all present. Once they are, it wraps the texture in a Surface, records a future for
 * it and marks the surface provided. Cleanup listeners run on the view's main executor.
 */
package app.runner;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import asyncfutures.AdapterFuture;
import asyncfutures.CompletableResult;

import app.dispatch.CallbackAdapter;
import callbacks.ListenerTask;

import camcore.SurfaceRequestHolder;

import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.CallbackDelegate;

import contextutils.ContextColors;

import futureadapters.FutureAdapter;

import futures.ObservableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import previewlisteners.SurfaceListener;

import runnables.DispatchTask;

/**
 * Preview implementation that renders the camera stream into a {@link TextureView}.
 */
public final class TextureViewImplementation extends PreviewImplementation {
    /**
     * Set by markTransformPending and cleared only when applyPendingSurfaceTexture swaps in
     * pendingSurfaceTexture.
     */
    public boolean transformPending;

    public SurfaceListener surfaceCallback;
    public AdapterFuture surfaceFuture;
    public SurfaceRequestHolder surfaceRequest;
    /**
     * One of the three values requestSurface needs; while it is null, requestSurface returns at
     * once.
     */
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture pendingSurfaceTexture;
    public TextureView textureView;
    public AtomicReference surfaceRef;

    public TextureViewImplementation(PreviewView previewView, PreviewTransform transform) {
        super(previewView, transform);
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final Bitmap getBitmap() {
        TextureView textureView = this.textureView;
        // Returns null until a TextureView exists and its surface texture is available, so callers
        // must handle a missing frame.
        if (textureView == null || !textureView.isAvailable()) {
            return null;
        }
        return this.textureView.getBitmap();
    }

    @Override
    public final void applyPendingSurfaceTexture() {
        SurfaceTexture surfaceTexture;
        if (!this.transformPending || (surfaceTexture = this.pendingSurfaceTexture) == null) {
            return;
        }
        TextureView textureView = this.textureView;
        // Swaps only when the pending texture differs from the current one. If they are the same,
        // the flag and the pending texture stay as they are.
        if (surfaceTexture != textureView.getSurfaceTexture()) {
            this.textureView.setSurfaceTexture(this.pendingSurfaceTexture);
            this.pendingSurfaceTexture = null;
            this.transformPending = false;
        }
    }

    @Override
    public final void markTransformPending() {
        this.transformPending = true;
    }

    @Override
    public final void bindSurfaceRequest(SurfaceRequestHolder surfaceRequestHolder, SurfaceListener listener) {
        this.resolution = surfaceRequestHolder.resolution;
        this.surfaceCallback = listener;
        this.parent.getClass();
        ((Size) this.resolution).getClass();
        TextureView textureView = new TextureView(this.parent.getContext());
        this.textureView = textureView;
        // The layout size is the requested resolution in pixels; for example, a 1280x720 request
        // gives a 1280 by 720 view.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(((Size) this.resolution).getWidth(), ((Size) this.resolution).getHeight()));
        this.textureView.setSurfaceTextureListener(new TextureListener(this));
        // The new view replaces every child of the parent, so after this call the parent holds
        // only this preview view.
        this.parent.removeAllViews();
        this.parent.addView(this.textureView);
        // The earlier request is released before the new one is stored, so at most one request is
        // held.
        SurfaceRequestHolder surfaceRequestHolder2 = this.surfaceRequest;
        if (surfaceRequestHolder2 != null) {
            surfaceRequestHolder2.release();
        }
        this.surfaceRequest = surfaceRequestHolder;
        Executor executor = ContextColors.mainExecutor(this.textureView.getContext());
        DispatchTask task = new DispatchTask(this, 29, surfaceRequestHolder);
        CompletableResult terminationFuture = surfaceRequestHolder.terminationHolder.future;
        if (terminationFuture != null) {
            // The termination listener runs on the main executor. If there is no termination
            // future, no listener is registered.
            terminationFuture.addListener(task, executor);
        }
        requestSurface();
    }

    @Override
    public final ObservableFuture getSurfaceFuture() {
        return FutureAdapter.getFuture(new CallbackDelegate(this));
    }

    public final void requestSurface() {
        Size size;
        SurfaceTexture surfaceTexture;
        SurfaceRequestHolder surfaceRequestHolder;
        AdapterFuture future;
        if ((size = (Size) this.resolution) == null || (surfaceTexture = this.surfaceTexture) == null || (surfaceRequestHolder = this.surfaceRequest) == null) {
            return;
        }
        // The buffer size is set before the Surface is created, so frames arrive at the requested
        // resolution.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), ((Size) this.resolution).getHeight());
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceRequestHolder surfaceRequestHolder2 = this.surfaceRequest;
        future = FutureAdapter.getFuture(new CallbackAdapter(this, 6, surface));
        this.surfaceFuture = future;
        ListenerTask releaseTask = new ListenerTask(this, surface, future, surfaceRequestHolder2, 6);
        Executor executor = ContextColors.mainExecutor(this.textureView.getContext());
        // The release task runs on the main executor once the surface future completes.
        future.delegate.addListener(releaseTask, executor);
        // The flag is set before onSurfaceProvided() runs.
        this.isSurfaceProvided = true;
        onSurfaceProvided();
    }
}
