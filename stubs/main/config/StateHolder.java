// Compile-only stand-in for a library internal.
package config;

public final class StateHolder {
    public StateHolder(Object lock) {
    }
}
