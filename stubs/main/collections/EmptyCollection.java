// Compile-only stand-in for a library internal.
package collections;

public final class EmptyCollection {
    public static Object INSTANCE;
}
