// Stand-in for Google Mobile Ads (not served here in a usable version): serves no real ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
