package app.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;

import app.runner.m_2;

import x.MeteringPointFactory;
import x.k_2;
import x.o0_2;
import x.x_2;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.CameraBinding;

/**
 * Builds a metering request at the touched point of the preview and passes it to cameraControl.
 */
public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;
    public final k_2 cameraControl;

    public CameraTouchListener(CameraActivity activity, k_2 cameraControl) {
        this.activity = activity;
        this.cameraControl = cameraControl;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN (0) starts a request. Moves and lifts are ignored here.
        if (event.getAction() == 0) {
            CameraActivity cameraActivity = this.activity;
            k_2 control = this.cameraControl;
            CameraBinding cameraBinding = cameraActivity.binding;
            if (cameraBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cameraBinding = null;
            }
            MeteringPointFactory factory = ((PreviewView) cameraBinding.previewView).getMeteringPointFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "getMeteringPointFactory(...)");
            float x = event.getX();
            float y = event.getY();
            // The preview's factory must be an m_2, or this cast throws.
            m_2 previewFactory = (m_2) factory;
            float[] point = {x, y};
            // Maps the touch position into the sensor coordinates, or uses the fallback point
            PointF pointOfInterest;
            // Reading c and mapping with it both happen under the factory's lock. c cannot change
            // between the null check and mapPoints, provided its writers lock the same object.
            synchronized (previewFactory) {
                Matrix matrix = previewFactory.c;
                if (matrix == null) {
                    pointOfInterest = m_2.d;
                } else {
                    // mapPoints overwrites point in place, so point now holds the mapped
                    // coordinates.
                    matrix.mapPoints(point);
                    pointOfInterest = new PointF(point[0], point[1]);
                }
            }
            float pointX = pointOfInterest.x;
            float pointY = pointOfInterest.y;
            Rational rational = factory.a;
            o0_2 meteringPointBuilder = new o0_2();
            meteringPointBuilder.a = pointX;
            meteringPointBuilder.b = pointY;
            meteringPointBuilder.c = 0.15f;
            meteringPointBuilder.d = rational;
            x_2 focusBuilder = new x_2(meteringPointBuilder);
            x_2 focusMeteringAction = new x_2(focusBuilder, 0);
            control.b().d(focusMeteringAction);
        }
        // performClick runs for every event and true is returned, so this listener consumes the
        // whole gesture.
        view.performClick();
        return true;
    }
}
