/*
 * Handles three click actions on the image preview screen, chosen by caseIndex: starting a
 * conversion job, leaving the screen, or opening PremiumActivity. When the billing model reports
 * the basic plan, the conversion skips its limit checks and leaving skips the interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass;

import support.reflect.CoroutineLauncher;
import dispatchers.CoroutineDispatchers;
import intrinsics.KotlinIntrinsics;
import scopes.CoroutineJob;

public final class ImagePreviewClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final ImagePreviewActivity activity;

    public ImagePreviewClickListener(ImagePreviewActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImagePreviewActivity imagePreviewActivity = activity;

        switch (caseIndex) {
            // Checks the plan and limits, then starts the background job
            case 0:
                // In case 0 and in case 1, a null billingModel ends the click with an exception
                // before any plan check.
                KotlinIntrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                BillingModel billingModel = imagePreviewActivity.billingModel;
                if (billingModel == null) {
                    KotlinIntrinsics.throwUninitialized("billingModel");
                    throw null;
                }
                if (!billingModel.isBasicPlan()) {
                    int remainingConversions = imagePreviewActivity.getRemainingConversion();
                    // Only a remaining count from 1 to 3 passes. Both 0 and 4 show the limit
                    // dialog with argument 1 and start nothing.
                    if (1 > remainingConversions || remainingConversions >= 4) {
                        imagePreviewActivity.showLimitReachedDialog(1);
                        return;
                    }
                    // A null selectedImages list counts as zero images, so it never trips the
                    // count check.
                    int selectedCount = imagePreviewActivity.selectedImages != null
                            ? imagePreviewActivity.selectedImages.size() : 0;
                    // Up to 5 images pass; 6 or more show the limit dialog with argument 0.
                    if (selectedCount > 5) {
                        imagePreviewActivity.showLimitReachedDialog(0);
                        return;
                    }
                    // The loading dialog is shown before the job is launched on the background
                    // dispatcher, so it is already on screen while the job runs.
                    imagePreviewActivity.showLoadingDialog();
                    CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                    CoroutineLauncher.launch(lifecycleScope, null, new ImagePreviewConvertJob(imagePreviewActivity, null), 3);
                } else {
                    // On the basic plan neither the remaining count nor the image count is
                    // checked, and a different job class is launched.
                    imagePreviewActivity.showLoadingDialog();
                    CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                    CoroutineLauncher.launch(lifecycleScope, null, new ImagePreviewConvertJobAlt(imagePreviewActivity, null), 3);
                }
                break;

            // Shows the interstitial before finishing, or finishes directly on the basic plan
            case 1:
                KotlinIntrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                BillingModel localBilling = imagePreviewActivity.billingModel;
                if (localBilling == null) {
                    KotlinIntrinsics.throwUninitialized("billingModel");
                    throw null;
                }
                // Off the basic plan, leaving goes through the interstitial helper. A null helper
                // throws, and the return keeps the finish() below from also running.
                if (!localBilling.isBasicPlan()) {
                    InterstitialAdClass interstitialAdClass = imagePreviewActivity.interstitialAdClass;
                    if (interstitialAdClass != null) {
                        interstitialAdClass.showInterstitialWithFinish();
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitialized("interstitialAdClass");
                        throw null;
                    }
                }
                // On the basic plan the screen finishes directly, with no interstitial.
                imagePreviewActivity.finish();
                break;

            // Opens PremiumActivity
            default:
                // Reached for any index other than 0 and 1; it starts PremiumActivity on top of
                // this screen without finishing it.
                KotlinIntrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                imagePreviewActivity.startActivity(
                    new Intent(imagePreviewActivity, PremiumActivity.class));
                break;
        }
    }
}
