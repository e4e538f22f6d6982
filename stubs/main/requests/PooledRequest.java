// Compile-only stand-in for a library internal.
package requests;

public final class PooledRequest {
    public Object source;
    public Object target;
}
