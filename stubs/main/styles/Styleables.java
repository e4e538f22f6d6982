// Compile-only stand-in for a library internal.
package styles;

public final class Styleables {
    public static int[] textAppearance;
}
