// Compile-only stand-in for a library internal.
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsImpl30 extends InsetsImpl {
    public View view;
    public WindowInsetsController controller;

    public InsetsImpl30(View view) {
        super(view);
    }
}
