// Compile-only stand-in for a library internal.
package futures;

public final class FutureWaiter {
    public FutureWaiter next;
    public Thread thread;
}
