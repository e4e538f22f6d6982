// Compile-only stand-in for a library internal.
package app.runner;

public final class PreviewTransform {
}
