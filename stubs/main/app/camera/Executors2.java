// Compile-only stand-in for a library internal.
package app.camera;

import java.util.concurrent.Executor;

public class Executors2 {
    public static Executor directExecutor() {
        return null;
    }
}
