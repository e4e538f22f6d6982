// Compile-only stand-in for a library internal.
package tasks;

public interface TaskSource {
    void setResult(Object result);
}
