// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

public interface il {
}
