// Stand-in for the bundled PDF viewer library's renderer: draws each page with android.graphics.pdf.PdfRenderer.
package pdfrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import callbacks.PageCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import pdfquality.PdfQuality
import android.graphics.pdf.PdfRenderer as PlatformRenderer

/** Holds the viewer's settings and the open document; the loader renders pages on [dispatcher]. */
class PdfRenderer(context: Context, scope: CoroutineScope) {
    @JvmField var quality = PdfQuality.QUALITY_1440
    @JvmField var listener: PageCallback? = null
    @JvmField var dispatcher: CoroutineDispatcher = Dispatchers.IO
    /** Pinch zoom on or off, and the largest zoom. */
    var enabled = false
    var scale = 1f
    private var document: PlatformRenderer? = null

    var pageCount = 0
        private set

    /** Takes over [file] (closed with the document). Throws SecurityException for a password-protected PDF, IOException for a damaged one. */
    @Synchronized
    fun open(file: ParcelFileDescriptor) {
        close()
        document = PlatformRenderer(file).also { pageCount = it.pageCount }
    }

    /** [quality] pixels wide on white; null once closed. Synchronized: the platform renderer opens one page at a time. */
    @Synchronized
    fun render(index: Int): Bitmap? {
        val page = document?.openPage(index) ?: return null
        return page.use {
            Bitmap.createBitmap(quality.width, quality.width * it.height / it.width, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                it.render(this, null, null, PlatformRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }

    @Synchronized
    fun close() {
        document?.close()
        document = null
    }
}
