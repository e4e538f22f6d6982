// Compile-only stand-in for a library internal.
package runnables;

public final class DispatchTask implements Runnable {
    public DispatchTask(Object target, int type, Object argument) {
    }

    @Override
    public void run() {
    }
}
