// Compile-only stand-in for a library internal.
package config;

public interface Priority {
}
