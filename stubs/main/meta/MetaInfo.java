// Compile-only stand-in for a library internal.
package meta;

public final class MetaInfo {
}
