// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public class r11 {
    public i11 p;
    public Object n;
    public q11 x;
}
