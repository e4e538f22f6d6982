// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases;

public final class EntitlementInfo {
}
