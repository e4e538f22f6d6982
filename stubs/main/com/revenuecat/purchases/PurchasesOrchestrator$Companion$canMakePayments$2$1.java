// Compile-only stand-in for a library internal.
package com.revenuecat.purchases;

import billing.BillingResponse;
import com.revenuecat.purchases.interfaces.Callback;

public class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    public static void a(BillingResponse response, Callback callback) {
    }
}
