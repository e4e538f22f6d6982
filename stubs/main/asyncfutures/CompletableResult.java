// Compile-only stand-in for a library internal.
package asyncfutures;

import java.util.concurrent.Executor;

public interface CompletableResult {
    void addListener(Runnable listener, Executor executor);
}
