// Compile-only stand-in for a library internal.
package log;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
    }
}
