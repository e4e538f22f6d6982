// Compile-only stand-in for a library internal.
package app.coroutines;

public interface JobHandle {
    Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Object handler);
}
