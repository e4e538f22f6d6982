// Compile-only stand-in for a library internal.
package executors;

public class TaskCompleter {
    public Object task;
}
