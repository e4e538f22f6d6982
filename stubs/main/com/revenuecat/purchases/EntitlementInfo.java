// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final String identifier;

    public EntitlementInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
