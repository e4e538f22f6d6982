/*
 * Moves the onboarding pager forward or leaves it. Next advances one page while pages remain.
 * Skip, and next on the last page, build one MainActivity intent. That intent goes to TaskRunner
 * 19 when an interstitial is loaded; otherwise it is started directly and the onboarding finishes.
 */
package onboarding;

import android.content.Intent;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;

import app.runner.TaskRunner;

/**
 * OnBoardingActivity's buttons, by index: 0 skip, 1 next (on the last page: start). Leaving the
 * onboarding opens MainActivity, after the interstitial when one is loaded (TaskRunner 19).
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int index;

    public OnBoardingClickListener(OnBoardingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        int page = activity.binding.onboardingViewPager.getCurrentItem();
        // With three items, next on pages 0 and 1 advances; on page 2 it falls through to leaving,
        // as skip always does.
        if (index == 1 && page < activity.getPagerAdapter().items.size() - 1) {
            activity.binding.onboardingViewPager.setCurrentItem(page + 1);
            return;
        }
        Intent goIntent = new Intent(activity, MainActivity.class);
        if (activity.interstitialAd != null) {
            new TaskRunner(activity, 19, goIntent).run();
        } else {
            activity.startActivity(goIntent);
            // Finishing takes the onboarding off the back stack, so back from MainActivity does
            // not return to it.
            activity.finish();
        }
    }
}
