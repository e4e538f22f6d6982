/*
 * Handles the back and premium buttons of the selected-files screen, chosen by caseIndex. Index 0
 * leaves the screen, going through the interstitial helper unless the basic plan is active or
 * StringsUtils reports that the user came from the result screen. Any other index opens
 * PremiumActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass;

import intrinsics.KotlinIntrinsics;

public final class SelectedFilesClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final SelectedFilesPreviewActivity activity;

    public SelectedFilesClickListener(SelectedFilesPreviewActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectedFilesPreviewActivity selectedFilesPreviewActivity = activity;

        switch (caseIndex) {
            // Shows the interstitial before finishing, unless on the basic plan or coming from the result screen
            case 0:
                // A null billingModel throws before the plan check.
                KotlinIntrinsics.checkNotNullParameter(selectedFilesPreviewActivity, "this$0");
                BillingModel billingModel = selectedFilesPreviewActivity.billingModel;
                if (billingModel == null) {
                    KotlinIntrinsics.throwUninitialized("billingModel");
                    throw null;
                }
                // The interstitial is used only when both conditions hold; if either isBasicPlan()
                // or isFromResult() is true, the screen goes straight to finish().
                if (!billingModel.isBasicPlan() && !StringsUtils.INSTANCE.isFromResult()) {
                    InterstitialAdClass interstitialAdClass = selectedFilesPreviewActivity.interstitialAdClass;
                    if (interstitialAdClass != null) {
                        // The return keeps the finish() below from also running on this path.
                        interstitialAdClass.showInterstitialWithFinish();
                        return;
                    } else {
                        // A null interstitialAdClass throws instead of falling back to finish().
                        KotlinIntrinsics.throwUninitialized("interstitialAdClass");
                        throw null;
                    }
                }
                selectedFilesPreviewActivity.finish();
                break;

            // Opens PremiumActivity
            default:
                // Any index other than 0 opens PremiumActivity on top of this screen without
                // finishing it.
                KotlinIntrinsics.checkNotNullParameter(selectedFilesPreviewActivity, "this$0");
                selectedFilesPreviewActivity.startActivity(
                    new Intent(selectedFilesPreviewActivity, PremiumActivity.class));
                break;
        }
    }
}
