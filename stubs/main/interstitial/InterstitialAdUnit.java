// Stand-in for Google Mobile Ads' InterstitialAd under a name the code imports (the stand-in InterstitialAd extends
// it through interstitial.InterstitialAd): serves no real ad.
package interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAdUnit {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public final void setContentCallback(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }
}
