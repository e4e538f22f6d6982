// Compile-only stand-in for a library internal.
package contextutils;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ContextColors {
    public static Executor mainExecutor(Context context) {
        return null;
    }
}
