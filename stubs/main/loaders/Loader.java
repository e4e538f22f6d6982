// Compile-only stand-in for a library internal.
package loaders;

public interface Loader {
}
