package app.listeners;

import com.google.android.gms.internal.ads.b41;
import com.google.android.gms.internal.ads.tb_2;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;

// Stores the loaded app open ad on the splash screen, or marks the load as failed.
public final class SplashAdLoadListener extends b41 {
    public final SplashActivity splashActivity;

    public SplashAdLoadListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(t5.l_2 loadAdError) {
        String message;

        // Stage 1 marks a failed load; openAppAdd keeps its previous value, so it may still be
        // unset.
        this.splashActivity.startupStage = 1;
        message = "Ad Loaded:Failed:" + loadAdError.b;
        System.out.println(message);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The loaded object is cast to v5.a_2 and later to tb_2; any other type throws
        // ClassCastException.
        v5.a_2 openAppAdd = (v5.a_2) ad;

        SplashActivity splashActivity = this.splashActivity;
        splashActivity.openAppAdd = openAppAdd;
        // The ad is stored before the stage becomes 0.
        splashActivity.startupStage = 0;
        String message = "Ad Loaded::" + ((tb_2) openAppAdd).b;
        System.out.println(message);
    }
}
