// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public interface cn0 {
    void d(Object listener);
}
