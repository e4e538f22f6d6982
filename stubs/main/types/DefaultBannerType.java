// Compile-only stand-in for a library internal.
package types;

public final class DefaultBannerType implements BannerType {
}
