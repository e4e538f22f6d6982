// Compile-only stand-in for a library internal.
package app.trimming;

public final class StackTraceSanitizer {
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        return null;
    }
}
