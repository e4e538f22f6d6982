// Compile-only stand-in for a library internal.
package inject;

public interface ValueFactory {
    Object get();
}
