// Compile-only stand-in for a library internal.
package logging;

public class LogTags {
    public static String tagFor(String name) {
        return null;
    }
}
