// Compile-only stand-in for a library internal.
package app.capture;

public class TaskRunner {
    public void submit(Runnable task) {
    }
}
