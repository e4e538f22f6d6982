// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public final class nl {
    public nl(el engine, String name, il inputMapper, hl outputMapper) {
    }
}
