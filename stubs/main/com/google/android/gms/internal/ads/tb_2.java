// Stand-in for Google Mobile Ads' internal AppOpenAd implementation under its minified name: serves no real ad.
// b is the ad unit id, c.n the full-screen callback; an ad shown is dismissed at once (on the main looper).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class tb_2 extends AppOpenAd {
    public final String b;
    public final Callbacks c = new Callbacks();

    public tb_2(String adUnitId) {
        this.b = adUnitId;
    }

    public static final class Callbacks {
        public FullScreenContentCallback n;
    }

    @Override
    public String getAdUnitId() {
        return b;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c.n = callback;
    }

    @Override
    public void show(Activity activity) {
        FullScreenContentCallback shown = c.n;
        if (shown == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.onAdShowedFullScreenContent();
            shown.onAdDismissedFullScreenContent();
        });
    }
}
