// Compile-only stand-in for a library internal.
package adunit;

public interface BannerUnit {
}
