// Compile-only stand-in for a library internal.
package app.scroll;

public final class ScrollEntry {
    public int position;
    public int flags;
    public boolean focusable;
}
