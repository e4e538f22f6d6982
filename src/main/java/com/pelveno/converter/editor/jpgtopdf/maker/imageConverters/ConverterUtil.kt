/*
 * Converts between images and PDFs and edits PDFs on Android. It saves images as PNG or JPEG,
 * renders PDF pages to PNG, builds a PDF from images with a corner stamp, draws a text watermark
 * onto rendered pages, and adds or removes AES password protection. Each public operation starts a
 * coroutine on the IO dispatcher and writes a new timestamped file named by createOutputPath. It
 * then reports a FileProvider content URI string (authority packageName + ".provider") or a null
 * URI with a message through PdfCreationCallback. The singleton fields carry results between
 * calls: fileSizee holds the byte length of the latest output, and filePathP holds the URI of the
 * latest saved image.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.imageConverters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
import com.lowagie.text.pdf.PdfWriter
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.PdfCreationCallback
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.WatermarkDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ConverterUtil {
    /**
     * Set only by saveBitmapAsPng, to the content URI of the image it just wrote. convertImages
     * reports this value when its last image is saved. Nothing in this object clears it between
     * runs.
     */
    internal var filePathP: String? = null
    /**
     * Byte length of the most recently written output file. Every operation sets it just before
     * its success callback, from either the IO or the main thread, so callers read it inside that
     * callback.
     */
    var fileSizee: Long = 0
    /**
     * selectedImages, selectedFileUri and toolsName are not read by any code in this object.
     */
    var selectedImages: List<ImageData>? = null
    var selectedFileUri: Uri? = null
    var toolsName: String = ""
    /**
     * Writes the bitmap synchronously and, on success, updates filePathP and fileSizee. An
     * IOException is reported through the callback, but the caller is not told and carries on.
     * Other exception types are not caught here.
     */
    private fun saveBitmapAsPng(
        bitmap: Bitmap,
        outputPath: String,
        callback: PdfCreationCallback,
        context: Context
    ) {
        var outputStream: FileOutputStream? = null
        // runBlocking holds the calling thread (Glide's result callback in convertImages) until
        // the file is written, so filePathP is already set when that caller checks whether all
        // images are done.
        runBlocking(Dispatchers.IO) {
            try {
                val file = File(outputPath)
                outputStream = FileOutputStream(file)
                // A .png name gets PNG data and any other name JPEG; the quality matters for JPEG only.
                bitmap.compress(if (outputPath.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                outputStream!!.flush()
                // The URI is built before the stream closes in finally; the data is already
                // flushed on the line above.
                filePathP = FileProvider.getUriForFile(context, context.packageName + ".provider", file).toString()
                fileSizee = file.length()
            } catch (e: IOException) {
                callback.onPdfCreationComplete(null, e.message.toString())
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Every page is rasterised to a bitmap at one pixel per page unit, then re-embedded as an
     * image. The output keeps the page sizes but its pages no longer hold text or vector content.
     * The font is loaded from assets/fonts/<fontFamily> for each page.
     */
    fun addWatermarkToPDF(
        watermarkDataModel: WatermarkDataModel,
        context: Context,
        callback: PdfCreationCallback
    ) {
        val fontFamily = watermarkDataModel.fontFamily
        val fontSize = watermarkDataModel.fontSize
        val textColor = watermarkDataModel.textColor
        val rotationDegrees = watermarkDataModel.rotationDegrees
        val opacity = watermarkDataModel.opacity
        val watermarkText = watermarkDataModel.watermarkText
        val pdfFile = watermarkDataModel.pdfFile

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val outputFile = createOutputPath("watermarked",1,".pdf")
                val input = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                val renderer = PdfRenderer(input)
                val pdfDocument = android.graphics.pdf.PdfDocument()
                val pageCount = renderer.pageCount

                for (i in 0 until pageCount) {
                    val page = renderer.openPage(i)
                    val width = page.width
                    val height = page.height
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The bitmap starts fully transparent and nothing fills it first, so page
                    // areas the renderer leaves untouched stay transparent in the output.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)

                    // Add watermark
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/$fontFamily")
                    val paint = Paint().apply {
                        color = textColor
                        textSize = fontSize
                        this.typeface = Typeface.create(typeface, Typeface.NORMAL)
                        // opacity is scaled from 0..1 to a Paint alpha of 0..255, for example 0.5
                        // gives 127.
                        alpha = (opacity * 255).toInt()
                    }
                    // x centres the text width horizontally. y puts the baseline half a font size
                    // below the page middle, so the glyphs sit roughly centred. For example,
                    // height 842 and fontSize 40 give y = 441.
                    val x = (width - paint.measureText(watermarkText)) / 2
                    val y = (height + fontSize) / 2
                    canvas.save()
                    // Rotating around the page centre spins the centred text in place. save and
                    // restore keep the rotation from affecting later drawing on this canvas.
                    canvas.rotate(rotationDegrees, width / 2f, height / 2f)
                    canvas.drawText(watermarkText, x, y, paint)
                    canvas.restore()

                    // Add the page to the new PDF
                    val newPageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(width, height, i).create()
                    val newPage = pdfDocument.startPage(newPageInfo)
                    newPage.canvas.drawBitmap(bitmap, 0f, 0f, null)
                    pdfDocument.finishPage(newPage)

                    // Close the current page
                    page.close()
                }

                // All finished pages are written in one pass. If anything throws earlier, the
                // renderer and document are left open and the catch below reports the error.
                FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
                pdfDocument.close()
                renderer.close()
                fileSizee = outputFile.length()

                withContext(Dispatchers.Main){
                    callback.onPdfCreationComplete(FileProvider.getUriForFile(context, context.packageName + ".provider", outputFile).toString(), null)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the success path, this error callback runs on the IO thread, not on Main.
                callback.onPdfCreationComplete(null, "Error: ${e.message}")
            }
        }
    }


    /**
     * Glide loads each image asynchronously, and each result is saved with saveBitmapAsPng. index
     * counts completed saves and also numbers the output files. The success callback fires once
     * index equals the list size, and it reports only the last saved image's URI. A failed load
     * reports an error but does not advance index, so that run never reaches the success callback.
     * A null or empty list produces no callback at all.
     */
    fun convertImages(
        inputPaths: List<ImageData>?,
        extension: String,
        context: Context,
        callback: PdfCreationCallback
    ) {
        var index = 0
        CoroutineScope(Dispatchers.IO).launch {
            inputPaths?.forEach { imageData ->
                Glide.with(context)
                    .asBitmap()
                    .load(imageData.imagePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Names include a timestamp with one-second resolution, so index is
                            // what keeps files saved within the same second apart.
                            val outputFile = createOutputPath("image",index,extension).absolutePath
                            saveBitmapAsPng(resource, outputFile,callback,context)
                            index++
                            if (index == inputPaths.size) {
                                // With filePathP still null (no image saved yet in this process),
                                // an error message is sent instead of a URI.
                                filePathP?.let{
                                    callback.onPdfCreationComplete(it,null)
                                }?: callback.onPdfCreationComplete(null,"File path not initialized")
                            }
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            callback.onPdfCreationComplete(null, context.getString(R.string.response_failed))
                        }
                    })
            }
        }
    }

    /**
     * Renders every page to its own file, always encoded as PNG; extension only sets the file
     * name. The callback runs once, after the last page, with that page's URI and size. A document
     * with zero pages gets no callback. Failures while opening the file are not caught.
     */
    fun convertPdfToPng(extension: String, pdfFilePath: File, context: Context, callback: PdfCreationCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            println("pdfFilePath"+pdfFilePath.absolutePath)
            val input = ParcelFileDescriptor.open(pdfFilePath, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(input)
            val pageCount = renderer.pageCount
            for (i in 0 until pageCount) {
                    val page = renderer.openPage(i)
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The white fill makes transparent page areas come out white in the PNG, since
                    // render draws over whatever the bitmap already holds.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap,0f,0f,null)
                    page.render(bitmap,null,null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    page.close()
                    val file = createOutputPath("image", i, extension)
                    val root = file.absolutePath
                    try {
                        val outputStream = FileOutputStream(file)
                        // A write failure for one page is only logged, and the loop goes on to the
                        // next page.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        Log.v("Saved Image - ", root)
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                // Only the last page's file is reported. Earlier page files exist on disk but are
                // not returned.
                if (i+1 == pageCount){
                    withContext(Dispatchers.Main){
                        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file).toString()
                        fileSizee = file.length()
                        callback.onPdfCreationComplete(uri,null)
                    }
                }
            }
            renderer.close()
        }
    }

    /**
     * Loads every image synchronously with Glide's submit().get() and keeps the bitmaps. It writes
     * the PDF once the last index has been handled, one image per page. Each image is stretched to
     * fill a 1190 x 1684 page, twice A4's 595 x 842 points, so its aspect ratio is not kept. A
     * null or empty list yields neither a file nor a callback.
     */
    fun createPdfFromImages(inputPaths: List<ImageData>?, context: Context, callback: PdfCreationCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val pdfDocument = PdfDocument()
                val bitmaps: MutableList<Bitmap> = mutableListOf()
                val watermark = BitmapFactory.decodeResource(context.resources, R.drawable.watermark_pdf)
                val outputFile = createOutputPath("file",1,".pdf")

                // The stamp is scaled once to 200 x 120 and reused on every page.
                val watermarkBitmap = Bitmap.createScaledBitmap(watermark, 200, 120, true)
                inputPaths?.forEachIndexed { index, imageData ->
                    val bitmap = withContext(Dispatchers.IO) {
                        Glide.with(context)
                            .asBitmap()
                            .load(imageData.imagePath)
                            .submit()
                            .get()
                    }
                    println("bittt$ bitmap")
                    // A recycled bitmap is skipped. If the last item is the one skipped, the
                    // page-building block never runs, and no file or callback follows.
                    if (!bitmap.isRecycled) {
                        bitmaps.add(bitmap)

                        // Pages are built only when the item at the last index is handled.
                        if (index == inputPaths.size - 1) {
                            var pageNumber = 0
                            bitmaps.forEach { bitmap ->
                                pageNumber++
                                val pageInfo = PdfDocument.PageInfo.Builder(1190, 1684, pageNumber).create()
                                val page = pdfDocument.startPage(pageInfo)


                                val canvas: Canvas = page.canvas
                                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, pageInfo.pageWidth, pageInfo.pageHeight, true)

                                canvas.drawBitmap(resizedBitmap, 0f, 0f, null)
                                // The stamp sits 25 units in from the bottom-right corner: x =
                                // 1190 - 200 - 25 = 965 and y = 1684 - 120 - 25 = 1539.
                                canvas.drawBitmap(watermarkBitmap,(pageInfo.pageWidth - watermarkBitmap.width - 25).toFloat(), ((pageInfo.pageHeight - watermarkBitmap.height - 25).toFloat()), null)

                                pdfDocument.finishPage(page)
                            }

                            val output = File(outputFile.absolutePath)
                            val fileOutputStream = FileOutputStream(output)
                            pdfDocument.writeTo(fileOutputStream)
                            fileOutputStream.close()
                            pdfDocument.close()

                            withContext(Dispatchers.Main) {
                                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", outputFile).toString()
                                System.out.println("sizeeee:::"+outputFile.length())
                                fileSizee = outputFile.length()
                                callback.onPdfCreationComplete(uri,null)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // e.message may be null, in which case the callback receives a null message as
                // well as a null URI.
                callback.onPdfCreationComplete(null, e.message)
            }
        }
    }

    /**
     * Writes an AES-128 encrypted copy that uses the same password as both user and owner
     * password, and allows printing as the only permission. PdfStamper writes the output when
     * close() is called, so fileSizee is read only after that.
     */
    fun lockPdfWithPassword(pdfFilePath: File, password: String, callback: PdfCreationCallback, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val outputPdfPath = createOutputPath("lockedFile",1,".pdf")
                val reader = PdfReader(pdfFilePath.absolutePath)
                val stamper = PdfStamper(reader, FileOutputStream(outputPdfPath))
                val userPassword = password.toByteArray()
                val ownerPassword = password.toByteArray()

                stamper.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128)
                stamper.close()
                reader.close()
                fileSizee = outputPdfPath.length()

                withContext(Dispatchers.Main) {
                    callback.onPdfCreationComplete(FileProvider.getUriForFile(context, context.packageName + ".provider", outputPdfPath).toString(),null)
                }
            } catch (e: IOException) {
                // Error callbacks here run on the IO thread, while success is delivered on Main.
                callback.onPdfCreationComplete(null, "Error: ${e.message}")
                println("ErrorrrrrIOException: ${e.message}")
            } catch (e: Exception) {
                val message = "Error: ${e.message}"
                callback.onPdfCreationComplete(null, message)
                println("ErrorrrrrException: $message")
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the encrypted file with the given password and writes a copy through PdfStamper. A
     * wrong password is caught first as BadPasswordException, so it gets its own fixed message
     * instead of the generic ones below.
     */
    fun unlockPdfWithPassword(encryptedPdfFilePath: File, password: String, callback: PdfCreationCallback, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val outputPdfPath = createOutputPath("unlocked_file",1,".pdf")
                val reader = PdfReader(encryptedPdfFilePath.absolutePath,password.toByteArray())
                val stamper = PdfStamper(reader, FileOutputStream(outputPdfPath))
                stamper.close()
                reader.close()
                fileSizee = outputPdfPath.length()
                withContext(Dispatchers.Main) {
                    callback.onPdfCreationComplete(FileProvider.getUriForFile(context, context.packageName + ".provider", outputPdfPath).toString(),null)
                }
            } catch (e: BadPasswordException) {
                callback.onPdfCreationComplete(null, "Error: Incorrect password.")
            } catch (e: IOException) {
                callback.onPdfCreationComplete(null, "Error: ${e.message}")
                println("ErrorrrrrIOException: ${e.message}")
            } catch (e: Exception) {
                callback.onPdfCreationComplete(null, "Error: ${e.message}")
                println("ErrorrrrrException: ${e.message}")
            }
        }
    }

    /**
     * Builds, but does not create, a file in the PDFConverter folder under the public Documents
     * directory, creating the folder if it is missing. For example, ("image", 2, ".png") gives
     * image_<timestamp>_2.png. The extension must include its dot. The same name and index
     * requested within the same second return the same path, so the later write replaces the
     * earlier file.
     */
    fun createOutputPath(name: String, index: Int, extension: String): File {
        val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val directory = File(rootDir, "PDFConverter")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // Second-level resolution, as used in every output file name.
        val timeStamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())
        val fileName = "${name}_${timeStamp}_${index}$extension"
        return File(directory, fileName)
    }
}
