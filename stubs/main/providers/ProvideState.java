// Compile-only stand-in for a library internal.
package providers;

public interface ProvideState {
    void onAvailable(Object handler);
}
