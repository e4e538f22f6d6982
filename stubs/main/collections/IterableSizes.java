// Compile-only stand-in for a library internal.
package collections;

public final class IterableSizes {
    public static int sizeOrDefault(Iterable items) {
        return 0;
    }
}
