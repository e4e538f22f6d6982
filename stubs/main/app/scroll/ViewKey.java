// Compile-only stand-in for a library internal.
package app.scroll;

public interface ViewKey {
}
