// Compile-only stand-in for a library internal.
package tasks;

public interface Disposable {
    void dispose();
}
