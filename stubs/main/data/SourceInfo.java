// Compile-only stand-in for a library internal.
package data;

public final class SourceInfo {
}
