/*
 * Shows a subscription screen with weekly, monthly and yearly plans, priced from the RevenueCat
 * offerings held in SplashActivity.offerings. onCreate builds the view and helpers and shows a
 * progress bar. It starts an offerings fetch when a network is available, and fills in prices at
 * once if offerings are already stored. Each clickable view gets its own PremiumClickListener,
 * told apart by an integer tag. updatePlanSelection highlights one plan card, updatePrices turns
 * micro-unit prices into display text and hides the progress bar, purchasePackage2 starts a
 * purchase, and showCancelPurchaseDialog shows a two-button dialog.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import listeners.PremiumClickListener
import app.listeners.PremiumOffersCallback
import app.listeners.PremiumPurchaseCallback
import listeners.CancelDialogListener
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityPremiumBinding
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance
import com.pelveno.converter.editor.jpgtopdf.maker.utils.TopToast
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

class PremiumActivity : AppCompatActivity() {
    lateinit var binding: ActivityPremiumBinding
    lateinit var topToast: TopToast

    lateinit var billingModel: BillingModel

    lateinit var purchaseInstance: PurchaseInstance

    var selectedPlan: Int = 1

    /**
     * Creates the helpers before anything can use them, since all four fields are lateinit and
     * reading one early throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        purchaseInstance = PurchaseInstance(this)

        billingModel = BillingModel(this)

        this.topToast = TopToast(this)

        // Stays visible until updatePrices finds a monthly price; nothing else in this class hides
        // it.
        binding.progressBar.visibility = View.VISIBLE

        binding.tvPMonthM.text = "/" + resources.getString(R.string.month)
        binding.tvPMonthY.text = "/" + resources.getString(R.string.year)
        binding.tvPMonthW.text = "/" + resources.getString(R.string.week)

        FirebaseEventLogs.sendLog(
            "PremiumActivityOpen",
            "PremiumActivity_Open",
            this
        )

        // The fetch is asynchronous and its outcome goes to PremiumOffersCallback, so the
        // offerings check below runs before any result arrives.
        if (hasInternetConnection()) {
            fetchOfferings()
        } else {
            topToast.show(resources.getString(R.string.no_internet_connection))
        }

        // Offerings already stored let prices show without waiting for the fetch; with no network
        // and no stored offerings, the progress bar stays up.
        if (SplashActivity.offerings != null) {
            updatePrices()
        }

        // The same listener class serves all five views; the tag (0 for back, 1 monthly, 2 yearly,
        // 3 weekly, 4 subscribe) is its only difference.
        binding.arrowback.setOnClickListener(
            PremiumClickListener(this,0)
        )
        binding.layoutMonthly.setOnClickListener(
            PremiumClickListener(this,1)
        )
        binding.layoutYearly.setOnClickListener(
            PremiumClickListener(this,2)
        )
        binding.layoutWeek.setOnClickListener(
            PremiumClickListener(this,3)
        )
        binding.btnSubscribe.setOnClickListener(
            PremiumClickListener(this,4)
        )

        // Registered for this activity's lifecycle and enabled from the start, so back presses go
        // here and end the screen with finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    /**
     * Passes two PremiumOffersCallback instances, tagged 0 for the error path and 1 for the
     * success path.
     */
    fun fetchOfferings() {
        Purchases.sharedInstance.getOfferingsWith(
            onError = PremiumOffersCallback(this,0),
            onSuccess = PremiumOffersCallback(this,1)
        )
    }

    /**
     * Returns false when there is no active network or no information about it.
     */
    fun hasInternetConnection(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On M and above, the result says whether the active network claims internet capability,
        // not whether that access has been checked to work. Older versions fall back to the
        // deprecated NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return activeNetworkInfo.isConnected
        }
    }

    /**
     * Index 0 highlights weekly, 1 monthly, and any other value yearly. Each branch gives the
     * chosen card the active background and primary-colour price and resets the other two, so
     * cards never carry over highlights.
     */
    fun updatePlanSelection(index: Int) {
        when (index) {
            0 -> {
                binding.tvPriceW.setTextColor(getResources().getColor(R.color.primary_color))
                binding.layoutWeek.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_active,
                    null
                )
                binding.tvSubBtn.text = getResources().getString(R.string.continuee)
                binding.tvTrail.visibility = View.GONE
                binding.tvPriceY.setTextColor(getResources().getColor(R.color.black))
                binding.layoutYearly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
                binding.tvPriceM.setTextColor(getResources().getColor(R.color.black))
                binding.layoutMonthly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
            }

            1 -> {
                binding.tvPriceM.setTextColor(getResources().getColor(R.color.primary_color))
                binding.layoutMonthly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_active,
                    null
                )
                binding.tvSubBtn.text = getResources().getString(R.string.continuee)
                binding.tvTrail.visibility = View.GONE
                binding.tvPriceY.setTextColor(getResources().getColor(R.color.black))
                binding.layoutYearly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
                binding.tvPriceW.setTextColor(getResources().getColor(R.color.black))
                binding.layoutWeek.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
            }

            else -> {
                binding.tvPriceY.setTextColor(getResources().getColor(R.color.primary_color))
                binding.layoutYearly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_active,
                    null
                )
                // Only the yearly branch shows the trial line and changes the button to the
                // free-start text; the other two hide the line and use the continue text.
                binding.tvTrail.visibility = View.VISIBLE
                binding.tvSubBtn.text = getResources().getString(R.string.start_for_free)
                binding.tvPriceM.setTextColor(getResources().getColor(R.color.black))
                binding.layoutMonthly.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
                binding.tvPriceW.setTextColor(getResources().getColor(R.color.black))
                binding.layoutWeek.background = ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.bg_box_nonactive,
                    null
                )
            }
        }
    }

    /**
     * RevenueCat stores prices in micro-units, so 4990000 divided by 1000000.0 gives 4.99, and
     * "%.1f" shows 5.0. The decimal separator follows the default locale. A missing package leaves
     * its value null, and Formatter prints a null argument as the text null.
     */
    fun updatePrices() {
        val weeklyPrice = SplashActivity.offerings?.current?.weekly?.product?.price?.amountMicros?.div(1000000.0)
        val formattedWeeklyPrice = String.format("%.1f", weeklyPrice)

        val monthlyPrice = SplashActivity.offerings?.current?.monthly?.product?.price?.amountMicros?.div(1000000.0)
        val formattedMonthlyPrice = String.format("%.1f", monthlyPrice)

        val yearlyPrice = SplashActivity.offerings?.current?.annual?.product?.price?.amountMicros?.div(1000000.0)
        val formattedYearlyPrice = String.format("%.1f", yearlyPrice)
        // The monthly product's currency code serves as the unit for all three plans.
        val currencySymbol = SplashActivity.offerings?.current?.monthly?.product?.price?.currencyCode

        // Yearly price spread over 12 months: 29.99 / 12 = 2.499…, shown as 2.5.
        val formattedPricePerMonth =
            String.format("%.1f", (yearlyPrice?.div(12)))

        // Marked-up prices: 30 percent above monthly (4.99 → 6.487) and 60 percent above yearly
        // (29.99 → 47.984).
        val originalMonthlyPrice = monthlyPrice?.times(1 + (30 / 100.0))
        val originalYearlyPrice = yearlyPrice?.times(1 + (60 / 100.0))
        val formattedOriginalYearlyPrice = String.format("%.1f", originalYearlyPrice)
        val formattedOriginalMonthlyPrice = String.format("%.1f", originalMonthlyPrice)

        // The guard is non-null only when a monthly price exists, so without a monthly package
        // nothing is shown and the progress bar stays visible.
        if (originalMonthlyPrice != null) {
            binding.progressBar.visibility = View.GONE
            binding.tvPriceY.text =
                "${formattedYearlyPrice}"
            binding.tvPriceM.text = "$formattedMonthlyPrice"
            binding.tvPriceW.text = "$formattedWeeklyPrice"

            binding.tvPUnitM.text = currencySymbol
            binding.tvPUnitY.text = currencySymbol
            binding.tvPUnitW.text = currencySymbol


            // Joins the trial string resource, the currency code, the formatted yearly price and
            // "/" plus the year string, each separated by spaces except the slash.
            val thirtyDayTrialText =
                resources.getString(R.string._3_days_free_trail_then) + " " + currencySymbol.toString() +
                        " " + formattedYearlyPrice + "/" + resources.getString(R.string.year)
                    .toString()

            binding.tvTrail.text =
                "$thirtyDayTrialText"
        }
    }

    /**
     * Picks the package by position in availablePackages, not by plan type. It returns quietly
     * when offerings or their current offering are null, and an index outside the list makes get
     * throw. The purchase outcome goes to PremiumPurchaseCallback.
     */
    fun purchasePackage2(index: Int) {
        val packageToBuy: Package = SplashActivity.offerings?.current?.availablePackages?.get(index) ?: return

        Purchases.sharedInstance.purchasePackage(
            this,
            packageToBuy,
            PremiumPurchaseCallback(this)
        )
    }

    fun showCancelPurchaseDialog() {
        val inflater = LayoutInflater.from(this)
        // With a null parent the layout's root layout parameters are ignored, and the dialog
        // supplies the frame instead.
        val dialogView: View = inflater.inflate(R.layout.dialoge_cancel_purchase, null)

        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(dialogView)

        val alertDialog = builder.create()
        alertDialog.show()

        // Outside touches no longer close the dialog, but the back button still can.
        alertDialog.setCanceledOnTouchOutside(false)

        val btnDecline = dialogView.findViewById<TextView>(R.id.txtDecline)
        val btnStartFreeTrial = dialogView.findViewById<TextView>(R.id.txtStartFreeTrial)

        // Both buttons use CancelDialogListener with the same two arguments in swapped order,
        // which is the only difference between the two listeners.
        btnDecline.setOnClickListener(
            CancelDialogListener(alertDialog,this)
        )

        btnStartFreeTrial.setOnClickListener(
            CancelDialogListener(this,alertDialog)
        )

        alertDialog.show()
    }

    companion object {
        const val STATE_NONE: Int = 0
    }
}
