// Compile-only stand-in for a library internal.
package loaders;

public final class UriLoader implements Loader {
    public UriLoader(UriFetcherFactory factory) {
    }
}
