// Compile-only stand-in for a library internal.
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ExitBottomSheetDialogBinding extends ViewDataBinding {
    public ExitBottomSheetDialogBinding(View root) {
    }
}
