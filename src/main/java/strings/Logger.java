package strings;

/**
 * Joins a log label and its message.
 */
public final class Logger {
    public static String format(String label, String message) {
        return label + message;
    }
}
