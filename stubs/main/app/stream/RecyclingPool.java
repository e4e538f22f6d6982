// Compile-only stand-in for a library internal.
package app.stream;

public final class RecyclingPool {
    public RecyclingPool(Object queue, Object supplier, Object action, int flags) {
    }
}
