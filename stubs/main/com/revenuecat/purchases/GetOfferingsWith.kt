// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit,
) {
    val fail = onError // inside the object, onError names its own method
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = fail(error)
    })
}
