// Compile-only stand-in for a library internal.
package camcore;

import android.util.Size;
import asyncfutures.CompletableResult;

public final class SurfaceRequestHolder {
    public Size resolution;
    public SurfaceRequestHolder terminationHolder;
    public CompletableResult future;

    public void release() {
    }
}
