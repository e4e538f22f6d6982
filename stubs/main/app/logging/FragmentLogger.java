// Compile-only stand-in for a library internal.
package app.logging;

public class FragmentLogger {
    public static void debug(String tag, String message) {
    }
}
