package runnables;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;

/**
 * Runs after OnBoardingActivity's interstitial failed to load: loads it again, unless a load has
 * succeeded since (pageCount no longer equals the count it was posted with).
 */
public final class DelayedFinishRunnable implements Runnable {
    public final OnBoardingActivity activity;
    public final int count;

    public DelayedFinishRunnable(OnBoardingActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        if (activity.pageCount == count) activity.loadInterstitialAd();
    }
}
