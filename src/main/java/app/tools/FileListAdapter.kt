/*
 * Displays a list of files as RecyclerView rows, each showing the name, the size in megabytes, a
 * relative age and an icon chosen by extension. For users without the basic plan who have a
 * network, every third row also shows a native ad banner. Data comes in through setFiles, which
 * builds FileItem entries from File objects, or through updateData, which takes ready-made items.
 * Both clear and refill the shared files list, then redraw the whole list. A row click goes to
 * ActionClickListener with code 3, and the options button goes to FileMenuClickListener with the
 * row position.
 */
package app.tools

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.listeners.ActionClickListener

import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.NativeAdsClass

import models.FileItem

import java.io.File

class FileListAdapter(
    @JvmField val files: MutableList<FileItem>,
    @JvmField val context: Context,
    activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Queried on every bind, so a change of plan takes effect the next time a row is rebound.
     */
    private val billingModel = BillingModel(context)
    private val nativeAdsClass = NativeAdsClass(context, activity)
    /**
     * Returns the lowercased text after the last dot, or an empty string when there is no dot, the
     * dot is the first character, or the dot is the last character; for example "Report.PDF" gives
     * "pdf", while ".nomedia" and "draft." both give "".
     */
    companion object { @JvmStatic fun fileExtension(fileName: String): String {
        val dotIndex: Int = fileName.lastIndexOf(".") // index of dot
        return if (dotIndex > 0 && dotIndex < fileName.length - 1)
            fileName.substring(dotIndex + 1).lowercase()
        // substring after dot fileName passed.
        else "" // returns ""
    } }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_show_files, parent, false)
        return SavedFileViewHolder(view)
    }

    /**
     * Replaces the adapter's files with the given list and refreshes the view.
     */

    fun setFiles(list: List<File>) {
        // The list is cleared before the new items are built, so if a FileProvider lookup throws,
        // the adapter is left empty and no redraw is requested.
        files.clear()
        files.addAll(list.map { file ->
            FileItem(
                file = file,
                fileName = file.name,
                fileSize = file.length().toString(),
                dateModified = file.lastModified().toString(),
                uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file).toString()
            )
        })
        notifyDataSetChanged()
    }

    /** Shows [list] in place of the current files; when [isEmpty], tells the user [emptyText]. */
    fun updateData(list: MutableList<FileItem>, context: Context, isEmpty: Boolean, emptyText: String) {
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
        // The toast comes after the refresh and uses the context passed in, not the adapter's own
        // context.
        if (isEmpty) Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder being the only source of holders.
        val fileViewHolder = holder as SavedFileViewHolder

        // Check if the position is within the list size
        if (position >= 0 && position < files.size) {
            val item: FileItem = files[position]
            val fileName = item.name
            fileViewHolder.name.text = fileName

            // Handle file size conversion
            val fileSizeInBytes = item.size.toLongOrNull() ?: 0L
            val fileSizeInMB = fileSizeInBytes.toDouble() / (1024 * 1024)
            fileViewHolder.size.text = String.format("%.2f MB", fileSizeInMB) // Example: 1.50 MB

            // Convert the lastModified time to a readable format
            val lastModified = item.date.toLongOrNull() ?: 0L
            val currentTime = System.currentTimeMillis()
            val differenceInMillis = currentTime - lastModified
            val differenceInSeconds = (differenceInMillis / 1000).toInt()
            val differenceInMinutes = differenceInSeconds / 60
            val differenceInHours = differenceInMinutes / 60
            val differenceInDays = differenceInHours / 24

            // The largest unit that is non-zero wins, so seconds are shown only for ages under one
            // minute.
            val timeAgo = when {
                differenceInDays > 0 -> "$differenceInDays days ago"
                differenceInHours > 0 -> "$differenceInHours hours ago"
                differenceInMinutes > 0 -> "$differenceInMinutes minutes ago"
                else -> "$differenceInSeconds seconds ago"
            }
            fileViewHolder.date.text = timeAgo // Shows a relative time (e.g., "5 minutes ago")

            // Set image based on file extension
            val ext: String = fileExtension(item.name)
            // Any extension not listed here, including "pdf" and the empty string, falls back to
            // the PDF icon.
            when (ext) {
                "jpg", "png", "bmp", "svg", "tiff" -> fileViewHolder.image.setImageResource(R.drawable.ic_image)
                "html" -> fileViewHolder.image.setImageResource(R.drawable.ic_html)
                "doc", "docx" -> fileViewHolder.image.setImageResource(R.drawable.ic_word)
                "ppt" -> fileViewHolder.image.setImageResource(R.drawable.ic_powerpoint)
                "txt" -> fileViewHolder.image.setImageResource(R.drawable.ic_text)
                "zip" -> fileViewHolder.image.setImageResource(R.drawable.ic_zip)
                else -> fileViewHolder.image.setImageResource(R.drawable.ic_pdf)
            }

            // Handle visibility of banner layout based on the billing plan and internet connection
            val isRemoveAds = billingModel.isBasicPlan

            // Visibility is set in every branch because holders are recycled; without this, a
            // banner shown for an earlier row would stay visible on a reused row.
            if (isRemoveAds.not()) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With zero-based positions, (position + 1) % 3 == 0 holds at positions 2, 5 and
                // 8, which is every third row.
                if (connectivityManager.activeNetworkInfo != null && (position + 1) % 3 == 0) {
                    fileViewHolder.bannerLayout.visibility = View.VISIBLE
                    // The ad is requested again each time such a row is bound.
                    nativeAdsClass.loadNativeBannerAd(fileViewHolder.bannerLayout)
                } else {
                    fileViewHolder.bannerLayout.visibility = View.GONE
                }
            } else {
                fileViewHolder.bannerLayout.visibility = View.GONE
            }

            // Set click listeners
            fileViewHolder.layout.setOnClickListener(ActionClickListener(this@FileListAdapter, 3, item))
            // Both listeners are replaced on every bind so that a recycled holder acts on its
            // current item; the menu listener captures the position as it was at bind time.
            fileViewHolder.moreOptions.setOnClickListener(
                FileMenuClickListener(this@FileListAdapter, position, item)
            )
        }
    }

}
