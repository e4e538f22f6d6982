/*
 * Previews one file picked for a conversion tool and starts that tool on it. onCreate copies the
 * file from its content URI into the cache directory, then shows its name, its size and an icon
 * for its type. It also shows password or watermark inputs, but only for the lock, unlock and
 * watermark tools. The chosen URI and tool name are read from static fields on ConverterUtil. A
 * tap on Convert goes to PdfProcessClickListener with the copied file and its size in KB, and
 * results come back to SelectedFilesResultCallback through the view model's conversionResult
 * LiveData. The free conversion count is read in onCreate and read again in onResume.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listeners.AdLayoutListener
import app.listeners.DialogDismissListener
import app.listeners.PdfProcessClickListener
import app.listeners.SelectedFilesClickListener
import app.listeners.SelectedFilesResultCallback
import app.listeners.WatermarkPdfJob
import app.tools.FontSpinnerAdapter
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.DocumentsConversionViewModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.ToolsListProvider
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivitySelectedFilesPreviewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.properties.Delegates

class SelectedFilesPreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivitySelectedFilesPreviewBinding
    var selectedFileUri: Uri? = null
    lateinit var loadingDialog: Dialog
    @JvmField var toolsName: String = ""
    lateinit var sharedPrefUtils: SharedPrefUtils
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     */
    var remainingConversion: Int by Delegates.notNull()
    lateinit var interstitialAdClass: InterstitialAdClass
    lateinit var billingModel: BillingModel
    @JvmField var isConverting: Boolean = false
    val viewModel: DocumentsConversionViewModel by viewModels()
    /**
     * Assigned only when the user has no basic plan, so reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectedFilesPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the null check involves the intent, since both values are taken from ConverterUtil
        // rather than from intent extras.
        if (intent != null) {
            selectedFileUri = ConverterUtil.selectedFileUri
            toolsName = ConverterUtil.toolsName

        }

        sharedPrefUtils = SharedPrefUtils(applicationContext)
        // Falls back to 3 when the preference key has never been written.
        remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)

        interstitialAdClass = InterstitialAdClass(applicationContext, this)
        val nativeAdsClass = NativeAdsClass(applicationContext, this)
        billingModel = BillingModel(this)

        if (!billingModel.isBasicPlan()) {
            adView = AdView(this)
            binding.adLayout.addView(adView)
            binding.adLayout.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this, 4))
        }

        interstitialAdClass.loadAd()
        binding.progressBar.visibility = View.GONE
        binding.layoutPreview.visibility = View.VISIBLE
        binding.textToolbarHeading.text = toolsName
        val fileExtensions = StringsUtils.getFileExtensionsFromToolName(
            toolsName,
            applicationContext
        )

        // The copy is named "Selected" plus the current milliseconds plus the tool's extension.
        // Any exception yields null. If openInputStream returns null, the File is still returned
        // without being written, so its length reads as 0.
        val file: File? = selectedFileUri?.let { uri ->
            try {
                val inputStream = applicationContext.contentResolver?.openInputStream(uri)
                val outputFile =
                    File(
                        applicationContext.cacheDir,
                        "Selected${System.currentTimeMillis()}${fileExtensions}"
                    )
                inputStream?.use { input ->
                    FileOutputStream(outputFile).use { output -> input.copyTo(output) }
                }
                outputFile
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        binding.textSelectedFile.text = file?.name
        // A null or unwritten file gives 0.00 KB. For example, 512000 bytes gives 500.00 KB, while
        // 1572864 bytes gives 1536 KB, which reaches the 1024 threshold and shows as 1.50 MB.
        // String.format uses the default locale, so the decimal separator can vary.
        val fileSizeBytes = file?.length() ?: 0L
        val fileSizeKB = fileSizeBytes / 1024.0
        val fileSizeMB = fileSizeKB / 1024.0
        binding.textSelectedFileSize.text = if (fileSizeKB < 1024) {
            String.format("%.2f KB", fileSizeKB)
        } else {
            String.format("%.2f MB", fileSizeMB)
        }
        file?.let {
            val fileName = file.name
            // A dot at index 0 or at the very end yields an empty extension. So "Selected123.PDF"
            // gives "pdf", but ".pdf" or "name." gives "".
            val dotIndex = fileName.lastIndexOf(".")
            val extension = if (dotIndex > 0 && dotIndex < fileName.length - 1) {
                fileName.substring(dotIndex + 1).lowercase(Locale.ROOT)
            } else {
                ""
            }

            // Matching is exact on the lowercased extension. Anything not listed, including an
            // empty extension, falls through to the PDF icon.
            when (extension) {
                "pdf" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_pdf)
                }

                "doc", "docx" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_word)
                }

                "jpg", "svg", "png", "bmp", "tiff" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_image)
                }

                "xlx", "xlsx" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_excel)
                }

                "ppt" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_powerpoint)
                }

                "html" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_html)
                }

                "txt" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_text)
                }

                "zip" -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_zip)
                }

                else -> {
                    binding.imgSelectedFile.setImageResource(R.drawable.ic_pdf)
                }
            }
        }

        // Only lock, unlock and watermark need text input. The watermark tool reuses etPassword as
        // its text field by swapping the hint. The native banner stays hidden in both branches.
        if (toolsName != getString(R.string.lock_pdf) && toolsName != getString(R.string.unlock_pdf) && toolsName != getString(
                R.string.add_watermark
            )
        ) {
            binding.etPassword.visibility = View.GONE
            binding.layoutWatermark.visibility = View.GONE
            binding.nativeBannerLayout.visibility = View.GONE
        } else {
            binding.etPassword.visibility = View.VISIBLE
            binding.nativeBannerLayout.visibility = View.GONE
            if (toolsName == getString(R.string.add_watermark)) {
                binding.etPassword.setHint(R.string.enter_watermark)
                binding.layoutWatermark.visibility = View.VISIBLE
                val fontList = ToolsListProvider.INSTANCE.getListFonts()
                // The font spinner is found by id, not through the binding.
                findViewById<Spinner>(R.id.fontFamilySpinner).adapter =
                    FontSpinnerAdapter(this, fontList)
            }
        }


        binding.backButton.setOnClickListener(SelectedFilesClickListener(this, 0))

        // The listener gets the file and fileSizeKB as computed above, so a failed copy passes
        // null and 0.0.
        binding.btnConvert.setOnClickListener(PdfProcessClickListener(this, fileSizeKB, file))
        // The observer follows the activity lifecycle, so results are delivered only while it is
        // at least started.
        viewModel.conversionResult.observe(this, SelectedFilesResultCallback(this))

        // Disabling itself first means the re-dispatched back press skips this callback and
        // reaches the next handler, or the default finish. The callback stays disabled afterwards.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Picks up any change to the stored count made while another screen was in front, such as
        // after a purchase or a conversion.
        remainingConversion = sharedPrefUtils.getInt("remaining_conversions", 3)
    }

    /**
     * Every view is read on the calling thread before the coroutine starts, so the IO job never
     * touches widgets. Size, opacity and rotation must be numeric strings, or toFloat throws
     * NumberFormatException. The color entry must be a form Color.parseColor accepts, or it throws
     * IllegalArgumentException. waterMarkQuality holds the position spinner's selection.
     */
    fun addWatermark(
        positionSpinner: Spinner,
        sizeSpinner: Spinner,
        colorSpinner: Spinner,
        opacitySpinner: Spinner,
        rotationSpinner: Spinner,
        watermark: EditText,
        inputFile: File
    ) {

        val waterMarkQuality = positionSpinner.selectedItem.toString()
        val waterMarkSize = sizeSpinner.selectedItem.toString().toFloat()
        val waterMarkColor = Color.parseColor(colorSpinner.selectedItem.toString())
        val waterMarkOpacity = opacitySpinner.selectedItem.toString().toFloat()
        val waterMarkRotation = rotationSpinner.selectedItem.toString().toFloat()
        val watermarkText = watermark.text.toString()

        // Runs the job on the IO dispatcher, passing the launched coroutine's own scope as its
        // receiver. The scope is created per call, so cancelling the activity does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            WatermarkPdfJob(this@SelectedFilesPreviewActivity, inputFile, watermarkText, waterMarkQuality, waterMarkSize, waterMarkColor, waterMarkOpacity, waterMarkRotation, null).invoke(this, null)
        }

    }

    /**
     * Creates a new Dialog on every call and overwrites the field. The field is lateinit, so this
     * must run before any code dismisses loadingDialog. It cannot be cancelled by back or an
     * outside tap. The transparent window background leaves only the layout's own drawing visible.
     */
    fun showLoadingDialog() {
        loadingDialog = Dialog(this)
        loadingDialog.setContentView(R.layout.dialog_loading)
        loadingDialog.setCancelable(false)
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.show()
    }

    /**
     * A limitReached of 0 selects the "file too large" texts. Any other value selects the "free
     * conversion limit reached" texts.
     */
    fun showLimitReachedDialog(limitReached: Int) {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_limit_reached, null)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // Only touches outside the dialog are blocked. The back key can still close it because
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false)

        val btnClose = dialogView.findViewById<ImageView>(R.id.img_close)
        val limitReachedText = dialogView.findViewById<TextView>(R.id.textLimitReached)
        val detailsText = dialogView.findViewById<TextView>(R.id.textDetails)
        val btnSubscribe = dialogView.findViewById<TextView>(R.id.btnSubscribe)

        // The title is set inside each branch, and the branch's value is the resource id for the
        // details text set just below.
        val message = if (limitReached == 0) {
            limitReachedText.text = getString(R.string.file_to_large)
            R.string.to_convert_large_file
        } else {
            limitReachedText.text = getString(R.string.limit_reaced)
            R.string.your_free_conversion_limit_has_reacehed_convert_unlimited_files_with_pro
        }
        detailsText.text = getString(message)

        btnClose.setOnClickListener(DialogDismissListener(dialog, 2))

        // Subscribe goes through the same listener class as the back button, with a different mode
        // argument.
        btnSubscribe.setOnClickListener(SelectedFilesClickListener(this, 1))

        dialog.show()
    }
}
