// Compile-only stand-in for a library internal.
package tasks;

public interface TaskContinuation {
    Object then(MessageResult result);
}
