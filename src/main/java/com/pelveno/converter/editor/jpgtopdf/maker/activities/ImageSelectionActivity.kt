/*
 * Gathers images for a tool in three ways, each layout handing its click to
 * ImageSelectionClickListener with its own mode (2 gallery, 8 camera, 0 URL, 1 back). The gallery
 * path is openFilePicker, whose answer returns to resultLauncher and, when not empty, to
 * showPreview. showPreview stores the images in ConverterUtil.selectedImages and opens
 * ImagePreviewActivity with the same tool name. The URL path is showUrlDialog. An interstitial is
 * loaded for every user, while a banner is added only when isBasicPlan is false.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener2
import app.listeners.AdLayoutListener
import app.listeners.ImageSelectionClickListener
import com.google.android.gms.ads.AdView
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityImageSelectionBinding
import app.listeners.ClickDispatcher

/**
 * Chooses the images for an image tool (the "ToolName" extra): several from the gallery, a photo
 * from the camera, or one from a URL. The images go to ImagePreviewActivity.
 */
class ImageSelectionActivity : AppCompatActivity() {
    lateinit var binding: ActivityImageSelectionBinding
    lateinit var billingModel: BillingModel
    lateinit var interstitialAd: InterstitialAdClass
    lateinit var toolName: String
    lateinit var loadingDialog: Dialog
    /**
     * Stays null when isBasicPlan is true, so any reader must handle null.
     */
    @JvmField var bannerAdView: AdView? = null
    // Set once AdLayoutListener 1 has requested the banner.
    @JvmField var isProcessing = false

    // The gallery's answer: one image in data, several in its clip data.
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A non-OK code, as when the user backs out, or an answer without data leaves the screen
        // as it is.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val clip = data.clipData
        // With clip data, every item's URI is taken in order; otherwise it is the single data URI,
        // or an empty list when that is null. E.g. three picked images give itemCount 3 and the
        // URIs of items 0, 1 and 2.
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        // Each URI is passed on in its string form.
        if (uris.isNotEmpty()) showPreview(uris.map { ImageData(it.toString()) })
    }

    companion object {
        // Read by AdLayoutListener; the screen has no tabs.
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // toString turns a missing extra into the text "null" rather than throwing, so toolName is
        // never null.
        toolName = intent.getStringExtra("ToolName").toString()
        binding.textToolbarHeading.text = toolName
        billingModel = BillingModel(this)
        // The interstitial is loaded whatever the plan; only the banner depends on isBasicPlan.
        interstitialAd = InterstitialAdClass(applicationContext, this)
        interstitialAd.loadAd()
        if (!billingModel.isBasicPlan()) {
            bannerAdView = AdView(this)
            binding.adContainer.addView(bannerAdView)
            // The banner waits for the container's first layout, handled by AdLayoutListener mode
            // 1.
            binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, 1))
        }
        binding.backButton.setOnClickListener(ImageSelectionClickListener(this, 1))
        binding.layoutGallery.setOnClickListener(ImageSelectionClickListener(this, 2))
        binding.layoutCamera.setOnClickListener(ImageSelectionClickListener(this, 8))
        binding.layoutUrl.setOnClickListener(ImageSelectionClickListener(this, 0))
        // System back goes the same way as the toolbar back button.
        onBackPressedDispatcher.addCallback(this) { binding.backButton.performClick() }
    }

    /**
     * Opens the gallery for one or more images for the tool.
     */
    fun openFilePicker(toolName: String) {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images, which then arrive as clip
        // data in resultLauncher.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // The tool name becomes the chooser's title.
        resultLauncher.launch(Intent.createChooser(intent, toolName))
    }

    /**
     * Asks for an image URL. OK is ActionClickListener2 mode 0 (it downloads the image), Cancel is
     * ClickDispatcher 5; both close the dialog.
     */
    fun showUrlDialog() {
        val urlInput = EditText(this)
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.image_from_url)
            .setView(urlInput)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Setting listeners on the Buttons themselves replaces the dialog's own handling, which
        // would close it on any click. getButton only returns the buttons after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ActionClickListener2(urlInput, this, dialog, 0))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(ClickDispatcher(5, dialog))
    }

    private fun showPreview(images: List<ImageData>) {
        // The images go through this shared static field rather than the intent; only the tool
        // name travels as an extra.
        ConverterUtil.selectedImages = images
        startActivity(Intent(this, ImagePreviewActivity::class.java).putExtra("ToolName", toolName))
    }
}
