/*
 * Receives interstitial load results for one of two screens, chosen by caseIndex: 0 for
 * ResultActivity and any other value for OnBoardingActivity. On failure it prints the error's
 * domain, code and message and posts a delayed task to the main thread. On success, only the
 * onboarding screen stores the loaded ad.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import com.google.android.gms.internal.ads.b41;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;

import androidx.appcompat.app.AppCompatActivity;
import interstitial.InterstitialAd;
import runnables.DelayedFinishRunnable;
import strings.Logger;
import tasks.DelayedRunnable;

public final class AdLoadCallback extends b41 {

    public final int caseIndex;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        String domain = error.domain;
        int code = error.code;
        String message = error.message;

        // The error fields are read before the switch, so both branches log the same three values
        // under different tags.
        switch (caseIndex) {
            // --- Instance 1: ResultActivity ---
            case 0:
                System.out.println((Object) Logger.format("Error::::", "domain: " + domain + ", code: " + code + ", message: " + message));
                // A Handler on the main looper runs the posted task on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                ResultActivity resultActivity = (ResultActivity) activity;
                // After 1000 ms, a DelayedRunnable built from 5 and the result screen runs.
                handler.postDelayed(new DelayedRunnable(5, resultActivity), 1000L);
                break;

            // --- Instance 2: OnBoardingActivity ---
            default:
                System.out.println((Object) Logger.format("ErrorInterstitialAd::::", "domain: " + domain + ", code: " + code + ", message: " + message));
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) activity;
                int onBoardingCount = 1;
                // On failure pageCount becomes 1, and the same value goes to the finish runnable
                // posted 2000 ms later; a successful load sets pageCount to 0 instead.
                onBoardingActivity.pageCount = onBoardingCount;
                Handler onBoardingHandler = new Handler(Looper.getMainLooper());
                onBoardingHandler.postDelayed(new DelayedFinishRunnable(onBoardingActivity, onBoardingCount), 2000L);
                break;
        }
    }

    /**
     * Takes the app-level InterstitialAd type and switches on caseIndex a second time.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (caseIndex) {
            // --- Instance 1: ResultActivity ---
            case 0:
                ResultActivity resultActivity = (ResultActivity) activity;
                break;

            // --- Instance 2: OnBoardingActivity ---
            default:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) activity;
                // The onboarding screen keeps the ad in its interstitialAd field and resets
                // pageCount to 0.
                onBoardingActivity.interstitialAd = interstitialAd;
                onBoardingActivity.pageCount = 0;
                break;
        }
    }

    /**
     * Entry point for the library's interstitial type. Both branches cast the ad to the app-level
     * InterstitialAd and pass it to the overload above, so the cast fails if the object is not
     * that type.
     */
    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        switch (caseIndex) {
            case 0:
                onAdLoaded((InterstitialAd) ad);
                return;
            default:
                onAdLoaded((InterstitialAd) ad);
                return;
        }
    }
}
