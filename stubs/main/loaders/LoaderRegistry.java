// Compile-only stand-in for a library internal.
package loaders;

public interface LoaderRegistry {
    Loader create(Class model, Class data);
}
