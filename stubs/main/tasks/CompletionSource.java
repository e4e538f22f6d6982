// Compile-only stand-in for a library internal.
package tasks;

public class CompletionSource {
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}
