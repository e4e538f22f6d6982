/*
 * Runs the app's main screen. onCreate binds the layout by hand and wires the bottom tabs to the
 * navigation host. It then checks whether BillingModel reports a basic plan, and either shows the
 * banner ad, pro banner and exit-sheet native ad or hides them. For non-basic users it also
 * schedules a delayed task on first launch, or opens PremiumActivity on later launches, and it
 * fetches RevenueCat offerings when a network is present. onResume re-checks the purchase, may
 * reroute navigation from the stored remaining-conversion count, and re-applies ad visibility on
 * every return to the screen. Fields are public, and this activity is handed to each listener and
 * runnable it creates.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import app.listeners.BackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityMainBinding
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.AppOpenManager
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

import app.lambdas.ActionLambda as OfferingsErrorCallback

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ExitBottomSheetDialogBinding

import app.listeners.ActionClickListener2 as ActionClickListener
import app.listeners.AdLayoutListener
import app.listeners.BottomBarUpdater
import app.listeners.BottomTabListener
import app.listeners.DialogDismissListener
import app.listeners.MainButtonListener
import app.listeners.OfferingsSetter
import app.listeners.RatingStarsListener

import tasks.DelayedRunnable

import kotlin.properties.Delegates

/**
 * Every lateinit field except adView is assigned during onCreate, so code reached only after
 * onCreate can read them. adView is assigned only when the plan is not basic.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Assigned only in the non-basic branch of onCreate; reading it while on a basic plan throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    lateinit var nativeAdsClass: NativeAdsClass
    lateinit var bottomSheetExitAppBinding: ExitBottomSheetDialogBinding
    lateinit var exitDialog: BottomSheetDialog
    lateinit var billingModel: BillingModel
    lateinit var sharedPreferences: SharedPrefUtils
    /**
     * The notNull delegate throws IllegalStateException if this is read before onCreate assigns it
     * from IS_REVIEWED, which defaults to false when unset.
     */
    var isReviewed: Boolean by Delegates.notNull()
    @JvmField var pendingFlag = false
    /**
     * Becomes true only on the launch where the "user_shared_pref" key has never been written,
     * because the read defaults to true.
     */
    var isFirstOpen: Boolean = false
    lateinit var purchaseInstance: PurchaseInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Tools tab's PDF to JPG tile reads the foreground activity from AppOpenManager.
        AppOpenManager(application)
        // Inflated with no parent and attachToRoot false, so the view has no parent until
        // setContentView attaches binding.root below.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Binding fails on the first child view the layout does not contain
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val adLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.adLayout)
            ?: throw missingView(R.id.adLayout)
        val bottomHome = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottomHome)
            ?: throw missingView(R.id.bottomHome)
        val bottomMore = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottomMore)
            ?: throw missingView(R.id.bottomMore)
        val bottomNavBar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.bottomNavBar)
            ?: throw missingView(R.id.bottomNavBar)
        val bottomTools = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottomTools)
            ?: throw missingView(R.id.bottomTools)
        val imgBottomHome = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgBottomHome)
            ?: throw missingView(R.id.imgBottomHome)
        val imgBottomMore = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgBottomMore)
            ?: throw missingView(R.id.imgBottomMore)
        val imgBottomTools = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgBottomTools)
            ?: throw missingView(R.id.imgBottomTools)
        val imgDiamond = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.imgDiamond)
            ?: throw missingView(R.id.imgDiamond)
        val layoutIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.layoutIcon)
            ?: throw missingView(R.id.layoutIcon)
        val layoutIconCross = ViewBindings.findChildViewById<ImageView>(rootView, R.id.layoutIconCross)
            ?: throw missingView(R.id.layoutIconCross)
        val layoutImgDiamond = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layoutImgDiamond)
            ?: throw missingView(R.id.layoutImgDiamond)
        val layoutProBanner = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutProBanner)
            ?: throw missingView(R.id.layoutProBanner)
        val layoutToolbar = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutToolbar)
            ?: throw missingView(R.id.layoutToolbar)
        val navHostFragment = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.navHostFragment)
            ?: throw missingView(R.id.navHostFragment)
        val textAppName = ViewBindings.findChildViewById<TextView>(rootView, R.id.textAppName)
            ?: throw missingView(R.id.textAppName)
        val textBottomHome = ViewBindings.findChildViewById<TextView>(rootView, R.id.textBottomHome)
            ?: throw missingView(R.id.textBottomHome)
        val textBottomMore = ViewBindings.findChildViewById<TextView>(rootView, R.id.textBottomMore)
            ?: throw missingView(R.id.textBottomMore)
        val textBottomTools = ViewBindings.findChildViewById<TextView>(rootView, R.id.textBottomTools)
            ?: throw missingView(R.id.textBottomTools)
        val textClaim3Day = ViewBindings.findChildViewById<TextView>(rootView, R.id.textClaim3Day)
            ?: throw missingView(R.id.textClaim3Day)
        val textToolbarHeading = ViewBindings.findChildViewById<TextView>(rootView, R.id.textToolbarHeading)
            ?: throw missingView(R.id.textToolbarHeading)
        // Arguments are positional and must match the ActivityMainBinding constructor order; the
        // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = ActivityMainBinding(
            rootView as ConstraintLayout, adLayout, bottomHome, bottomMore,
            bottomNavBar, bottomTools, imgBottomHome, imgBottomMore, imgBottomTools,
            imgDiamond, layoutIcon, layoutIconCross, layoutImgDiamond, layoutProBanner,
            layoutToolbar, navHostFragment, textAppName, textBottomHome, textBottomMore,
            textBottomTools, textClaim3Day, textToolbarHeading
        )
        setContentView(binding.root)

        billingModel = BillingModel(this)
        purchaseInstance = PurchaseInstance(this)

        nativeAdsClass = NativeAdsClass(applicationContext, this)
        sharedPreferences = SharedPrefUtils(applicationContext)
        isReviewed = sharedPreferences.getBoolean(StringsUtils.IS_REVIEWED, false)
        isFirstOpen = sharedPreferences.getBoolean("user_shared_pref", true)
        val inflater = layoutInflater
        bottomSheetExitAppBinding = ExitBottomSheetDialogBinding.inflate(inflater)
        exitDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

        // Only non-basic plans enter here: on first open a DelayedRunnable is posted to the main
        // looper after 7000 ms, otherwise PremiumActivity starts at once. Basic-plan users get
        // neither.
        if (!billingModel.isBasicPlan()) {
            if (isFirstOpen) {
                Handler(mainLooper).postDelayed(DelayedRunnable(4, this), 7000)

            } else {
                startActivity(
                    Intent(
                        applicationContext,
                        PremiumActivity::class.java
                    )
                )
            }
        }
        // Must stay after the read into isFirstOpen, so this launch still sees true while every
        // later launch reads false; moving it earlier would make isFirstOpen always false.
        sharedPreferences.setBoolean(
            "user_shared_pref",
            false
        )

        // The fragment already exists because setContentView inflated the FragmentContainerView;
        // the cast throws if that container does not hold a NavHostFragment.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        val menuColor = ContextCompat.getColor(this, R.color.menuColor)
        val primaryColor = ContextCompat.getColor(this, R.color.primary_color)

        // All three tabs share one NavController and get indices 0, 1 and 2. Home passes
        // primaryColor before menuColor, while Tools and More pass them in the reverse order.
        binding.bottomHome.setOnClickListener(
            BottomTabListener(
                navController,
                this@MainActivity,
                primaryColor,
                menuColor,
                0
            )
        )
        binding.bottomTools.setOnClickListener(
            BottomTabListener(
                navController,
                this@MainActivity,
                menuColor,
                primaryColor,
                1
            )
        )
        binding.bottomMore.setOnClickListener(
            BottomTabListener(
                navController,
                this@MainActivity,
                menuColor,
                primaryColor,
                2
            )
        )

        // The AdView is created and attached only here; onResume later toggles adLayout's
        // visibility but never creates or loads an ad.
        if (!billingModel.isBasicPlan()) {
            adView = AdView(this)
            binding.adLayout.addView(adView)
            binding.adLayout.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener(
                    this@MainActivity,
                    2
                )
            )

            binding.layoutImgDiamond.visibility = View.VISIBLE
            binding.layoutProBanner.visibility = View.VISIBLE

            nativeAdsClass.loadNativeAd(bottomSheetExitAppBinding.adExitBox)
        } else {
            binding.layoutImgDiamond.visibility = View.INVISIBLE
            binding.layoutProBanner.visibility = View.GONE
            binding.adLayout.visibility = View.GONE
            bottomSheetExitAppBinding.adExitBox.visibility = View.GONE
        }
        // Offerings are requested only if isNetworkAvailable reports a connection; onResume does
        // not repeat the request, so going offline at launch skips it for this activity instance.
        if (isNetworkAvailable()) {
            // Each error builds a new OfferingsErrorCallback and passes it the error; a successful
            // result goes to OfferingsSetter.primarySetter.
            Purchases.sharedInstance.getOfferingsWith(
                { OfferingsErrorCallback(5, this).invoke(it) }, OfferingsSetter.primarySetter
            )
        }


        FirebaseEventLogs.sendLog("MainActivity_Open", "MainActivity_Open", this@MainActivity)
        // Registered with this activity as LifecycleOwner, so the dispatcher drops the callback
        // when the activity is destroyed.
        val onBackPressedCallback = BackPressedCallback(this, 4)
        onBackPressedDispatcher.addCallback(this@MainActivity, onBackPressedCallback)

        binding.layoutProBanner.setOnClickListener(
            MainButtonListener(
                this@MainActivity,
                0
            )
        )
        binding.layoutImgDiamond.setOnClickListener(
            MainButtonListener(
                this@MainActivity,
                1
            )
        )

        // This is the same controller as navController above. NavController calls a newly added
        // destination listener at once if a destination is already current, so the bottom bar is
        // updated on creation too.
        val navHostController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navHostController.addOnDestinationChangedListener(BottomBarUpdater(this@MainActivity))
    }

    override fun onResume() {
        super.onResume()

        // Runs before the visibility sync below, which reads isBasicPlan afresh on every resume.
        purchaseInstance.checkActivePurchase()

        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        val menuColor = ContextCompat.getColor(this, R.color.menuColor)
        val primaryColor = ContextCompat.getColor(this, R.color.primary_color)


        // Defaults to 3 when the key is absent. For example, 0 or 4 falls outside 1..3 and
        // triggers the reroute, while 1, 2 or 3 leave navigation as it is.
        val remainingFileCount = sharedPreferences.getInt("remaining_conversions", 3)
        if (remainingFileCount !in 1..3) {
            // The current destination is popped before navigating, so toolsFragment replaces it
            // instead of stacking on top of it.
            navController.popBackStack()
            navController.navigate(R.id.toolsFragment)


            // Tints the Home icon and text with primary_color, turns Tools and More to menuColor,
            // and gives only Home the bottom-bar background.
            binding.imgBottomHome.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
            binding.imgBottomTools.setColorFilter(
                menuColor,
                PorterDuff.Mode.SRC_IN
            )
            binding.imgBottomMore.setColorFilter(
                menuColor,
                PorterDuff.Mode.SRC_IN
            )
            binding.textBottomHome.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            binding.textBottomTools.setTextColor(ContextCompat.getColor(this, R.color.menuColor))
            binding.textBottomMore.setTextColor(ContextCompat.getColor(this, R.color.menuColor))
            binding.bottomHome.background = resources.getDrawable(
                R.drawable.bg_bottombar_button
            )

            binding.bottomTools.background = null
            binding.bottomMore.background = null
        }

        // Re-applied on each resume so plan changes made while away show up here; for basic plans
        // layoutImgDiamond ends GONE, overriding the INVISIBLE set in onCreate.
        if (!billingModel.isBasicPlan()) {
            binding.layoutImgDiamond.visibility = View.VISIBLE
            binding.layoutProBanner.visibility = View.VISIBLE
            binding.adLayout.visibility = View.VISIBLE
            bottomSheetExitAppBinding.adExitBox.visibility = View.VISIBLE

        } else {
            binding.layoutImgDiamond.visibility = View.GONE
            binding.layoutProBanner.visibility = View.GONE
            binding.adLayout.visibility = View.GONE
            bottomSheetExitAppBinding.adExitBox.visibility = View.GONE
        }

    }

    /**
     * Inflates the custom rating layout into a Material dialog, shows it, and makes it
     * non-cancelable by outside touches. It then wires the submit button, close icon and five star
     * views to listener objects that receive this activity.
     */
    fun showRatingDialog() {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_custom_rating, null)
        val dialogBuilder = MaterialAlertDialogBuilder(this).apply {
            setView(dialogView)
        }
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
        // Applied after show, which is fine because it changes the live dialog's behaviour
        // immediately.
        alertDialog.setCanceledOnTouchOutside(false)

        // Variable names run opposite to the IDs: fiveStar is star_1, and so on down to oneStar,
        // which is star_5.
        val fiveStar = dialogView.findViewById<ImageView>(R.id.star_1)
        val fourStar = dialogView.findViewById<ImageView>(R.id.star_2)
        val threeStar = dialogView.findViewById<ImageView>(R.id.star_3)
        val twoStar = dialogView.findViewById<ImageView>(R.id.star_4)
        val oneStar = dialogView.findViewById<ImageView>(R.id.star_5)
        val closeButton = dialogView.findViewById<ImageView>(R.id.close_box)
        val headingText = dialogView.findViewById<TextView>(R.id.textview_one)
        val discriptionText = dialogView.findViewById<TextView>(R.id.textview_two)
        val submitButton = dialogView.findViewById<TextView>(R.id.give_button)
        // The listener gets the dialog and the submit button itself, with mode 1.
        submitButton.setOnClickListener(
            ActionClickListener(
                alertDialog,
                this,
                submitButton,
                1
            )
        )

        // The close icon's listener receives the dialog with mode 1.
        closeButton.setOnClickListener(DialogDismissListener(alertDialog, 1))
        // Each star's listener gets the tapped star first, then the other four in a rotating
        // order, then the shared heading, description and submit views. Indices 0 to 4 run from
        // fiveStar to oneStar.
        fiveStar.setOnClickListener(
            RatingStarsListener(
                fiveStar,
                this@MainActivity,
                oneStar,
                twoStar,
                threeStar,
                fourStar,
                headingText,
                discriptionText,
                submitButton,
                0
            )
        )
        fourStar.setOnClickListener(
            RatingStarsListener(
                fourStar,
                this@MainActivity,
                fiveStar,
                oneStar,
                twoStar,
                threeStar,
                headingText,
                discriptionText,
                submitButton,
                1
            )
        )
        threeStar.setOnClickListener(
            RatingStarsListener(
                threeStar,
                this@MainActivity,
                fourStar,
                fiveStar,
                oneStar,
                twoStar,
                headingText,
                discriptionText,
                submitButton,
                2
            )
        )
        twoStar.setOnClickListener(
            RatingStarsListener(
                twoStar,
                this@MainActivity,
                threeStar,
                fourStar,
                fiveStar,
                oneStar,
                headingText,
                discriptionText,
                submitButton,
                3
            )
        )
        oneStar.setOnClickListener(
            RatingStarsListener(
                oneStar,
                this@MainActivity,
                twoStar,
                threeStar,
                fourStar,
                fiveStar,

                headingText,
                discriptionText,
                submitButton,
                4
            )
        )


        alertDialog.show()
    }

    /**
     * Reports whether the system currently has an active network that claims internet access,
     * returning false whenever the network or its details are unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, the active Network and its NetworkCapabilities are queried, and either
        // being null returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only NET_CAPABILITY_INTERNET is checked, not NET_CAPABILITY_VALIDATED, so a network
            // that declares internet but cannot reach it still yields true.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            // Below API 23, only the deprecated NetworkInfo API is available; a null active
            // network returns false, otherwise its connected state is returned.
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return networkInfo.isConnected
        }
    }
}
