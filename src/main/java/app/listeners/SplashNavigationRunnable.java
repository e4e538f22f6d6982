/*
 * Runnable posted from the splash screen that moves the user on when it runs. Mode 0 chooses
 * between onboarding, the target intent and a delayed SplashAdWaitRunnable. Any other mode
 * attaches an AdDismissedCallback carrying the target intent to the stored app open ad and shows
 * it, so that branch never starts the intent itself. Each branch relies on the splash activity's
 * late-initialized sharedPreferences, billingModel or openAppAdd being set before run.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.revenuecat.purchases.Offerings;

import kotlin.jvm.internal.Intrinsics;

// Leaves the splash screen: mode 0 opens onboarding or home, any other mode shows the app open ad first.
public final class SplashNavigationRunnable implements Runnable {
    public final int mode;
    public final SplashActivity splashActivity;
    public final Intent targetIntent;

    public SplashNavigationRunnable(SplashActivity splashActivity, Intent intent, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
        this.targetIntent = intent;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Intent intent;
        SplashActivity splashActivity;
        Offerings offerings;
        switch (mode) {
            case 0:
                splashActivity = this.splashActivity;
                offerings = SplashActivity.offerings;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                intent = targetIntent;
                Intrinsics.checkNotNullParameter(intent, "$homeIntent");
                // When userSharedPref is true, the target intent is ignored: the conversion
                // counter is reset and onboarding opens instead.
                if (splashActivity.userSharedPref) {
                    SharedPrefUtils sharedPrefUtils = splashActivity.sharedPreferences;
                    if (sharedPrefUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    }

                    // Writes 3 under remaining_conversions each time this branch runs, overwriting
                    // any earlier count.
                    sharedPrefUtils.setInt("remaining_conversions", 3);
                    splashActivity.startActivity(new Intent(splashActivity, OnBoardingActivity.class));
                } else {
                    BillingModel billingModel = splashActivity.billingModel;
                    if (billingModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingModel");
                    }

                    // Users on the basic plan go straight to the target intent with no wait for an
                    // ad.
                    if (billingModel.isBasicPlan()) {
                        splashActivity.startActivity(intent);
                    } else {
                        // Otherwise a main-thread Handler posts SplashAdWaitRunnable after 1000
                        // ms, passing it this same handler and the target intent.
                        Handler handlerSecond = new Handler(Looper.getMainLooper());
                        handlerSecond.postDelayed(new SplashAdWaitRunnable(splashActivity, handlerSecond, intent, 28, 0), 1000L);
                    }
                }
                return;
            default:
                splashActivity = this.splashActivity;
                offerings = SplashActivity.offerings;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                intent = targetIntent;
                Intrinsics.checkNotNullParameter(intent, "$goIntent");
                // The callback is built from the activity and target intent and stored on the ad
                // before show is called on it.
                AdDismissedCallback callback = new AdDismissedCallback(splashActivity, intent, 1);
                // openAppAdd is stored by the splash ad load listener on success; if this branch
                // runs before that, UninitializedPropertyAccessException is thrown and no ad is
                // shown.
                AppOpenAd openAppAdd = splashActivity.openAppAdd;
                if (openAppAdd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openAppAdd");
                }

                openAppAdd.setFullScreenContentCallback(callback);
                if (openAppAdd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openAppAdd");
                }

                openAppAdd.show(splashActivity);
        }
    }
}
