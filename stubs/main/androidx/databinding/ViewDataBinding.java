// Compile-only stand-in for a library internal.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class ViewDataBinding {
    public static void J(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    }

    public void K() {
    }
}
