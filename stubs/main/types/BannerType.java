// Compile-only stand-in for a library internal.
package types;

public interface BannerType {
}
