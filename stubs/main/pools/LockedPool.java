// Compile-only stand-in for a library internal.
package pools;

public final class LockedPool {
    public LockedPool(int size) {
    }
}
