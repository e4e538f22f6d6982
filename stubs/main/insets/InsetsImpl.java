// Compile-only stand-in for a library internal.
package insets;

import android.view.View;

public class InsetsImpl {
    public InsetsImpl(View view) {
    }
}
