package helpers;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityMainBinding;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;

/**
 * Colours one bottom-bar label and hands back MainActivity's binding, so the bar's listeners can
 * chain the next label.
 */
public final class TintHelper {
    public static ActivityMainBinding tint(MainActivity activity, int colorRes, TextView label) {
        label.setTextColor(ContextCompat.getColor(activity, colorRes));
        return activity.getBinding();
    }
}
