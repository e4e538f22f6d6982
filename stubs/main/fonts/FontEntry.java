// Compile-only stand-in for a library internal.
package fonts;

public final class FontEntry {
    public int weight;
    public boolean italic;
}
