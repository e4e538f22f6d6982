// Compile-only stand-in for a library internal.
package deferred;

public interface DeferredValue {
}
