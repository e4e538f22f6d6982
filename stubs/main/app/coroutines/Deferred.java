// Compile-only stand-in for a library internal.
package app.coroutines;

public interface Deferred<T> {
}
