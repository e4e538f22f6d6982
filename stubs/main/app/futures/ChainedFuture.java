// Compile-only stand-in for a library internal.
package app.futures;

public class ChainedFuture {
    public static Object from(Object future) {
        return null;
    }
}
