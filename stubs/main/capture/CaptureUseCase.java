// Compile-only stand-in for a library internal.
package capture;

import java.util.concurrent.atomic.AtomicReference;

public final class CaptureUseCase {
    public AtomicReference pendingRotation;

    public int getRotation() {
        return 0;
    }

    public void refresh() {
    }
}
