/*
 * Two Robolectric tests drive CameraActivity on HostCamera. The first answers the camera
 * permission, waits for CameraX to bind, flips the torch twice and sends a touch to the preview.
 * It then captures and checks that ImagePreviewActivity gets the tool name and that exactly one
 * non-empty photo sits in ConverterUtil's selection. The second asks for the front camera on a
 * back-only camera and checks that the failed bind leaves the screen open with no torch listener.
 * Both feed the permission result by hand.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.CameraBinding;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import shadows.HostCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void theCameraAsksPermissionBindsTogglesTheTorchFocusesAndHandsThePhotoToThePreview() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Installed before setup(), since setup already makes the permission request read on the
        // next lines.
        HostCamera.use();
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("ToolName", "JPG to PDF")).setup();
        CameraActivity a = c.get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(CameraActivity.REQUEST_CODE, r.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, r.requestedPermissions);
        // grantPermissions changes what permission checks report; the result callback still has to
        // be called by hand.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        CameraBinding b = a.getBinding();
        Waits.waitFor(b.actionButton::hasOnClickListeners); // CameraX binds in the background

        // Each click flips isFlashOff: the first turns the torch on, the second turns it off
        // again.
        b.actionButton.performClick();
        assertFalse(a.isFlashOff);
        b.actionButton.performClick();
        assertTrue(a.isFlashOff);
        // True means a listener consumed the down event at (20, 30), the tap that focuses.
        assertTrue(b.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0)));

        b.captureButton.performClick();
        // Running the posted work lets the capture's follow-up record its activity start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Skips started intents that have no component, such as the recorded permission ask, until
        // the activity start.
        while ((next = shadowOf(a).getNextStartedActivity()).getComponent() == null) { } // the permission ask
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JPG to PDF", next.getStringExtra("ToolName"));
        File photo = new File(ConverterUtil.INSTANCE.getSelectedImages().get(0).getImagePath());
        assertEquals(1, ConverterUtil.INSTANCE.getSelectedImages().size());
        assertTrue(photo.length() > 0);
        // The camera screen finishes itself once it has handed the photo on.
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void aCameraThatCannotBeBoundLeavesTheScreenOpenWithoutTorch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        HostCamera.use(); // a back camera only
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("ToolName", "JPG to PDF")).setup();
        CameraActivity a = c.get();
        // Set before the permission result so the bind that follows asks for the front camera,
        // which HostCamera lacks.
        a.isPreviewEnabled = true; // asks for the front camera
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // About three seconds of real time (60 × 50 ms) while idling the looper, since no signal
        // marks the failure.
        for (int i = 0; i < 60; i++) { // CameraX starts in the background, then the bind fails
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // No click listener means the torch button was never wired, as happens only after a
        // successful bind.
        assertFalse(a.getBinding().actionButton.hasOnClickListeners());
        assertFalse(a.isFinishing());
        c.destroy();
    }
}
