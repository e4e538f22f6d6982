// Stand-in for the bundled PDF viewer library's loader: opens a PDF and shows its pages in a vertical ZoomRecyclerView.
package pdfload

import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.RenderCallback
import com.zenrobex.pdfviewer.view.ZoomableLinearLayoutManager
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdfrender.PdfRenderer
import zoom.ZoomRecyclerView

class PdfLoader(
    private val renderer: PdfRenderer,
    private val rootView: ViewGroup,
    private val scope: CoroutineScope,
    private val errorListener: RenderCallback,
) {
    private var shownPage = 0

    /** [uri]: content:// or file://, or a bare path. A failure goes to the error listener; the document closes with [scope]. */
    fun load(uri: Uri) {
        scope.coroutineContext[Job]?.invokeOnCompletion { renderer.close() }
        scope.launch {
            try {
                withContext(renderer.dispatcher) {
                    val file = if (uri.scheme == null || uri.scheme == "file") {
                        ParcelFileDescriptor.open(File(uri.path.orEmpty()), ParcelFileDescriptor.MODE_READ_ONLY)
                    } else {
                        rootView.context.contentResolver.openFileDescriptor(uri, "r") ?: throw FileNotFoundException("$uri")
                    }
                    renderer.open(file) // a failed open closes the file itself
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorListener.onLoadError(e)
                return@launch
            }
            show()
        }
    }

    private fun show() {
        val list = ZoomRecyclerView(rootView.context)
        list.zoomEnabled = renderer.enabled
        list.maxScale = renderer.scale
        list.layoutManager = ZoomableLinearLayoutManager(RecyclerView.VERTICAL)
        list.adapter = PageAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val first = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (first >= 0) report(first + 1)
            }
        })
        rootView.addView(list, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        report(1)
    }

    private fun report(page: Int) {
        if (page == shownPage) return
        shownPage = page
        renderer.listener?.onPageChanged(page, renderer.pageCount)
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = renderer.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            image.adjustViewBounds = true
            image.setPadding(0, 0, 0, 8)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.tag = position
            image.setImageBitmap(null)
            image.minimumHeight = image.resources.displayMetrics.widthPixels * 1414 / 1000 // an A4 page's height until drawn
            scope.launch {
                val bitmap = withContext(renderer.dispatcher) { renderer.render(position) }
                if (image.tag == position && bitmap != null) {
                    image.minimumHeight = 0
                    image.setImageBitmap(bitmap)
                }
            }
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) = (holder.itemView as ImageView).setImageBitmap(null)
    }
}
