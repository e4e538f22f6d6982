/*
 * Load callback for an app open ad that records the outcome on the splash activity. On success it
 * stores the ad in openAppAdd and sets startupStage to 0; on failure it sets startupStage to 1 and
 * leaves any earlier ad in place. Both outcomes are also printed to standard output.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;

// Stores the loaded app open ad on the splash screen, or marks the load as failed.
public final class SplashAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity splashActivity;

    public SplashAdLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String message;

        this.splashActivity.startupStage = 1;
        message = "Ad Loaded:Failed:" + loadAdError.getMessage();
        System.out.println(message);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        AppOpenAd openAppAdd = ad;

        SplashActivity splashActivity = this.splashActivity;
        // The ad-showing branch of the splash navigation later reads this field.
        splashActivity.openAppAdd = openAppAdd;
        splashActivity.startupStage = 0;
        String message = "Ad Loaded::" + openAppAdd.getAdUnitId();
        System.out.println(message);
    }
}
