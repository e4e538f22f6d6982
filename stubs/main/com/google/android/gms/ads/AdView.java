// Stand-in for Google Mobile Ads (not served here in a usable version): serves no real ad.
// Its behaviour is in ads.BannerAdView (the base view, under the name the code gives it).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends ads.BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
