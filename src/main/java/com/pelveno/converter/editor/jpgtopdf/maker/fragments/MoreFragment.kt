/*
 * Builds the "more" menu screen by inflating fragment_more, looking up each child view by ID and
 * packing the kept ones into a FragmentMoreBinding by hand. onCreateView creates the BillingModel
 * and SharedPrefUtils, shows the pro row only when the plan is not basic, gives each menu view a
 * MoreMenuClickListener with its own index, and restores the dark mode switch from the stored
 * "dark_mode" flag. onResume repeats the plan check and relies on onCreateView having set binding
 * and bilingModel first. sendFeedbackEmail builds a device report and sends it through a mail
 * chooser, and openUrl opens a link in whatever app handles it.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils

import app.ui.listeners.MoreMenuClickListener

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.FragmentMoreBinding

import toggles.DarkModeListener

import androidx.viewbinding.ViewBindings

import java.util.Locale


class MoreFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMoreBinding
    /**
     * Holds the "dark_mode" value read in onCreateView; no other code in this file writes it.
     */
    var darkMode: Boolean = false
    lateinit var sharedPreferences: SharedPrefUtils
    /**
     * Created in onCreateView from the fragment context and read again by onResume for the plan
     * check.
     */
    lateinit var bilingModel: BillingModel



    /**
     * Repeats the plan check from onCreateView so the pro row follows the current plan each time
     * onResume runs. bilingModel must already be set by onCreateView.
     */
    override fun onResume() {
        super.onResume()
        if (!bilingModel.isBasicPlan()) {
            binding.layoutPro.visibility = View.VISIBLE
        } else {
            binding.layoutPro.visibility = View.GONE
        }
    }

    /**
     * Collects device, locale and app details into a plain-text body and offers it for sending
     * through a chooser, with the recipient and subject already filled in.
     */
    fun sendFeedbackEmail() {
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        // getMetrics fills the passed DisplayMetrics in place with the default display's pixel
        // size and density.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Pixels divided by dots per inch give the physical size per axis, e.g. 1080 px / 400 dpi
        // = 2.7 inches.
        val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
        val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
        // Diagonal by Pythagoras: with 2.7 and 5.4 inches, sqrt(7.29 + 29.16) = sqrt(36.45) ≈
        // 6.04.
        val diagonalInches = Math.sqrt(Math.pow(heightInches.toDouble(), 2.0) + Math.pow(widthInches.toDouble(), 2.0))
        // Keeps one decimal place: 6.04 * 10 = 60.4, Math.round gives 60, and 60 / 10.0 = 6.0.
        val roundedDiagonalInches = Math.round(diagonalInches * 10) / 10.0

        val displayLanguage = Locale.getDefault().displayLanguage
        val product = Build.PRODUCT
        val model = Build.MODEL
        val brand = Build.BRAND
        val display = roundedDiagonalInches.toString()
        val type = Build.TYPE
        val versionAndroid = Build.VERSION.RELEASE

        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Country code of the network the phone is registered on, read through the telephony
        // service.
        val countryCode = telephonyManager.networkCountryIso

        // These defaults stay in place if the package lookup below throws, so the report is still
        // sent.
        var versionName = ""
        var versionCode = ""
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(requireContext().packageName, 0)
            versionName = packageInfo.versionName
            versionCode = packageInfo.versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Each line has the form "LABEL : value", e.g. "DISPLAY : 6.0 inches".
        val str = "\n PRODUCT : $product\n MODEL : $model" +
                "\nBRAND : $brand\nDISPLAY : $display inches" +
                "\nTYPE : $type\nVERSION_ANDROID : $versionAndroid" +
                "\nLanguage : $displayLanguage\nVersion Code : $versionCode" +
                "\nVersion Name : $versionName\nCountry Code : $countryCode"

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "PDF Converter Feedback")
        intent.putExtra(Intent.EXTRA_TEXT, str)
        // Only activities inside this package can receive the send intent.
        intent.setPackage("com.google.android.gm")

        // The intent is wrapped in a chooser, so the system picker opens with the "Send mail"
        // title.
        startActivity(Intent.createChooser(intent, "Send mail"))
    }

    /**
     * Parses the string into a Uri and starts ACTION_VIEW on it; the system picks the app by the
     * URI's scheme.
     */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false)

        // Looks up a child of the inflated layout; a missing view is reported by its resource name
        fun findRequired(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws if the ID is absent, and each cast fails if the view has a different
        // type, so the layout must provide all of these views.
        val layoutPro = findRequired(R.id.LayoutPro) as ConstraintLayout
        // Results that are thrown away only check that the view exists and has the expected type;
        // the binding does not keep them.
        findRequired(R.id.divider2) as MaterialDivider
        findRequired(R.id.divider3) as MaterialDivider
        findRequired(R.id.divider4) as MaterialDivider
        findRequired(R.id.divider5) as MaterialDivider
        findRequired(R.id.divider6) as MaterialDivider
        findRequired(R.id.divider7) as MaterialDivider
        findRequired(R.id.divider8) as MaterialDivider
        findRequired(R.id.imgDarkMode) as ImageView
        val imgFeedBack = findRequired(R.id.imgFeedBack) as ImageView
        findRequired(R.id.imgLogo) as ImageView
        val imgMoreApps = findRequired(R.id.imgMoreApps) as ImageView
        val imgPrivacyPolicy = findRequired(R.id.imgPrivacyPolicy) as ImageView
        val imgRateUS = findRequired(R.id.imgRateUS) as ImageView
        val imgShareUs = findRequired(R.id.imgShareUs) as ImageView
        val imgTermsOfServices = findRequired(R.id.imgTermsOfServices) as ImageView
        val imgWebsite = findRequired(R.id.imgWebsite) as ImageView
        findRequired(R.id.lottieDiamond) as LottieAnimationView
        findRequired(R.id.moreHeader) as ConstraintLayout
        val switchDarkMode = findRequired(R.id.switchDarkMode) as SwitchMaterial
        findRequired(R.id.textDarkMode) as TextView
        val textFeedBack = findRequired(R.id.textFeedBack) as TextView
        findRequired(R.id.textHeading) as TextView
        val textMoreApps = findRequired(R.id.textMoreApps) as TextView
        val textPrivacyPolicy = findRequired(R.id.textPrivacyPolicy) as TextView
        val textRateUS = findRequired(R.id.textRateUS) as TextView
        val textShareUS = findRequired(R.id.textShareUS) as TextView
        val textTermsOfServices = findRequired(R.id.textTermsOfServices) as TextView
        val textVersion = findRequired(R.id.textVersion) as TextView
        val textWebsite = findRequired(R.id.textWebsite) as TextView
        findRequired(R.id.txtUpgradeToPro) as TextView

        // Arguments are positional and must follow the FragmentMoreBinding constructor order. The root of
        // fragment_more must be a ConstraintLayout.
        binding = FragmentMoreBinding(
            view as ConstraintLayout,
            layoutPro,
            imgFeedBack,
            imgMoreApps,
            imgPrivacyPolicy,
            imgRateUS,
            imgShareUs,
            imgTermsOfServices,
            imgWebsite,
            switchDarkMode,
            textFeedBack,
            textMoreApps,
            textPrivacyPolicy,
            textRateUS,
            textShareUS,
            textTermsOfServices,
            textVersion,
            textWebsite
        )
        // Created after the binding is built; onResume reads it later for the same plan check.
        bilingModel = BillingModel(requireContext())
        sharedPreferences = SharedPrefUtils(requireContext())
        // Index 0 is the pro row's action.
        binding.layoutPro.setOnClickListener(MoreMenuClickListener(this, 0))

        // Any plan other than basic shows the pro row, and the basic plan hides it.
        if (!bilingModel.isBasicPlan()) {
            binding.layoutPro.visibility = View.VISIBLE
        } else {
            binding.layoutPro.visibility = View.GONE
        }

        // The listener picks the menu action from the index it is given
        binding.imgWebsite.setOnClickListener(MoreMenuClickListener(this, 6))
        binding.textWebsite.setOnClickListener(MoreMenuClickListener(this, 7))
        binding.imgRateUS.setOnClickListener(MoreMenuClickListener(this, 8))
        binding.textRateUS.setOnClickListener(MoreMenuClickListener(this, 9))
        binding.imgPrivacyPolicy.setOnClickListener(MoreMenuClickListener(this, 10))
        binding.textPrivacyPolicy.setOnClickListener(MoreMenuClickListener(this, 11))
        binding.textTermsOfServices.setOnClickListener(MoreMenuClickListener(this, 12))
        binding.imgTermsOfServices.setOnClickListener(MoreMenuClickListener(this, 13))
        binding.imgMoreApps.setOnClickListener(MoreMenuClickListener(this, 14))
        // The image and the text of one row get separate indexes, and numbering starts again at 1
        // after 14 above, so changing an index changes the action that view triggers.
        binding.textMoreApps.setOnClickListener(MoreMenuClickListener(this, 1))
        binding.imgShareUs.setOnClickListener(MoreMenuClickListener(this, 2))
        binding.textShareUS.setOnClickListener(MoreMenuClickListener(this, 3))
        binding.imgFeedBack.setOnClickListener(MoreMenuClickListener(this, 4))
        binding.textFeedBack.setOnClickListener(MoreMenuClickListener(this, 5))

        // The stored flag defaults to false when unset, and it is applied before the listener
        // below is attached, so restoring the switch state does not fire DarkModeListener.
        darkMode = sharedPreferences.getBoolean("dark_mode", false)
        binding.switchDarkMode.isChecked = darkMode

        // DarkModeListener receives the value 1 and this fragment, and it handles every later
        // change of the switch.
        binding.switchDarkMode.setOnCheckedChangeListener(
            DarkModeListener(
                1,
                this
            )
        )
        // The version label is the version string resource followed by " : " and a fixed number,
        // not the versionName read from the package in sendFeedbackEmail.
        val str = resources.getString(R.string.version) + " " + ":" + " " + "1.195.5"
        binding.textVersion.text = str
        // The root is the inflated view itself, cast to ConstraintLayout when the binding was
        // built.
        return binding.root
    }
}
