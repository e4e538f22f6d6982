/*
 * Splash screen that prepares app-wide state before forwarding to MainActivity. On each creation
 * it configures RevenueCat when a network is available. It applies the saved night mode and reads
 * the flag that ResultActivity clears. Outside the basic plan, it starts loading an app-open ad.
 * It requests offerings, and after 3000 ms it hands control to SplashNavigationRunnable with the
 * main intent.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivitySplashBinding
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.lambdas.ActionLambda
import app.listeners.OfferingsSetter
import app.listeners.SplashAdLoadListener
import app.listeners.SplashNavigationRunnable

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    lateinit var billingModel: BillingModel
    private lateinit var appOpenLoadCallback: SplashAdLoadListener
    lateinit var openAppAdd: AppOpenAd
    private var darkMode: Boolean = false
    private lateinit var purchaseInstance: PurchaseInstance
    lateinit var sharedPreferences: SharedPrefUtils

    companion object {
        /**
         * Shared across the process through the companion object; it is null until something
         * assigns it.
         */
        @JvmField var offerings: Offerings? = null
    }
    @JvmField var startupStage = 4
    @JvmField var userSharedPref = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        billingModel = BillingModel(this@SplashActivity)

        // The RevenueCat setup only runs with a network connection, so purchaseInstance stays
        // uninitialized offline.
        if (isNetworkAvailable()) {
            purchaseInstance = PurchaseInstance(this@SplashActivity)
            purchaseInstance.getOrSetRevenueCatSdk()
            purchaseInstance.checkActivePurchase()
        }
        sharedPreferences = SharedPrefUtils(applicationContext)
        sharedPreferences.apply {
            darkMode = getBoolean("dark_mode", false)
            // Defaults to true when the key has never been written; ResultActivity sets it to
            // false.
            userSharedPref = getBoolean("user_shared_pref", true)
            // The mode read from preferences is written back unchanged, so a missing key is stored
            // as false after the first launch.
            if (darkMode)
            {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                setBoolean("dark_mode",true)
            }
            else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                setBoolean("dark_mode",false)
            }

        }


        if (!billingModel.isBasicPlan()) {
            // Only exceptions thrown synchronously by AppOpenAd.load are caught here; an
            // asynchronous load failure is reported to the SplashAdLoadListener instead.
            try {
                appOpenLoadCallback = SplashAdLoadListener(this@SplashActivity)
                AppOpenAd.load(
                    this,
                    resources.getString(R.string.app_open_ad_id),
                    AdRequest.Builder().build(),
                    appOpenLoadCallback
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (isNetworkAvailable()) {
            // Network availability is checked again at call time; on failure the error goes to
            // ActionLambda with code 6, and on success the offerings go to
            // OfferingsSetter.primarySetter.
            Purchases.sharedInstance.getOfferingsWith(
                { ActionLambda(6, this@SplashActivity).invoke(it) },
                OfferingsSetter.primarySetter
            )
        }
        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        val premiumIntent = Intent(this@SplashActivity, PremiumActivity::class.java)
        println(":::::::::::::splash$userSharedPref")
        // Navigation is posted to the main looper and runs after 3000 ms, whether or not the ad or
        // offerings requests have finished.
        Handler(Looper.getMainLooper()).postDelayed(
            SplashNavigationRunnable(
                this@SplashActivity,
                mainIntent,
                0
            ), 3000
        )
        Handler(Looper.getMainLooper())
    }


    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            networkInfo.isConnected
        }
    }

}
