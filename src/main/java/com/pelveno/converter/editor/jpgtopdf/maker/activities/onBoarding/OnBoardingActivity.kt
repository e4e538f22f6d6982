/*
 * Runs a five-page onboarding pager with a row of dot indicators, and shows banner and
 * interstitial ads only to users without the basic plan. onCreate inflates the binding, reads the
 * billing state, fills the adapter and builds one indicator view per item. It then registers a
 * page-change callback that calls updateIndicators, which restyles the dots and switches the main
 * button between its next and start forms. The indicators must be added before updateIndicators
 * first runs, because it walks the children of the indicator container.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import androidx.core.content.ContextCompat

import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOnBoardingBinding
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass

import interstitial.InterstitialAd

import androidx.appcompat.app.AppCompatActivity

import app.listeners.AdLayoutListener
import app.listeners.AdLoadCallback

import onboarding.OnBoardingAdapter
import onboarding.OnBoardingClickListener
import onboarding.OnBoardingItem

import com.google.android.gms.ads.AdRequest

import com.google.android.gms.ads.AdView

class OnBoardingActivity : AppCompatActivity() {



    lateinit var binding: ActivityOnBoardingBinding
    var pagerAdapter: OnBoardingAdapter? = null
    @JvmField var bannerAd: AdView? = null
    @JvmField var adShown = false
    @JvmField var pageCount = 4
    @JvmField var interstitialAd: InterstitialAd? = null



    /**
     * Assigned first thing in onCreate; loadInterstitialAd reads it, so calling that method before
     * onCreate would throw.
     */
    lateinit var billingModel: BillingModel



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        billingModel = BillingModel(this@OnBoardingActivity)
        InterstitialAdClass(applicationContext,this@OnBoardingActivity)
        // Users on the basic plan get no interstitial load, no banner view and no ad layout
        // listener, so bannerAd stays null for them.
        if (!billingModel.isBasicPlan()){
            loadInterstitialAd()
            bannerAd = AdView(this@OnBoardingActivity)
            binding.adLayout.addView(bannerAd)
            // The listener is attached only after the banner is in the container, so it is given
            // the activity and can reach bannerAd once the container is laid out.
            binding.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(AdLayoutListener(this, 5))
        }
        val onboardingItems = mutableListOf<OnBoardingItem>()
        onboardingItems += OnBoardingItem().apply {
            text = resources.getString(R.string.t_o_b_n_1)
            imageRes = R.drawable.onb_obj1
        }
        onboardingItems += OnBoardingItem().apply {
            text = resources.getString(R.string.t_o_b_n_2)
            imageRes = R.drawable.onb_obj2
        }
        onboardingItems += OnBoardingItem().apply {
            text = resources.getString(R.string.t_o_b_n_3)
            imageRes = R.drawable.onb_obj3
        }
        onboardingItems += OnBoardingItem().apply {
            text = resources.getString(R.string.t_o_b_n_4)
            imageRes = R.drawable.onb_obj4
        }
        onboardingItems += OnBoardingItem().apply {
            text = resources.getString(R.string.t_o_b_n_5)
            imageRes = R.drawable.onb_obj5
        }
        pagerAdapter = OnBoardingAdapter(onboardingItems)
        binding.onboardingViewPager.setAdapter(pagerAdapter)

        // One slot per adapter item, five here, so dot index i lines up with page index i.
        val indicators: Array<ImageView?> = arrayOfNulls(pagerAdapter!!.items.size)
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // All indicators share this one params object; setMargins takes pixels, so the 8-unit gaps
        // do not scale with screen density.
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    /* id = */ R.drawable.indicator_inactive
                )
            )
            indicators[i]!!.setLayoutParams(layoutParams)
            binding.layoutOnboardingIndicators.addView(indicators[i])
        }

        // Marks the first dot active and sets the button labels before the user swipes.
        updateIndicators(START_POSITION)

        binding.onboardingViewPager.registerOnPageChangeCallback(object :
            OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })


        // Both buttons hand their clicks to OnBoardingClickListener; only the second argument, 0
        // for skip and 1 for get started, tells them apart.
        binding.btnSkip.setOnClickListener(OnBoardingClickListener(this, 0))

        binding.btngetStarted.setOnClickListener(OnBoardingClickListener(this, 1))
    }
    /**
     * Checks the plan again on its own, so callers need not test it first; the load result goes to
     * AdLoadCallback with the activity and 1.
     */
    fun loadInterstitialAd() {
        if (!billingModel.isBasicPlan()){
            InterstitialAd.load(
                applicationContext,
                resources.getString(R.string.interstitial_ad_id),
                AdRequest.Builder().build(),
                AdLoadCallback(this,1))
        }
    }

    /**
     * Paints the dot at position active and every other dot inactive, then styles the button by
     * page. With five items, position 4 is the last page, so the button reads start with the
     * primary tint and skip is hidden; position 2 gives next with the white tint and skip visible.
     */
    fun updateIndicators(position: Int) {
        val childCount = binding.layoutOnboardingIndicators.getChildCount()
        for (i in 0..<childCount) {
            // The cast holds because onCreate puts only ImageView indicators in this container.
            val imageView = binding.layoutOnboardingIndicators.getChildAt(i) as ImageView
            if (i == position) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(applicationContext,
                    /* id = */ R.drawable.indicator_active
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(applicationContext,
                    /* id = */ R.drawable.indicator_inactive
                    )
                )
            }
        }

        // Compared against the item count rather than a fixed number, so adding or removing pages
        // moves the start button with them.
        if (position == pagerAdapter!!.items.size - 1) {
            binding.btngetStarted.setText(resources.getString(R.string.start))
            binding.btngetStarted.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this@OnBoardingActivity,
                    /* id = */ R.color.primary_color
                )
            )
            binding.btngetStarted.setTextColor(resources.getColor(R.color.white2))

            binding.btnSkip.setVisibility(View.GONE)
        } else {
            binding.btngetStarted.setText(resources.getString(R.string.next))
            binding.btngetStarted.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this@OnBoardingActivity,
                    /* id = */ R.color.white2
                )
            )
            binding.btngetStarted.setTextColor(resources.getColor(R.color.black2))
            binding.btnSkip.setVisibility(View.VISIBLE)
        }
    }



    companion object {
        /**
         * The page whose dot is active when the screen first opens.
         */
        const val START_POSITION = 0
    }
}
