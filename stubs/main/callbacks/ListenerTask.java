// Compile-only stand-in for a library internal.
package callbacks;

public final class ListenerTask implements Runnable {
    public ListenerTask(Object implementation, Object surface, Object future, Object surfaceRequest, int type) {
    }

    @Override
    public void run() {
    }
}
