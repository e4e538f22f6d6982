// Stand-in for androidx.core.content.ContextCompat under the name the code imports: each method hands on to it.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class ContextDrawables {
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
