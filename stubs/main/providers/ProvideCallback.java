// Compile-only stand-in for a library internal.
package providers;

public interface ProvideCallback {
    void onProvided(ValueHolder holder);
}
