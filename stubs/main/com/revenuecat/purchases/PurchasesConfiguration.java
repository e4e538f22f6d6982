// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    PurchasesConfiguration() {
    }

    public static class Builder {
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
