// Compile-only stand-in for a library internal.
package app.components;

public interface ComponentProvider {
}
