// Compile-only stand-in for a library internal.
package app.components;

public interface ProviderHandler {
    void acceptBoth(ComponentProvider provider);
}
