// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases;

import java.util.Map;

public final class EntitlementInfos {
    private final Map<String, EntitlementInfo> all;

    public EntitlementInfos(Map<String, EntitlementInfo> all) {
        this.all = all;
    }

    public EntitlementInfo get(String identifier) {
        return all.get(identifier);
    }
}
