/*
 * Shows the result of a finished conversion: the output file's name and size, plus back, open,
 * share and premium buttons whose handlers are listener objects given this activity and a numeric
 * action code. All setup happens in one pass of onCreate. It reads the file path from the intent,
 * builds the preference and billing helpers, and requests ads only when billingModel.isBasicPlan()
 * is false. It then updates the stored conversion counter, formats the size and wires the clicks.
 * Last, it posts a delayed task that receives the file.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityResultBinding
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass
import app.listeners.ActionClickListener
import app.listeners.AdLayoutListener
import app.listeners.AdLoadCallback
import app.listeners.ResultActionListener
import app.runner.TaskRunner
import java.io.File
import kotlin.properties.Delegates

class ResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityResultBinding
    /**
     * Holds the path passed as the "SelectedImages" extra, or the text "null" when the extra is
     * missing, because the nullable result is turned into a string with toString().
     */
    @JvmField var selectedImages: String = ""
    /**
     * Only assigned on the non-basic-plan path in onCreate, so reading it when isBasicPlan() is
     * true throws UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView
    lateinit var interstitialAdClass: InterstitialAdClass
    private lateinit var sharedPrefUtils: SharedPrefUtils
    private lateinit var billingModel: BillingModel
    private lateinit var sharedPreferences: SharedPrefUtils
    @JvmField var adShown = false
    /**
     * Delegates.notNull makes a read before the assignment in onCreate throw
     * IllegalStateException.
     */
    private var isReviewed: Boolean by Delegates.notNull()
    private var remainingConversion: Int by Delegates.notNull()


    companion object {
        @JvmStatic
        fun String.getFileExtension(): String {
            // Worked cases: "photo.JPG" gives "jpg", ".bashrc" gives "" because the dot must not
            // be at index 0, and "file." gives "" because the dot must not be the last character.
            val dot = this.lastIndexOf(".")
            return if (dot > 0 && dot < this.length - 1) {
                this.substring(dot + 1).lowercase()
            } else ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedImages = intent.extras?.getString("SelectedImages").toString()
        binding.apply {
            textToolbarHeading.text = ConverterUtil.toolsName
            StringsUtils.INSTANCE.isFromResult = true
            sharedPrefUtils = SharedPrefUtils(this@ResultActivity)
            billingModel = BillingModel(this@ResultActivity)
            NativeAdsClass(applicationContext, this@ResultActivity)
            sharedPreferences = SharedPrefUtils(this@ResultActivity)
            interstitialAdClass = InterstitialAdClass(applicationContext, this@ResultActivity)
            // Writes false to the same key that SplashActivity reads with a default of true, so
            // later launches see false once this screen has been shown.
            sharedPreferences.setBoolean("user_shared_pref", false)
            isReviewed = sharedPreferences.getBoolean(StringsUtils.IS_REVIEWED, false)
            loadInterstitialAd()

            // Banner, interstitial and premium animation are only set up when the user is not on
            // the basic plan; on the basic plan both ad containers stay hidden.
            if (!billingModel.isBasicPlan()) {


                // The AdView is created with no unit or size here and attached to adLayout; a
                // global-layout listener with code 3 is registered on the same layout.
                adView = AdView(this@ResultActivity)
                adLayout.addView(adView)
                adLayout.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this@ResultActivity,3))
                adLayoutNative.visibility = View.GONE
                animPrem.visibility = View.VISIBLE
            } else {
                animPrem.visibility = View.GONE
                adLayoutNative.visibility = View.GONE
            }
            remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

            // Counts down from 3 or 2, otherwise the counter is reset to 5
            if (remainingConversion in 2..3) {
                // Trace of the stored value: 3 becomes 2, 2 becomes 1, and 1, 5 or any other value
                // is written as 5, so once it is 5 it stays 5.
                sharedPrefUtils.setInt("remaining_conversions", remainingConversion - 1)
            } else {
                sharedPrefUtils.setInt("remaining_conversions", 5)
            }
            // Read back so the field holds the value just written, not the one read before the
            // update.
            remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

            val selectedFile = File(selectedImages)
            val toolsName = ConverterUtil.toolsName
            // The comparison is against resource strings, so it matches only when
            // ConverterUtil.toolsName holds the text of the current locale; the listed tools take
            // their size from ConverterUtil.fileSizee instead of the file on disk.
            if (toolsName == getString(R.string.image_to_pdf) ||
                toolsName == getString(R.string.jpg_to_pdf) ||
                toolsName == getString(R.string.tiff_to_pdf) ||
                toolsName == getString(R.string.doc_to_img) ||
                toolsName == getString(R.string.pdf_to_image) ||
                toolsName == getString(R.string.doc_to_pdf) ||
                toolsName == getString(R.string.bmp_to_pdf) ||
                toolsName == getString(R.string.png_to_pdf) ||
                toolsName == getString(R.string.pdf_to_text) ||
                toolsName == getString(R.string.pdf_to_doc) ||
                toolsName == getString(R.string.pdf_to_bmp) ||
                toolsName == getString(R.string.pdf_to_tiff) ||
                toolsName == getString(R.string.doc_to_jpg) ||
                toolsName == getString(R.string.jpg_to_png) ||
                toolsName == getString(R.string.gif_to_png) ||
                toolsName == getString(R.string.gif_to_jpg) ||
                toolsName == getString(R.string.tiff_to_png) ||
                toolsName == getString(R.string.jpg_to_png) ||
                toolsName == getString(R.string.excel_to_zip) ||
                toolsName == getString(R.string.doc_to_jpg) ||
                toolsName == getString(R.string.svg_to_pdf) ||
                toolsName == getString(R.string.tiff_to_jpg) ||
                toolsName == getString(R.string.ppt_to_images) ||
                toolsName == getString(R.string.lock_pdf) ||
                toolsName == getString(R.string.unlock_pdf) ||
                toolsName == getString(R.string.add_watermark) ||
                toolsName == getString(R.string.pdf_to_jpg)) {

                val sizeInBytes = ConverterUtil.fileSizee
                // Example: 1536000 bytes is 1500.0 KB, which is not below 1024, so the label
                // becomes 1500 / 1024 = "1.46 MB".
                val sizeInKB = sizeInBytes / 1024.0

                val sizeText = if (sizeInKB < 1024) {
                    "%.2f KB".format(sizeInKB)
                } else {
                    val sizeInMB = sizeInKB / 1024.0
                    "%.2f MB".format(sizeInMB)
                }

                textCreatedFileSize.text = sizeText

            } else {
                // File.length() returns 0 for a path that does not exist, which shows as "0.00
                // KB".
                val sizeInBytes = selectedFile.length().toDouble()
                val sizeInKB = sizeInBytes / 1024.0

                val sizeText = if (sizeInKB < 1024) {
                    "%.2f KB".format(sizeInKB)
                } else {
                    val sizeInMB = sizeInKB / 1024.0
                    "%.2f MB".format(sizeInMB)
                }

                textCreatedFileSize.text = sizeText
            }



            textCreatedFile.apply {
                text = selectedFile.name
            }

            backButton.setOnClickListener(
                ResultActionListener(
                    this@ResultActivity,
                    0
                )
            )

            btnOpenFile.setOnClickListener(
                ActionClickListener(
                    this@ResultActivity,
                    1,
                    selectedFile
                )
            )

            btnShare.setOnClickListener(
                ResultActionListener(
                    this@ResultActivity,
                    1
                )
            )
            animPrem.setOnClickListener(
                ResultActionListener(
                    this@ResultActivity,
                    2
                )
            )
            // Handler() binds to the looper of the thread running onCreate, so TaskRunner with
            // code 17 and the output file runs there about 500 ms after setup.
            Handler().postDelayed(
                TaskRunner(this@ResultActivity, 17, selectedFile), 500
            )

        }

    }


    /**
     * Must be called after billingModel is assigned, since it reads the plan first; the load is
     * asynchronous and its outcome goes to AdLoadCallback with code 0.
     */
    fun loadInterstitialAd() {
        if (!billingModel.isBasicPlan()) {
            val adRequest =
                AdRequest.Builder().build()

            InterstitialAd.load(
                applicationContext,
                resources.getString(R.string.interstitial_ad_id),
                adRequest,
                AdLoadCallback(this@ResultActivity, 0)
            )
        }
    }

}
