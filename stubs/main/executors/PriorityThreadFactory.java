// Compile-only stand-in for a library internal.
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
