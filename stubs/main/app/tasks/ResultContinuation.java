// Compile-only stand-in for a library internal.
package app.tasks;

public interface ResultContinuation {
    Object removeAndReturn(PendingResult result);
}
