// Compile-only stand-in for a library internal.
package helpers;

public final class Logger {
    public static String concat(String first, String second) {
        return null;
    }
}
