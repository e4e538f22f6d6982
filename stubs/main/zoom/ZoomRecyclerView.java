// Stand-in for the bundled PDF viewer library's zoomable list: pinch to zoom, drag to pan the zoomed pages.
package zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

public class ZoomRecyclerView extends RecyclerView {
    public boolean zoomEnabled;
    public float maxScale = 1f;
    /** The zoom, and the pan offset: posX in [-maxPosX, 0], posY in [-maxPosY, 0]. */
    public float scaleFactor = 1f;
    public float posX, posY, maxPosX, maxPosY;
    private float lastX, lastY;
    private int lastPointers;
    private final ScaleGestureDetector detector;

    public ZoomRecyclerView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float old = scaleFactor;
                scaleFactor = Math.max(1f, Math.min(maxScale, scaleFactor * d.getScaleFactor()));
                // keeps the point between the fingers where it is
                float k = scaleFactor / old;
                panTo(d.getFocusX() - (d.getFocusX() - posX) * k, d.getFocusY() - (d.getFocusY() - posY) * k);
                return true;
            }
        });
    }

    private void panTo(float x, float y) {
        maxPosX = getWidth() * (scaleFactor - 1f);
        maxPosY = getHeight() * (scaleFactor - 1f);
        posX = Math.max(-maxPosX, Math.min(0f, x));
        posY = Math.max(-maxPosY, Math.min(0f, y));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomEnabled) {
            detector.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && lastPointers == 1) {
                panTo(posX + e.getX() - lastX, posY + e.getY() - lastY);
            }
            lastX = e.getX();
            lastY = e.getY();
            lastPointers = e.getPointerCount();
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(posX, posY);
        canvas.scale(scaleFactor, scaleFactor);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
