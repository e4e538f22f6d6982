package app.listeners;

import android.util.Log;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;

import java.io.File;

import x.g0_2;

public final class CameraErrorLogger {
    public final CameraActivity activity;
    public final File file;

    public CameraErrorLogger(CameraActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /**
     * Only logs the message and stack trace under the activity's tag. It changes no state and
     * shows no UI.
     */
    public final void onError(g0_2 exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e(this.activity.logTag, "onError: " + exception.getMessage(), exception);
    }
}
