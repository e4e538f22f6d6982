// Stand-in for Google Mobile Ads' InterstitialAd under a name the code imports (the stand-in InterstitialAd extends
// it): serves no real ad; load hands on to the stand-in.
package interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class InterstitialAd extends InterstitialAdUnit {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
    }
}
