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
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels.ImagesConversionViewModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass
import imagepreview.ImagePreviewBinding
import app.listeners.ImagePreviewClickListener
import app.listeners.ImagePreviewResultCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import t5.BannerAdView
import unnamed.ImageAdapter

class ImagePreviewActivity : AppCompatActivity() {


    private lateinit var binding: ImagePreviewBinding
    private val conversionViewModelDelegate by viewModels<ImagesConversionViewModel>()
    private lateinit var billingModel: BillingModel
    private lateinit var interstitialAdClass: InterstitialAdClass
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var toolsName: String
    private var bannerAdView: BannerAdView? = null
    private var bannerLoaded = false
    private var selectedImages: List<Any?>? = null
    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    private var remainingConversion: Int by Delegates.notNull()
    private lateinit var sharedPrefUtils: SharedPrefUtils
    private lateinit var loadingDialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        billingModel = BillingModel(this)
        interstitialAdClass = InterstitialAdClass(
            applicationContext,
            this@ImagePreviewActivity
        )
        sharedPrefUtils = SharedPrefUtils(applicationContext)
        selectedImages = ConverterUtil.getSelectedImages()
        // toString() turns a missing extra into the text "null", so toolsName is never null.
        toolsName = intent.extras?.getString("ToolName").toString()
        ConverterUtil.setToolsName(toolsName)
        binding.textToolbarHeading.text = toolsName
        interstitialAdClass.loadAd()
        // When the key has never been written, the count falls back to 3.
        remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

        if (!billingModel.isBasicPlan) {
            bannerAdView = BannerAdView(this)
            binding.adLayout.addView(bannerAdView)
            // The global layout listener fires on every layout pass and is never removed, so
            // bannerLoaded makes the banner load only once, after adLayout has been laid out.
            binding.adLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!bannerLoaded) {
                        bannerAdView?.loadAd(AppConfig.banner, "screen_combine")
                        bannerLoaded = true
                    }
                }
            })
        }
        imageAdapter = ImageAdapter(
            images = selectedImages ?: listOf(),
            clickCount = 1,
            billing = BillingModel(applicationContext),
            nativeAds = NativeAdsClass(applicationContext,this@ImagePreviewActivity)
        )

        binding.rclShowImages.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rclShowImages.adapter = imageAdapter
        binding.btnConvert.setOnClickListener {
            if (!billingModel.isBasicPlan) {

                // The heading holds toolsName, so this text comparison is what picks the
                // image-to-PDF rules over those for the other tools.
                if (!binding.textToolbarHeading.text.equals(getString(R.string.image_to_pdf))){
                    interstitialAdClass.showAd(
                        callback = object : InterAdCallback{
                            // Conversion starts only after the interstitial is dismissed, so the
                            // loading dialog never sits under the ad.
                            override fun onDismiss() {
                                showLoadingDialog()
                                lifecycleScope.launch(Dispatchers.Main) {
                                    startConversion()
                                }
                            }

                        }
                    )
                }
            else{
                    // Image to PDF needs between 2 and 10 images. For example, 1 or 11 images skip
                    // the ad and show the dialog with code 0.
                    if (selectedImages!!.size <= 10 && selectedImages!!.size >= 2){
                        interstitialAdClass.showAd(
                            callback = object : InterAdCallback{
                                override fun onDismiss() {
                                    showLoadingDialog()
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        startConversion()
                                    }
                                }

                            }
                        )
                    }
                    else{
                        // With fewer than 2 images, the count is read again from preferences
                        // before the dialog opens.
                        if (selectedImages!!.size < 2)
                            remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
                        showLimitReachedDialog(0)
                    }
                }
                }
                    else {
                        //here we will check basic condition and then perform action
                if (!binding.textToolbarHeading.text.equals(getString(R.string.image_to_pdf))) {
                    // On the basic plan, other tools convert only when remainingConversion is 1 or
                    // 2. A value of 0, or the default of 3 when the key is absent, shows the
                    // dialog with code 1.
                    if (remainingConversion > 0 && remainingConversion <= 2) {
                        showLoadingDialog()
                        lifecycleScope.launch(Dispatchers.Main) {
                            startConversion()
                        }
                    } else{
                        if (remainingConversion < 1)
                        remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
                        showLimitReachedDialog(1)
                    }
                }else{
                    // On the basic plan, image to PDF needs 2 to 10 images and a
                    // remainingConversion of at most 2.
                    if (selectedImages!!.size <= 10 && selectedImages!!.size >= 2) {
                        if (remainingConversion <= 2){
                            showLoadingDialog()
                            lifecycleScope.launch(Dispatchers.Main) {
                                startConversion()
                            }
                        }
                        else  {
                            if (selectedImages!!.size < 2)
                                remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

                            showLimitReachedDialog(1)
                        }
                    }else{
                        if (selectedImages!!.size < 2)
                            remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
                            showLimitReachedDialog(0)
                    }
                }

        }
        }




        conversionViewModelDelegate.conversionResult.observe(this, ImagePreviewResultCallback(this))

        // On non-basic plans, an ad is shown each time the shared count reaches 7. The count is
        // reset to 0 first, so the next ad needs seven more.
        ImageAdapter.sharedCache.observe(this) { count ->
            if (!billingModel.isBasicPlan) {
                if (count == 7) {
                    ImageAdapter.sharedCache.value = 0
                    interstitialAdClass.showAd()
                }
            }
        }
        //clicks
        binding.backButton.setOnClickListener(ImagePreviewClickListener(this,1))
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    /**
     * This is registered as a property initializer, so registration happens before the activity
     * starts, which registerForActivityResult requires. A RESULT_OK result from the launched
     * screen also closes this preview.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

   private fun createOutputPath(context: ImagePreviewActivity): String {
        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val outputDir = File(documentsDir, "PDFConverter") // Create a subdirectory
        if (!outputDir.exists()) {
            // mkdirs also creates any missing parent folders, and its result is not checked.
            outputDir.mkdirs()
        }
        // The name is built as Image_yyyyMMdd_HHmmss.pdf, which has only one-second resolution.
        // Two conversions started in the same second get the same path.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageName = "Image_$timestamp"+ ".pdf"
        return File(outputDir, imageName).absolutePath
    }
    override fun onResume() {
        super.onResume()
    // The count is read again on every resume, so changes made while another screen was in front
    // are used at the next click.
    remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
    }

    private fun startConversion() {
        lifecycleScope.launch(Dispatchers.Main) {
        when (toolsName) {
            getString(R.string.image_to_pdf) -> {
                convertImagesToPdf(
                    this@ImagePreviewActivity,
                    selectedImages!! as List<Uri>,
                    createOutputPath(this@ImagePreviewActivity),
                    resultLauncher
                )
            }

        }
    }
}
    fun showLoadingDialog() {

        // Each call builds a new dialog and replaces the field. Because it cannot be cancelled,
        // the user cannot dismiss it with back or an outside tap.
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
     * Code 0 shows the file-too-large text, and any other code shows the free-limit text.
     */
    fun showLimitReachedDialog(code:Int){
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_limit_reached,null)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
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
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        btnSubscribe.setOnClickListener {
            startActivity(Intent(this@ImagePreviewActivity,SubscribeActivity::class.java))
        }
        dialog.show()
    }

 }
