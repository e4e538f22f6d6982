// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class va_2 {
    public String x;
    public IBinder p;
}
