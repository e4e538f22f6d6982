// Compile-only stand-in for a library internal.
package camera;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameProcessor {
    public AtomicBoolean released;

    public void execute(Runnable task, Runnable onRejected) {
    }
}
