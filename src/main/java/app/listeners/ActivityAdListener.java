/*
 * Two modes share this AdListener, and the mode fixed at construction decides which activity type
 * the owner is cast to. Mode 0 means an ImageSelectionActivity and any other value means a
 * MainActivity, so a mismatch fails with a ClassCastException when an ad loads. Load failures
 * change nothing on screen.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityImageSelectionBinding;
import kotlin.jvm.internal.Intrinsics;

// Reveals the owning activity's ad container once an ad loads, unless the basic plan is active.
public final class ActivityAdListener extends AdListener {
    /**
     * Selects the branch in both callbacks; only 0 has its own branch, and every other value takes
     * the default one.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ActivityAdListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Mode 0 ignores the failure; every other mode prints a separator line to standard output
        // and leaves the container as it was.
        switch (mode) {
            case 0:
                break;
            default:
                System.out.println(":::::::::::::::");
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        int mode = this.mode;
        androidx.appcompat.app.AppCompatActivity a = owner;
        switch (mode) {
            case 0:
                // In both branches the base callback runs before the billing check.
                super.onAdLoaded();
                ImageSelectionActivity imageSelectionActivity = (ImageSelectionActivity) a;
                BillingModel billingModel = imageSelectionActivity.billingModel;
                // A null billingModel means the activity's late-initialized property was never
                // set; the Kotlin helper then throws UninitializedPropertyAccessException before
                // the container is touched.
                if (billingModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingModel");
                }

                if (!billingModel.isBasicPlan()) {
                    ActivityImageSelectionBinding binding = imageSelectionActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // 0 is View.VISIBLE; this listener only ever makes the container visible and
                    // never hides it.
                    binding.adContainer.setVisibility(0);
                }
                return;
            default:
                super.onAdLoaded();
                // Any non-zero mode assumes a MainActivity owner, and its binding comes from
                // getBinding() rather than a field, so no uninitialized check is made on it.
                MainActivity mainActivity = (MainActivity) a;
                BillingModel billingModelMain = mainActivity.billingModel;
                if (billingModelMain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingModel");
                }

                if (!billingModelMain.isBasicPlan()) {
                    ((FrameLayout) mainActivity.getBinding().adContainer).setVisibility(0);
                }
                return;
        }
    }
}
