// Stand-in for androidx.core.content.ContextCompat under the name the code imports: hands on to it.
package content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
