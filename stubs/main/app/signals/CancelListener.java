// Compile-only stand-in for a library internal.
package app.signals;

public interface CancelListener {
    void endAnimator();
}
