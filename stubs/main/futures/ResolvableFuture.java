// Compile-only stand-in for a library internal.
package futures;

public class ResolvableFuture {
    public FutureListener listeners;
    public Object value;
    public FutureWaiter waiters;
}
