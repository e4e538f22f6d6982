/*
 * Stores offerings received through the callback in SplashActivity's shared static offerings
 * field. Both companion instances exist, and whichever id an instance holds, invoke makes the same
 * assignment.
 */
package app.listeners

import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity
import com.revenuecat.purchases.Offerings

class OfferingsSetter(private val setterId: Int) : Function1<Offerings, Unit> {

    companion object {
        @JvmField
        val primarySetter = OfferingsSetter(0)

        @JvmField
        val secondarySetter = OfferingsSetter(1)
    }

    override fun invoke(offerings: Offerings) {
        if (setterId != 0) {
            SplashActivity.offerings = offerings
        } else {
            SplashActivity.offerings = offerings
        }
    }
}
