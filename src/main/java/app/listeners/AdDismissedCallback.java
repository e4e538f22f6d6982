package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback of two screens (1 SplashActivity's app open ad, 2 OnBoardingActivity's
 * interstitial): when the ad is closed, the next screen opens and this one finishes.
 */
public final class AdDismissedCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Intent goIntent;
    public final int index;

    public AdDismissedCallback(Activity activity, Intent goIntent, int index) {
        this.activity = activity;
        this.goIntent = goIntent;
        this.index = index;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.startActivity(goIntent);
        activity.finish();
    }
}
