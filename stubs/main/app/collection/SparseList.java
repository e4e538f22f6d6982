// Compile-only stand-in for a library internal.
package app.collection;

public final class SparseList {
    public static Object DELETED;
    public Object[] values;
    public boolean garbage;

    public int size() {
        return 0;
    }

    public Object valueAt(int index) {
        return null;
    }

    public void clear() {
    }
}
