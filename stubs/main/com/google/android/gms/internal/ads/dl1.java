// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public interface dl1 {
    void o(cl1 eventTime, int type, long value);
}
