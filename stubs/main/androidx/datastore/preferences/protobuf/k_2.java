// Compile-only stand-in for a library internal.
package androidx.datastore.preferences.protobuf;

public final class k_2 {
    public int size() {
        return 0;
    }
}
