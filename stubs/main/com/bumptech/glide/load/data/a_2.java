// Compile-only stand-in for a library internal.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 implements e_2 {
    public a_2(int type, ContentResolver resolver, Uri uri) {
    }
}
