// Compile-only stand-in for a library internal.
package executors;

import java.util.concurrent.Executor;

public final class TopicsExecutor implements Executor {
    public TopicsExecutor(int type) {
    }

    @Override
    public void execute(Runnable command) {
    }
}
