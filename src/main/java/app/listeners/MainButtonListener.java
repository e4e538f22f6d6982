/*
 * Click handler for three MainActivity buttons, chosen by the action number. Action 0 buys a
 * package through the shared RevenueCat Purchases instance and hands the outcome to
 * PurchaseResultCallback. Action 1 opens PremiumActivity. Any other value dismisses the exit
 * dialog and then calls finishAffinity on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import intrinsics.KotlinIntrinsics;

public final class MainButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainButtonListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                Offerings offerings = SplashActivity.offerings;
                // Offerings come from a static field on SplashActivity. If that field is still
                // null, or the network check fails, the no-internet toast is shown; the duration 0
                // is Toast.LENGTH_SHORT.
                if (this.activity.isNetworkAvailable() && offerings != null) {
                    Offering offering = offerings.getCurrent();
                    if (offering != null) {
                        List<com.revenuecat.purchases.Package> availablePackages = offering.getAvailablePackages();
                        if (availablePackages != null) {
                            // Always takes the second package of the current offering. List.get
                            // throws IndexOutOfBoundsException when the offering has fewer than
                            // two packages.
                            com.revenuecat.purchases.Package selectedPackage = availablePackages.get(1);
                            if (selectedPackage != null) {
                                Purchases.Companion.getSharedInstance().purchasePackage(this.activity, selectedPackage, new PurchaseResultCallback(this.activity));
                            }
                        }
                    } else {
                        // A missing current offering ends the click silently, with no toast.
                        return;
                    }
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.no_internet_connection), 0).show();
                }
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PremiumActivity.class));
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                // Throws if exitDialog was never assigned. Otherwise the dialog is dismissed
                // first, and then finishAffinity finishes this activity and those below it in the
                // same task.
                BottomSheetDialog fragment = this.activity.exitDialog;
                if (fragment == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                fragment.dismiss();
                this.activity.finishAffinity();
                return;
        }
    }
}
