// Compile-only stand-in for a library internal.
package app.callback;

public interface ItemCallback {
}
