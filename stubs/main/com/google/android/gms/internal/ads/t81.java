// Stand-in for an R8-merged helper: n and q hand on to the Material and Kotlin calls they inline.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.material.resources.MaterialAttributes;

public final class t81 {
    public static boolean n(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    public static String q(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
