// Compile-only stand-in for a library internal.
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ItemShowImagesBinding extends ViewDataBinding {
    public ItemShowImagesBinding(View root) {
    }
}
