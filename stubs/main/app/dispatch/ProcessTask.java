// Compile-only stand-in for a library internal.
package app.dispatch;

import app.callbacks.ImageProcessorEntry;
import app.concurrent.Completer;
import com.google.android.gms.internal.ads.fo0;

public class ProcessTask implements Runnable {
    public ProcessTask(ImageProcessorEntry entry, fo0 image, Completer completer, int kind) {
    }

    @Override
    public void run() {
    }
}
