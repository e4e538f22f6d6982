package com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

/**
 * The interstitial of a screen: loadAd fetches one, and each show method runs its follow-up step
 * (finish the screen or open the next one) once the ad is closed, or at once when no ad is loaded.
 */
public final class InterstitialAdClass {
    private final Context context;
    private final Activity activity;
    private InterstitialAd interstitialAd;

    public InterstitialAdClass(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadAd() {
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    public void showAd() {
        show(null);
    }

    public void showInterstitialWithFinish() {
        show(activity::finish);
    }

    public void showInterstitialWithGo(Intent intent) {
        show(() -> activity.startActivity(intent));
    }

    // Shows the loaded ad once (a new one is loaded after it closes), then runs next.
    private void show(Runnable next) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            if (next != null) next.run();
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (next != null) next.run();
                loadAd();
            }
        });
        ad.show(activity);
    }
}
