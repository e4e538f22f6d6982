// Compile-only stand-in for a library internal.
package compat;

public final class IndexedRunnable implements Runnable {
    public IndexedRunnable(Object target, int type, Object argument) {
    }

    @Override
    public void run() {
    }
}
