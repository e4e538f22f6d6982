// Compile-only stand-in for a library internal.
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ItemToolsBinding extends ViewDataBinding {
    public ItemToolsBinding(View root) {
    }
}
