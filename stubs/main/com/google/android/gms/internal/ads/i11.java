// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public final class i11 {
    public static i11 d;
}
