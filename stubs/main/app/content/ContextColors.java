// Stand-in for androidx.core's ContextCompat.getColor under the name the code imports: hands on to it.
package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColors {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
