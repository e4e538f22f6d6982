// Stand-in for Google Mobile Ads (not served here in a usable version): serves no real ad.
// A load answers loaded with an ad; an ad shown is dismissed at once (both on the main looper).
// It extends interstitial.InterstitialAd, the name the code also gives it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd extends interstitial.InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown != null) new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }
}
