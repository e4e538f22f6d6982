// Compile-only stand-in for a library internal.
package actions;

public final class IndexedAction {
    public IndexedAction(int type) {
    }
}
