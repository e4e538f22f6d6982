// Compile-only stand-in for a library internal.
package tasks;

public interface MessageResult {
    boolean isSuccessful();

    Exception getError();
}
