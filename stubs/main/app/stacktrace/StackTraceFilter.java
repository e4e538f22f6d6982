// Compile-only stand-in for a library internal.
package app.stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
