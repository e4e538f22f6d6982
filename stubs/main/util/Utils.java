// Compile-only stand-in for a library internal.
package util;

public final class Utils {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
