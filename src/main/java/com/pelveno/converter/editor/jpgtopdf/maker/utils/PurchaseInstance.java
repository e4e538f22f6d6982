/*
 * Configures the shared RevenueCat Purchases instance, with debug logging on, each time an object
 * is constructed, and mirrors the subscription state into BillingModel's plan flag.
 * checkActivePurchase relies on that configuration having run, and asks asynchronously for the
 * customer's info. The flag becomes true if any of the four entitlement identifiers is present in
 * the entitlements and false otherwise. An error response leaves the flag as it was.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.Context;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class PurchaseInstance {
    public static Offering offering;
    Context context;


    /**
     * Entitlement identifiers looked up in the customer's entitlements; any one of them being
     * present marks the plan as active.
     */
    public static final String PREMIUM_ENTITLEMENT_ID_WEEKLY =
            "pdf.converter.pro.weekly";
    public static final String PREMIUM_ENTITLEMENT_ID_MONTHLY =
            "pdf.converter.pro.monthly";
    public static final String PREMIUM_ENTITLEMENT_ID_YEARLY =
            "pdf.converter.pro.yearly";
    public static final String PREMIUM_ENTITLEMENT_ID_YEARLY_DISC =
            "pdfYearlydis";

    BillingModel billingModel;

    public PurchaseInstance(Context context) {
        this.context = context;
        billingModel=new BillingModel(context);

        getOrSetRevenueCatSdk();
    }

    public void checkActivePurchase() {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {


                // get returns null for an identifier absent from the entitlements, and the checks
                // only differ in order, since any match sets the same true value.
                if(customerInfo.getEntitlements().get(PREMIUM_ENTITLEMENT_ID_YEARLY)!=null){
                    billingModel.setBasicPlan(true);
                }
                else
                if(customerInfo.getEntitlements().get(PREMIUM_ENTITLEMENT_ID_YEARLY_DISC)!=null){
                    billingModel.setBasicPlan(true);
                }
                else
                if(customerInfo.getEntitlements().get(PREMIUM_ENTITLEMENT_ID_MONTHLY)!=null){
                    billingModel.setBasicPlan(true);
                }
                else
                if(customerInfo.getEntitlements().get(PREMIUM_ENTITLEMENT_ID_WEEKLY)!=null){
                    billingModel.setBasicPlan(true);
                }
                else{
                    billingModel.setBasicPlan(false);
                }
            }

            // Failures are ignored, so the stored flag keeps its previous value.
            @Override
            public void onError(PurchasesError purchasesError) {
            }
        });
    }


    public void getOrSetRevenueCatSdk() {
        Purchases.setDebugLogsEnabled(true);
        // Runs on every construction, so creating several instances reconfigures the shared
        // Purchases instance each time.
        Purchases.configure(new PurchasesConfiguration.Builder(context, "YOUR_REVENUECAT_API_KEY").build());
    }
}
