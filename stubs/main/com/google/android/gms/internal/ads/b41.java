// Stand-in for Google Mobile Ads' interstitial load callback under its minified name: hands a failed load on as
// ads.AdLoadError.
package com.google.android.gms.internal.ads;

import ads.AdLoadError;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class b41 extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(new AdLoadError(adError));
    }

    public void onAdFailedToLoad(AdLoadError adError) {
    }
}
