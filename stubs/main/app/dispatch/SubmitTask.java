// Compile-only stand-in for a library internal.
package app.dispatch;

import app.concurrent.Completer;

public class SubmitTask implements Runnable {
    public SubmitTask(Presenter presenter, Completer completer) {
    }

    @Override
    public void run() {
    }
}
