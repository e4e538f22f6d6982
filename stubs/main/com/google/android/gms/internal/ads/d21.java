// Compile-only stand-in for a library internal.
package com.google.android.gms.internal.ads;

import adunit.BannerUnit;

public interface d21 {
    BannerUnit a();
}
