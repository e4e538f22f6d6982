// Compile-only stand-in for a library internal.
package provide;

public interface ValueProvider {
    Object get();
}
