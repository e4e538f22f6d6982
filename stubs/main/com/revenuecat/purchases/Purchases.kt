// Stand-in for RevenueCat (no store here): answers unpaid; only a test's own call sets offerings or an entitlement.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor() {

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        // Never calls onError and, without test state, answers with no entitlements, unlike
        // RevenueCat, which reports the account's real entitlements.
        post { callback.onReceived(testCustomerInfo ?: CustomerInfo(EntitlementInfos(emptyMap()))) }
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        post {
            val offerings = testOfferings
            if (offerings != null) onSuccess(offerings)
            else onError(PurchasesError("There was a problem with the store: no offerings here."))
        }
    }

    /**
     * Always reports an error with userCancelled false, whereas RevenueCat opens the store's
     * purchase flow.
     */
    fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        post { callback.onError(PurchasesError("There was a problem with the store: purchases are not available here."), false) }
    }

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    companion object {
        private var instance: Purchases? = null
        private var testOfferings: Offerings? = null
        private var testCustomerInfo: CustomerInfo? = null

        /**
         * Ignored here; RevenueCat turns debug logs on.
         */
        @JvmStatic
        fun setDebugLogsEnabled(enabled: Boolean) {
        }

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }

        /** For tests only: the offerings and customer info answered from now on (null: none, unpaid). */
        @JvmStatic
        fun setTestState(offerings: Offerings?, customerInfo: CustomerInfo?) {
            testOfferings = offerings
            testCustomerInfo = customerInfo
        }
    }
}
