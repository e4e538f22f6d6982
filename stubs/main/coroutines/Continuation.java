// Compile-only stand-in for a library internal.
package coroutines;

public interface Continuation {
}
