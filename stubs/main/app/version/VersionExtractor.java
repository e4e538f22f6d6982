// Compile-only stand-in for a library internal.
package app.version;

public interface VersionExtractor {
}
