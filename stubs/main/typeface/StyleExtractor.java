// Compile-only stand-in for a library internal.
package typeface;

public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
