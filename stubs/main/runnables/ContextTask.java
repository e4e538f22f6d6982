// Compile-only stand-in for a library internal.
package runnables;

import android.content.Context;

public class ContextTask implements Runnable {
    public ContextTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
