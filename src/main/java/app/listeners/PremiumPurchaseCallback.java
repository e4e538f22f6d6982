/*
 * Handles the result of a store purchase made from the premium screen. On success it logs an
 * event, rechecks purchases, sets the basic plan flag and replaces the premium screen with the
 * main screen; on failure it logs an event, clears that flag and shows the error message in a top
 * toast. Both paths read lateinit-style fields of the activity, so purchaseInstance, billingModel
 * and topToast must be set before the purchase returns.
 */
package app.listeners;

import android.content.Intent;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.TopToast;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

public final class PremiumPurchaseCallback implements PurchaseCallback {
    /**
     * Screen whose purchaseInstance, billingModel and topToast fields the two callbacks use.
     */
    public final PremiumActivity activity;

    public PremiumPurchaseCallback(PremiumActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(storeTransaction, "storeTransaction");
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        FirebaseEventLogs.Companion.sendLog("PurchaseSuccess", "PurchaseSuccess", this.activity);
        PurchaseInstance purchaseInstance = this.activity.purchaseInstance;
        BillingModel billingModel = null;
        if (purchaseInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseInstance");
            purchaseInstance = null;
        }
        // checkActivePurchase runs before setBasicPlan(true), and its result is not used, so the
        // flag is set on every completed purchase.
        purchaseInstance.checkActivePurchase();
        BillingModel activityBillingModel = this.activity.billingModel;
        // A set billingModel is copied into the local; a null one leads to
        // throwUninitializedPropertyAccessException.
        if (activityBillingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingModel");
        } else {
            billingModel = activityBillingModel;
        }
        billingModel.setBasicPlan(true);
        // The main screen is started and the premium screen finished, so back does not return to
        // the purchase page.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public final void onError(PurchasesError error, boolean userCancelled) {
        Intrinsics.checkNotNullParameter(error, "error");
        FirebaseEventLogs.Companion.sendLog("PurchaseFailed", "PurchaseFailed", this.activity);
        BillingModel billingModel = this.activity.billingModel;
        TopToast topToast = null;
        if (billingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingModel");
            billingModel = null;
        }
        billingModel.setBasicPlan(false);
        TopToast activityTopToast = this.activity.topToast;
        if (activityTopToast == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topToast");
        } else {
            topToast = activityTopToast;
        }
        topToast.show(error.getMessage());
        // The message also goes to standard output, joined to "Error2" with no separator, e.g.
        // "Error2" then the message text.
        System.out.println("Error2" + error.getMessage());
    }
}
