// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public final class jl {
    public jl(int type) {
    }
}
