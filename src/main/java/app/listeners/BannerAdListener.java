package app.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.runner.TaskRunner;

/**
 * Banner listener of four screens (2 ImagePreviewActivity, 3 ResultActivity, 4
 * SelectedFilesPreviewActivity, 5 OnBoardingActivity). A failed load is logged; ImagePreviewActivity
 * and ResultActivity load the banner again with the same request a second later.
 */
public final class BannerAdListener extends AdListener {
    public final Activity activity;
    public final AdRequest adRequest;
    public final int index;

    public BannerAdListener(Activity activity, AdRequest adRequest, int index) {
        this.activity = activity;
        this.adRequest = adRequest;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        System.out.println("Banner failed: " + error.getMessage());
        // TaskRunner 16 and 18 load the banner of ImagePreviewActivity and ResultActivity again.
        int reload = index == 2 ? 16 : index == 3 ? 18 : 0;
        if (reload != 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(activity, reload, adRequest), 1000L);
        }
    }
}
