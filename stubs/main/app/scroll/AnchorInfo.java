// Compile-only stand-in for a library internal.
package app.scroll;

public final class AnchorInfo {
    public int offset;
    public int anchor;
    public int start;
    public int end;
    public int mask;

    public boolean matches() {
        return false;
    }
}
