// Compile-only stand-in for a library internal.
package app.scroll;

import androidx.core.util.Pools;
import app.callback.ItemCallback;

public final class InfoRecord {
    public static Pools.SimplePool pool;
    public int flags;
    public ItemCallback preCallback;
    public ItemCallback postCallback;

    public static InfoRecord obtain() {
        return null;
    }
}
