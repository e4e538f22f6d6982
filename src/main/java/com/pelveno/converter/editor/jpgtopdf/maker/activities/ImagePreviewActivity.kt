/*
 * Shows the images held in ConverterUtil in a two-column grid and hands them to
 * ImagesConversionViewModel to be written as one PDF, watching the view model's LiveData for the
 * result. The activity passes itself, with an integer code, to ImagePreviewClickListener,
 * ImagePreviewResultCallback and AdLayoutListener, which drive the later steps through its public
 * members. Banner and interstitial ads run only when BillingModel reports no basic plan. The
 * free-conversion count is read from SharedPrefUtils on create and again on each resume.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ConversionData
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels.ImagesConversionViewModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityImagePreviewBinding
import app.listeners.ImagePreviewClickListener
import app.listeners.ImagePreviewResultCallback
import app.listeners.AdLayoutListener
import app.listeners.DialogDismissListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdView
import app.tools.ImageAdapter

class ImagePreviewActivity : AppCompatActivity() {


    lateinit var binding: ActivityImagePreviewBinding
    /**
     * A lazy Lazy delegate rather than a `by` property, so callers reach the view model through
     * `.value`; the first access creates it.
     */
    @JvmField val conversionViewModelDelegate = viewModels<ImagesConversionViewModel>()
    lateinit var billingModel: BillingModel
    lateinit var interstitialAdClass: InterstitialAdClass
    private lateinit var imageAdapter: ImageAdapter
    lateinit var toolsName: String
    @JvmField var bannerAdView: AdView? = null
    @JvmField var bannerLoaded = false
    /**
     * Holds the same list reference that ConverterUtil held when onCreate ran, not a copy.
     */
    @JvmField var selectedImages: List<Any?>? = null
    /**
     * Has no value until onCreate reads it, so any read before then throws.
     */
    var remainingConversion: Int by Delegates.notNull()
    private lateinit var sharedPrefUtils: SharedPrefUtils
    lateinit var loadingDialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        billingModel = BillingModel(this)
        interstitialAdClass = InterstitialAdClass(
            applicationContext,
            this@ImagePreviewActivity
        )
        sharedPrefUtils = SharedPrefUtils(applicationContext)
        selectedImages = ConverterUtil.selectedImages
        // Calling toString on a missing extra gives the text "null", so toolsName is never a
        // Kotlin null.
        toolsName = intent.extras?.getString("ToolName").toString()
        ConverterUtil.toolsName = toolsName
        binding.textToolbarHeading.text = toolsName
        interstitialAdClass.loadAd()
        // Reads with a default of 3 when nothing has been stored yet.
        remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

        if (!billingModel.isBasicPlan) {
            bannerAdView = AdView(this)
            binding.adLayout.addView(bannerAdView)
            // Global layout callbacks fire on every layout pass, and this listener is never
            // removed, so bannerLoaded makes AdLayoutListener with code 0 run only once.
            binding.adLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!bannerLoaded) {
                        AdLayoutListener(this@ImagePreviewActivity, 0).onGlobalLayout()
                        bannerLoaded = true
                    }
                }
            })
        }
        // A null selection becomes an empty list, so the grid shows nothing instead of failing.
        imageAdapter = ImageAdapter(
            images = selectedImages ?: listOf(),
            clickCount = 1,
            billing = BillingModel(applicationContext),
            nativeAds = NativeAdsClass(applicationContext,this@ImagePreviewActivity)
        )

        binding.rclShowImages.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rclShowImages.adapter = imageAdapter
        // The convert button uses code 0 and the back button uses code 1 on the same listener
        // type, so the code alone selects the action.
        binding.btnConvert.setOnClickListener(ImagePreviewClickListener(this, 0))




        conversionViewModelDelegate.value.conversionResult.observe(this, ImagePreviewResultCallback(this))

        ImageAdapter.clickCountData.observe(this) { count ->
            if (!billingModel.isBasicPlan) {
                // Only the exact value 7 triggers: counts 1 through 6 do nothing, and at 7 the
                // shared counter is set back to 0 and the interstitial is shown.
                if (count == 7) {
                    ImageAdapter.clickCountData.value = 0
                    interstitialAdClass.showAd()
                }
            }
        }
        //clicks
        binding.backButton.setOnClickListener(ImagePreviewClickListener(this,1))
        // Back presses finish this screen directly, with no other handling.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    /**
     * Registered in a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; an OK result from the launched screen also
     * closes this one.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    companion object {
    @JvmStatic fun createOutputPath(context: ImagePreviewActivity): String {
        // Builds the path under the public Documents folder in a PDFConverter subfolder; the
        // result of mkdirs is not checked.
        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val outputDir = File(documentsDir, "PDFConverter") // Create a subdirectory
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        // The name has second precision, so two calls within the same second produce the same
        // path.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageName = "Image_$timestamp"+ ".pdf"
        return File(outputDir, imageName).absolutePath
    }
    }
    override fun onResume() {
        super.onResume()
    // Read again on each resume so the field matches the stored count after returning from another
    // screen.
    remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
    }

    private fun startConversion() {
        lifecycleScope.launch(Dispatchers.Main) {
        // Every toolsName value takes the else branch, so each tool sends the same request to the
        // view model.
        when (toolsName) {
            else -> {
                conversionViewModelDelegate.value.convert(ConversionData(selectedImages as List<ImageData>?, createOutputPath(this@ImagePreviewActivity), toolsName), applicationContext)
            }

        }
    }
}
    fun showLoadingDialog() {

        // Each call replaces loadingDialog with a new dialog. It cannot be cancelled, and its
        // transparent window background lets the layout's own shape show.
        loadingDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false) // Make dialog uncancelable
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
        loadingDialog.show()


    }

    /**
     * Code 0 fills the dialog with the file-too-large text; any other code fills it with the
     * free-limit-reached text.
     */
    fun showLimitReachedDialog(code:Int){
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_limit_reached,null)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        // Taps outside the dialog don't dismiss it, so it closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        val btnSubscribe = view.findViewById<TextView>(R.id.btnSubscribe)
        val closeButton = view.findViewById<ImageView>(R.id.img_close)
        val textDetails = view.findViewById<TextView>(R.id.textDetails)
        val textHeading = view.findViewById<TextView>(R.id.textLimitReached)

        if (code == 0){
            textHeading.text = resources.getString(R.string.file_to_large)
            textDetails.text = resources.getString(R.string.to_convert_large_file)
        }
        else {
            textHeading.text = resources.getString(R.string.limit_reaced)
            textDetails.text = resources.getString(R.string.your_free_conversion_limit_has_reacehed_convert_unlimited_files_with_pro)
        }
        closeButton.setOnClickListener(DialogDismissListener(dialog, 0))
        // The subscribe button uses code 2 on the same listener type as the convert and back
        // buttons.
        btnSubscribe.setOnClickListener(ImagePreviewClickListener(this, 2))
        dialog.show()
    }

 }
