// Compile-only stand-in for a library internal.
package app.styleable;

public final class StyleAttrs {
    public static int[] gradientColor;
    public static int[] gradientColorItem;
}
