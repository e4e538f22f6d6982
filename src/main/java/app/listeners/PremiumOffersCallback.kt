/*
 * Receives the outcome of an offerings request, and mode decides how its single argument is read.
 * In mode 0 the argument is a PurchasesError, and its message is shown in the activity's top
 * toast. In any other mode it is Offerings: these are stored in the static
 * SplashActivity.offerings, and the titles of the current offering's packages at indexes 2 through
 * 5 are printed. The prices are then refreshed through updatePrices once the stored value is
 * non-null.
 */
package app.listeners

import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

class PremiumOffersCallback(
    private val activity: PremiumActivity,
    private val mode: Int
) : (Any?) -> Unit {
    public override fun invoke(offer: Any?) {
        when (mode) {
            0 -> {
                val error: PurchasesError = offer as PurchasesError
                activity.topToast.show(error.message)
            }

            else -> {
                val offerings: Offerings = offer as Offerings
                SplashActivity.offerings = offerings

                // Debugging
                val mofferings2 = "mofferings2  " + SplashActivity.offerings?.current?.availablePackages?.get(3)?.product?.title
                println(mofferings2)
                val mofferings3 = "mofferings2  " + SplashActivity.offerings?.current?.availablePackages?.get(2)?.product?.title
                println(mofferings3)
                val mofferings4 = "mofferings4  " + SplashActivity.offerings?.current?.availablePackages?.get(4)?.product?.title
                println(mofferings4)
                val mofferings5 = "mofferings5  " + SplashActivity.offerings?.current?.availablePackages?.get(5)?.product?.title
                println(mofferings5)

                if (SplashActivity.offerings != null) {
                    activity.updatePrices()
                }
            }
        }
    }
}
