// Compile-only stand-in for a library internal.
package tasks;

public class TaskState {
    public boolean canceled;
}
