// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases.models;

public final class StoreProduct {
    private final String title;
    private final Price price;

    public StoreProduct(String title, Price price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public Price getPrice() {
        return price;
    }
}
