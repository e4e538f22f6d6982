// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public final class q11 {
    public static q11 c;
    public Thread a;
    public q11 b;
}
