// Stand-in for androidx.core.content.ContextCompat.getDrawable under the name the code imports.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class DrawableHelper {
    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
