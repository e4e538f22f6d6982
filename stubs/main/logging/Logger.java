// Compile-only stand-in for a library internal.
package logging;

public final class Logger {
    public static void warning(String message, Throwable error) {
    }
}
