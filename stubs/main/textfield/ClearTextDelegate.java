// Compile-only stand-in for a library internal.
package textfield;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refresh() {
    }
}
