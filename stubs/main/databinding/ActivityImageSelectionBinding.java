// Compile-only stand-in for a library internal.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityImageSelectionBinding extends ViewDataBinding {
    public static SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public ConstraintLayout rootLayout;

    /**
     * Stores no view, so rootLayout stays null; generated bindings keep each view passed.
     */
    public ActivityImageSelectionBinding(View root, FrameLayout frame1, FrameLayout frame2, LinearLayout row,
            ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
            ConstraintLayout section1, ConstraintLayout section2, ConstraintLayout rootLayout,
            TextView text1, TextView text2, TextView text3, TextView text4) {
    }
}
