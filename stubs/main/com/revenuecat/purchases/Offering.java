// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases;

import java.util.List;

// weekly, monthly and annual are the packages with the library's standard identifiers.
public final class Offering {
    private final List<Package> availablePackages;

    public Offering(List<Package> availablePackages) {
        this.availablePackages = availablePackages;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    public Package getWeekly() {
        return find("$rc_weekly");
    }

    public Package getMonthly() {
        return find("$rc_monthly");
    }

    public Package getAnnual() {
        return find("$rc_annual");
    }

    private Package find(String identifier) {
        for (Package p : availablePackages) {
            if (p.getIdentifier().equals(identifier)) return p;
        }
        return null;
    }
}
