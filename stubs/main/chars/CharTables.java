// Compile-only stand-in for a library internal.
package chars;

public final class CharTables {
    public static char[] TABLE;
}
