/*
 * Turns a tap on the camera preview into tap-to-focus: on each finger-down it builds a metering
 * point at the touch position and asks the camera to focus and meter there. Every event it
 * receives is consumed and passed to performClick.
 */
package app.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;


import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Camera;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.FocusMeteringAction;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.CameraBinding;

public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;
    /**
     * Camera whose CameraControl receives the focus request; the field is final, so it stays the
     * one given at construction.
     */
    public final Camera cameraControl;

    public CameraTouchListener(CameraActivity activity, Camera cameraControl) {
        this.activity = activity;
        this.cameraControl = cameraControl;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0 is MotionEvent.ACTION_DOWN, so focus starts once per touch, and move or up events only
        // reach performClick.
        if (event.getAction() == 0) {
            CameraActivity cameraActivity = this.activity;
            Camera control = this.cameraControl;
            CameraBinding cameraBinding = cameraActivity.binding;
            // binding must be set before touches arrive; a null binding leads to the
            // throwUninitializedPropertyAccessException call.
            if (cameraBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cameraBinding = null;
            }
            MeteringPointFactory factory = ((PreviewView) cameraBinding.previewView).getMeteringPointFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "getMeteringPointFactory(...)");
            float x = event.getX();
            float y = event.getY();
            // The preview's factory maps the touch to a point of the camera's sensor.
            MeteringPoint meteringPoint = factory.createPoint(x, y);
            // Only the point is given, so CameraX's builder defaults decide the metering modes and
            // auto-cancel time.
            FocusMeteringAction.Builder focusBuilder = new FocusMeteringAction.Builder(meteringPoint);
            FocusMeteringAction focusMeteringAction = focusBuilder.build();
            control.getCameraControl().startFocusAndMetering(focusMeteringAction);
        }
        // performClick runs for every event, not only finger-down, and returning true claims the
        // whole gesture for this listener.
        view.performClick();
        return true;
    }
}
