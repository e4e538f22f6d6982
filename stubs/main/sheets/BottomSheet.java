// Stand-in for Material's BottomSheetDialog under the name the code imports.
package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet extends BottomSheetDialog {
    public BottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
