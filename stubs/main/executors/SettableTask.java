// Compile-only stand-in for a library internal.
package executors;

public class SettableTask {
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}
