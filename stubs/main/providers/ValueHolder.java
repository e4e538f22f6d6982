// Compile-only stand-in for a library internal.
package providers;

public interface ValueHolder {
    Object get();
}
