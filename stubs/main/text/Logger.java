// Compile-only stand-in for a library internal.
package text;

public final class Logger {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return null;
    }
}
