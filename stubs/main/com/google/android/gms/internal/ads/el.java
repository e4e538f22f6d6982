// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class el {
    public el(Context context, vs settings, String name, jt0 monitor) {
    }
}
