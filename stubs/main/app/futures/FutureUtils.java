// Compile-only stand-in for a library internal.
package app.futures;

import java.util.concurrent.Executor;

public class FutureUtils {
    public static Object transformAsync(Object future, Object function, Executor executor) {
        return null;
    }

    public static void addCallback(Object future, Object callback, Executor executor) {
    }
}
