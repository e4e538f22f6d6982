// Compile-only stand-in for a library internal.
package app.startup;

import android.content.Context;

import java.util.concurrent.Executor;

import app.camera.CameraInitializer;
import app.concurrent.Completer;

public class InitTask implements Runnable {
    public InitTask(CameraInitializer initializer, Context context, Executor executor, Completer completer, long startTime, int kind) {
    }

    @Override
    public void run() {
    }
}
