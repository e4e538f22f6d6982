// Compile-only stand-in for a library internal.
package tasks;

public interface JobHandle {
}
