/*
 * Binds each ToolItem to a tile and decides what a tap on that tile does. The constructor caches
 * the stored conversion count, and onCreateViewHolder inflates a tile and builds a fresh
 * BillingModel, which must exist before any binding reads it. A tap on a tile that is not PDF to
 * JPG goes straight to ActionClickListener2. A tap on PDF to JPG first checks the plan and the
 * stored count, then either goes to ActionClickListener2 or opens OutOfDocsActivity. Tools are
 * identified by comparing the displayed title with localized string resources, and
 * launchFilePicker maps such a title to a MIME type for the caller's launcher.
 */
package app.tools

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActionClickListener2
import models.ToolItem
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.AppOpenManager
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

/**
 * The context must be non-null, because the init block and onCreateViewHolder dereference it with
 * !!. pickFileLauncher is owned and registered by the caller, which also receives the picked file.
 */
class ToolsAdapter(
    private val toolsList: List<ToolItem>,
    val context: Context?,
    private val pickFileLauncher: ActivityResultLauncher<Intent>
) : RecyclerView.Adapter<ToolViewHolder>() {

    /**
     * Delegates.notNull throws if this is read before it is assigned, so the init block below must
     * run first, and it does.
     */
    private var remainingConversion: Int by Delegates.notNull()
    lateinit var billingModel: BillingModel

    init {
        // Read once at construction, with a default of 3 when the key is absent, and never
        // refreshed here. The PDF to JPG click path reads the preference again instead of using
        // this cached value.
        remainingConversion = SharedPrefUtils(context!!).getInt("remaining_conversions", 3)
    }

    override fun getItemCount() = toolsList.size

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = toolsList[position]
        holder.icon.setImageResource(tool.iconRes)
        holder.title.text = tool.title

        // billingModel is lateinit. RecyclerView creates a holder through onCreateViewHolder
        // before it binds that holder, so the field is assigned by the time this runs.
        if (billingModel.isBasicPlan()) {
            holder.badge.visibility = View.INVISIBLE
        } else {
            holder.badge.visibility = if (remainingConversion > 0) View.INVISIBLE else View.INVISIBLE
        }

        // A new listener is built on every bind, so a recycled holder gets a listener for its
        // current tool. The IntRef starts at 1 and is passed along with the constant 2.
        val tileClick = ActionClickListener2(this, tool, Ref.IntRef().apply { element = 1 }, 2)
        holder.itemView.setOnClickListener {
            // A tile is ActionClickListener2 mode 2: permission first, then the tool name and the
            // file picker or image selection. PDF to JPG checks the free conversions left first.
            if (tool.title != context!!.resources.getString(R.string.pdf_to_jpg)) return@setOnClickListener tileClick.onClick(it)
            // The first matching branch wins, and the PDF to JPG branch is checked first.
            when (tool.title) {
                context!!.resources.getString(R.string.pdf_to_jpg) -> {
                    // If no current activity is recorded, the let block is skipped and the tap
                    // does nothing.
                    AppOpenManager.currentActivity?.let {
                        val preferences = SharedPrefUtils(it)
                        // Reads the live preference value rather than remainingConversion, so a
                        // count changed after this adapter was built is honoured. An absent key
                        // counts as 3.
                        val flag = preferences.getInt("remaining_conversions", 3)

                        // The basic plan bypasses the conversion count entirely.
                        if (billingModel.isBasicPlan()) {
                            tileClick.onClick(holder.itemView)
                        } else {
                            // Any positive count proceeds. For example, a stored 3 or 1 continues
                            // to the tool, while 0 or a negative value opens OutOfDocsActivity.
                            if (flag > 0) {
                                tileClick.onClick(holder.itemView)
                            } else {
                                val intent = Intent(
                                    it,
                                    OutOfDocsActivity::class.java
                                )
                                // The extra "conversion" carries a fixed label naming which tool
                                // ran out.
                                intent.putExtra("conversion", "PDF to JPG")
                                it.startActivity(intent)
                                // Finishing the current activity means that leaving
                                // OutOfDocsActivity does not return to it.
                                it.finish()
                            }
                        }
                    }
                }

                // Each branch from here on passes the title unchanged to launchFilePicker, which
                // converts it into a MIME filter.
                context.resources.getString(R.string.image_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.gif_to_jpg) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.gif_to_png) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.jpg_to_png) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.jpg_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.png_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_text) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_ppt) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_image) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_bmp) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_tiff) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_svg) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_html) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.pdf_to_zip) -> {
                    launchFilePicker(tool.title)
                }

                // Two different titles share one branch, and both reach launchFilePicker with the
                // title as given.
                context.resources.getString(R.string.pdf_to_doc), context.resources.getString(R.string.pdf_to_word) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.doc_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.doc_to_img) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.excel_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.ppt_to_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.lock_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.add_watermark) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.unlock_pdf) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.ppt_to_images) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.ocr) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.text_to_zip) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.excel_to_zip) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.html_to_zip) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.doc_to_jpg) -> {
                    launchFilePicker(tool.title)
                }

                context.resources.getString(R.string.ppt_to_doc) -> {
                    launchFilePicker(tool.title)
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself. Inflating with
     * the parent still applies the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tools, parent, false)
        // This replaces billingModel each time a holder is created. Every holder therefore reads
        // the most recently built model, and a null context throws here.
        billingModel = BillingModel(context!!)
        return ToolViewHolder(view)
    }

    /**
     * Builds an ACTION_GET_CONTENT request whose MIME type depends on which title matches, then
     * hands it to the caller's launcher, whose callback receives the result.
     */
    fun launchFilePicker(tool: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {

            // The branches are tested top to bottom and the first true one decides. For example,
            // the pdf_to_bmp title matches the first group and yields "application/pdf". If
            // context is null, every getString call yields null, no branch equals the non-null
            // title, and the type falls through to "text/plain".
            type = when {
                tool == context?.resources?.getString(R.string.pdf_to_jpg) ||
                        tool == context?.resources?.getString(R.string.pdf_to_text) ||
                        tool == context?.resources?.getString(R.string.pdf_to_ppt) ||
                        tool == context?.resources?.getString(R.string.pdf_to_image) ||
                        tool == context?.resources?.getString(R.string.pdf_to_bmp) ||
                        tool == context?.resources?.getString(R.string.pdf_to_tiff) ||
                        tool == context?.resources?.getString(R.string.pdf_to_svg) ||
                        tool == context?.resources?.getString(R.string.pdf_to_html) ||
                        tool == context?.resources?.getString(R.string.pdf_to_zip) ||
                        tool == context?.resources?.getString(R.string.pdf_to_doc) ||
                        tool == context?.resources?.getString(R.string.pdf_to_word) -> "application/pdf"

                // The DOC titles use the legacy Word type "application/msword" rather than the
                // Open XML document type.
                tool == context?.resources?.getString(R.string.doc_to_pdf) -> "application/msword"  // DOC → PDF
                tool == context?.resources?.getString(R.string.doc_to_ppt) -> "application/msword"    // DOC → PPT
                tool == context?.resources?.getString(R.string.doc_to_img) -> "application/msword"    // DOC → Images

                // Excel inputs are filtered to the Open XML spreadsheet type, while PowerPoint
                // inputs use the legacy "application/vnd.ms-powerpoint" type.
                tool == context?.resources?.getString(R.string.excel_to_pdf) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // Excel → PDF
                tool == context?.resources?.getString(R.string.ppt_to_pdf) -> "application/vnd.ms-powerpoint"  // PPT → PDF
                tool == context?.resources?.getString(R.string.lock_pdf) -> "application/pdf"         // Lock PDF
                tool == context?.resources?.getString(R.string.add_watermark) -> "application/pdf" // Add Watermark
                tool == context?.resources?.getString(R.string.unlock_pdf) -> "application/pdf"       // Unlock PDF
                tool == context?.resources?.getString(R.string.ppt_to_images) -> "application/vnd.ms-powerpoint" // PPT → Images
                tool == context?.resources?.getString(R.string.pdf_to_doc) -> "application/pdf" // PDF → DOC
                tool == context?.resources?.getString(R.string.ocr) -> "image/png" // OCR

                tool == context?.resources?.getString(R.string.text_to_zip) -> "text/plain"
                tool == context?.resources?.getString(R.string.excel_to_zip) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                tool == context?.resources?.getString(R.string.html_to_zip) -> "text/html"
                tool == context?.resources?.getString(R.string.doc_to_jpg) -> "application/msword"
                tool == context?.resources?.getString(R.string.ppt_to_doc) -> "application/vnd.ms-powerpoint"

                // Only image_to_pdf uses a wildcard and accepts any image subtype. The other image
                // tools each pin one concrete format.
                tool == context?.resources?.getString(R.string.image_to_pdf) -> "image/*"
                tool == context?.resources?.getString(R.string.jpg_to_png) -> "image/jpeg"
                tool == context?.resources?.getString(R.string.gif_to_png) -> "image/gif"
                tool == context?.resources?.getString(R.string.gif_to_jpg) -> "image/gif"
                tool == context?.resources?.getString(R.string.tiff_to_png) -> "image/tiff"
                tool == context?.resources?.getString(R.string.tiff_to_png) -> "image/tiff"
                tool == context?.resources?.getString(R.string.png_to_pdf) -> "image/png"
                tool == context?.resources?.getString(R.string.jpg_to_pdf) -> "image/jpeg"
                else -> "text/plain"
            }
            // CATEGORY_OPENABLE limits results to URIs that can be opened as streams through
            // ContentResolver.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // Wrapping the intent in a chooser makes the system show an app picker instead of choosing
        // a default handler.
        pickFileLauncher.launch(Intent.createChooser(intent, "Select  Document"))
    }

    /**
     * Returns true only when the title equals one of the listed string resources, and false for
     * every title when context is null. The list covers PDF to JPG and DOC to PPT. It does not
     * cover the image-to-image titles such as JPG to PNG, GIF to PNG or GIF to JPG.
     */
    fun isAcceptedTool(tool: String) = tool == context?.resources?.getString(R.string.pdf_to_jpg) ||
            tool == context?.resources?.getString(R.string.pdf_to_text) ||
            tool == context?.resources?.getString(R.string.pdf_to_ppt) ||
            tool == context?.resources?.getString(R.string.pdf_to_image) ||
            tool == context?.resources?.getString(R.string.pdf_to_bmp) ||
            tool == context?.resources?.getString(R.string.pdf_to_tiff) ||
            tool == context?.resources?.getString(R.string.pdf_to_svg) ||
            tool == context?.resources?.getString(R.string.pdf_to_html) ||
            tool == context?.resources?.getString(R.string.pdf_to_zip) ||
            tool == context?.resources?.getString(R.string.pdf_to_doc) ||
            tool == context?.resources?.getString(R.string.image_to_pdf) ||
            tool == context?.resources?.getString(R.string.pdf_to_word) ||
            tool == context?.resources?.getString(R.string.doc_to_pdf) ||
            tool == context?.resources?.getString(R.string.doc_to_img) ||
            tool == context?.resources?.getString(R.string.excel_to_pdf) ||
            tool == context?.resources?.getString(R.string.ppt_to_pdf) ||
            tool == context?.resources?.getString(R.string.doc_to_ppt) ||
            tool == context?.resources?.getString(R.string.lock_pdf) ||
            tool == context?.resources?.getString(R.string.add_watermark) ||
            tool == context?.resources?.getString(R.string.unlock_pdf) ||
            tool == context?.resources?.getString(R.string.ppt_to_images) ||
            tool == context?.resources?.getString(R.string.ocr) ||
            tool == context?.resources?.getString(R.string.text_to_zip) ||
            tool == context?.resources?.getString(R.string.excel_to_zip) ||
            tool == context?.resources?.getString(R.string.html_to_zip) ||
            tool == context?.resources?.getString(R.string.doc_to_jpg) ||
            tool == context?.resources?.getString(R.string.ppt_to_doc)

}
