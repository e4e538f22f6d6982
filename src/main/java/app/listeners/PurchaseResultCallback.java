/*
 * Receives the outcome of the package purchase started from MainActivity. On success it refreshes
 * the purchase state, sets the basic plan to true in the billing model, hides the premium layout,
 * logs an event and recreates the activity. On failure it sets the basic plan to false, opens
 * PremiumActivity and prints the error message. Both paths need the activity's billingModel to be
 * set, and the success path also needs purchaseInstance; otherwise they throw.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import intrinsics.KotlinIntrinsics;

public final class PurchaseResultCallback implements PurchaseCallback {
    public final MainActivity activity;
    /**
     * Set to 1 in the constructor and final, so onError opens PremiumActivity whenever
     * billingModel is set.
     */
    public final int premiumOnError;

    public PurchaseResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.premiumOnError = 1;
    }

    @Override // com.revenuecat.purchases.interfaces.PurchaseCallback
    public final void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
        KotlinIntrinsics.checkNotNullParameter(storeTransaction, "storeTransaction");
        KotlinIntrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        PurchaseInstance purchaseInstance = this.activity.purchaseInstance;
        if (purchaseInstance != null) {
            // purchaseInstance is checked before billingModel, so a null purchaseInstance throws
            // before the plan flag or any view is touched.
            purchaseInstance.checkActivePurchase();
            BillingModel billingModel = this.activity.billingModel;
            if (billingModel != null) {
                billingModel.setBasicPlan(true);
                ((ConstraintLayout) this.activity.getBinding().premiumLayout).setVisibility(View.GONE);
                FirebaseEventLogs.Companion.sendLog("PurchaseSuccess", "PurchaseSuccess", this.activity);
                // recreate() rebuilds the activity, so its views are created again from the
                // current state; hiding the premium layout is not the only UI change.
                this.activity.recreate();
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("billingModel");
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("purchaseInstance");
        throw null;
    }

    @Override // com.revenuecat.purchases.interfaces.PurchaseCallback
    public final void onError(PurchasesError purchasesError, boolean deprecated) {
        KotlinIntrinsics.checkNotNullParameter(purchasesError, "error");
        BillingModel billingModel = this.activity.billingModel;
        if (billingModel != null) {
            // The plan flag is cleared for any error. The boolean argument is never read, so every
            // failure takes this same path.
            billingModel.setBasicPlan(false);
            if (this.premiumOnError == 1) {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
            }
            System.out.println("Error2" + purchasesError.getMessage());
            return;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("billingModel");
        throw null;
    }
}
