// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public class f1_2 {
    public static void a(Intent intent) {
    }
}
