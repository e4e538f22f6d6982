// Compile-only stand-in for a library internal.
package handlers;

import android.os.Handler;
import android.os.Looper;

public class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return null;
    }
}
