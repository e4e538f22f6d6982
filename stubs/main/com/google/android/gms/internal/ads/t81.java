// Stand-in for an R8-merged helper: n hands on to the Material call it inlines.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.material.resources.MaterialAttributes;

public final class t81 {
    public static boolean n(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
