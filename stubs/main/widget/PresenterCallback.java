// Compile-only stand-in for a library internal.
package widget;

public interface PresenterCallback {
}
