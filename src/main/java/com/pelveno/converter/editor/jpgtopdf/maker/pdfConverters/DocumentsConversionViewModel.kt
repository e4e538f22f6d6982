/*
 * Runs document conversions chosen by a tool name, either on the device through ConverterUtil or
 * on a remote service through ConverterRepository, and publishes each outcome as a path or an
 * error message on conversionResult. convertPDF compares toolsName with string resources and picks
 * a branch. Remote branches hand the returned URL to downloadAndSaveFile, which saves the file
 * under the public Documents/PDFConverter folder. The flags ifPPT and ifPptToDoc carry state into
 * that asynchronous download, so a PPT-to-PDF result can be rendered to images or sent out again
 * as PDF-to-DOC. Local converters report back through onPdfCreationComplete.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import results.postConversionResult
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.api.ConverterRepository
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ConversionData
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imagesToolsViewModels.BaseConversionViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import results.ConversionResult

class DocumentsConversionViewModel : BaseConversionViewModel(), PdfCreationCallback {
    /**
     * Set by convertPDF before any branch runs, and read later by pdfToDoc and by the chained
     * paths in downloadAndSaveFile; reading it before convertPDF has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextt: Context
    /**
     * Set to true by the ppt_to_images branch just before its download, so the downloaded PDF is
     * rendered to PNG pages rather than published; downloadAndSaveFile clears it once that render
     * is launched.
     */
    var ifPPT = false
    /**
     * Set by the ppt_to_doc branch before its request, so the downloaded PDF is passed to pdfToDoc
     * rather than published; pdfToDoc clears it after sending the second request.
     */
    var ifPptToDoc = false


    /**
     * Downloads the converted file at url into Documents/PDFConverter and then publishes it,
     * renders it, or re-converts it, depending on ifPPT and ifPptToDoc; every failure ends as a
     * ConversionResult with a null path and a message.
     */
    private fun downloadAndSaveFile(url: String) {
        println("URLLLLLL$url")
        var fileExtension: String

        // The extension is everything after the last dot, so ".../out.pdf" yields "pdf" and the
        // file is saved as file_<millis>.pdf; a URL with no dot is used whole as the extension.
        val dotIndex = url.lastIndexOf(".")

        fileExtension = if (dotIndex != -1) {
            url.substring(dotIndex + 1, url.length)
        } else {
            url
        }
        // Get the directory in the Documents folder
        val documentsDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFConverter")

        // Ensure the directory exists
        documentsDir.mkdirs()

        // Create the file object with a filename
        val fileName = "file_${System.currentTimeMillis()}.$fileExtension"
        // The millisecond timestamp in the name keeps repeated downloads from overwriting each
        // other, unless two start within the same millisecond.
        val file: File = File(documentsDir, fileName)

        // Launch a coroutine to perform the files downloading in the background
        CoroutineScope(Dispatchers.IO).launch {
            // The work runs on the IO dispatcher in a fresh scope, so this method returns at once,
            // and callers learn the result only by observing conversionResult.
            try {
                // Open a connection to the URL
                val url1 = URL(url)
                val connection = url1.openConnection() as HttpURLConnection
                // Only the connect phase is bounded, at 50 seconds; no read timeout is set here.
                connection.connectTimeout = 50000

                // Get the input stream
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    // An already buffered stream is reused, and any other stream is wrapped with
                    // an 8 KB buffer.
                    val bufferedInputStream =
                        if (inputStream is BufferedInputStream) inputStream else BufferedInputStream(
                            inputStream,
                            8192
                        )

                    val output = FileOutputStream(file)
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream,
                    // writing only the bytesRead actually filled each time.
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    try {
                        while (bufferedInputStream.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                        }

                        // This branch runs only after the whole body is on disk, so every path
                        // below works with a complete file.
                        if (ifPPT) {

                            // The render runs in its own coroutine, with this view model as the
                            // callback, so pages reach conversionResult through
                            // onPdfCreationComplete. The flag is cleared as soon as the render is
                            // launched, which lets the next download publish normally.
                            CoroutineScope(Dispatchers.IO).launch {
                                ConverterUtil.convertPdfToPng(".png", file, contextt, this@DocumentsConversionViewModel)
                            }
                            ifPPT = false
                        } else if (ifPptToDoc) {
                            // The downloaded PDF is converted again, this time to DOC
                            println("filecreatedpdf: $file")
                            // pdfToDoc is posted to the main looper with a 2000 ms delay rather
                            // than called here, and ifPptToDoc stays true until pdfToDoc runs.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    pdfToDoc(contextt, file)
                                }, 2000)

                        } else {

                            // The size goes into the shared ConverterUtil.fileSizee before the
                            // path is posted, so an observer that reacts to the path can read it.
                            ConverterUtil.fileSizee = file.length()
                            conversionResult.postValue(
                                ConversionResult(
                                    file.absolutePath,
                                    null
                                )
                            )
                        }

                    } catch (e: IOException) {
                        // A copy that breaks off leaves no partial file; the error is published below.
                        file.delete()
                        // Rethrowing sends the failure to the outer catch clauses, which publish
                        // the message.
                        throw e
                    } finally {
                        // Both streams are closed whether the copy succeeded or failed.
                        output.close()
                        bufferedInputStream.close()
                    }

                } else {
                    // Handle HTTP errors
                    withContext(Dispatchers.Main) {
                        // The status code is read again here; the connection has already received
                        // it, so no new request is made.
                        val errorMessage = "HTTP Error: ${connection.responseCode}"
                        conversionResult.postValue(ConversionResult(null, errorMessage))
                    }
                }
            } catch (e: SSLException) {
                // Handle SSL errors
                e.printStackTrace()
                // SSLException and UnknownHostException are subclasses of IOException, so they
                // must be caught before the general Exception clause, or these specific messages
                // would never be produced.
                withContext(Dispatchers.Main) {
                    val errorMessage = "SSL Error: ${e.message}"
                    conversionResult.postValue(
                        ConversionResult(
                            null,
                            errorMessage
                        )
                    )
                }
            } catch (e: UnknownHostException) {
                // Handle host unreachable error
                withContext(Dispatchers.Main) {
                    // Published through the shared postConversionResult helper rather than by a
                    // direct postValue like the other clauses.
                    val errorMessage = "Host Unreachable"
                    postConversionResult(null, errorMessage, conversionResult)
                }
            } catch (e: Exception) {
                // Handle other errors
                e.printStackTrace()
                // Update UI on the main thread
                withContext(Dispatchers.Main) {
                    val errorMessage = "Error: ${e.localizedMessage}"
                    conversionResult.postValue(
                        ConversionResult(
                            null,
                            errorMessage
                        )
                    )
                }
            }

        }

    }


    override fun convert(conversionData: ConversionData, context: Context) {
    }

    /**
     * Sends the PDF at file to the remote pdf-to-doc conversion and downloads the result. The
     * repository is built from contextt, while the connectivity check uses the context argument.
     * Without a connection it publishes "No Internet" and leaves ifPptToDoc set.
     */
    internal fun pdfToDoc(context: Context, file: File) {

        val repository = ConverterRepository(
            contextt
        )
        if (isInternetAvailable(context)) {
            // The callback receives the URL of the converted file and passes it to
            // downloadAndSaveFile.
            repository.sendApiKeyRequest("pdf", "doc", file) { str ->

                downloadAndSaveFile(str)
            }
            // Cleared once the request is issued, so later downloads in this view model take the
            // plain publish path unless the flag is set again.
            ifPptToDoc = false
        } else {
            postConversionResult(
                null,
                "No Internet",
                conversionResult
            )
        }
    }


    /**
     * Runs the conversion named by toolsName on the file in conversionData. Local tools go through
     * ConverterUtil with this view model as the callback, and remote tools go through
     * ConverterRepository followed by a download. The outputPath value is used only by the lock
     * and unlock tools.
     */
    override fun convertPDF(conversionData: ConversionFilesModel, context: Context) {
        val pdfFilePath: File = conversionData.pdfFilePath
        val toolsName: String = conversionData.toolsName
        val outputPath: String = conversionData.outputPath
        val repository = ConverterRepository(context)
        // Stored before dispatching, because pdfToDoc and the chained paths in downloadAndSaveFile
        // read contextt after this call has returned.
        contextt = context

        // when runs only the first branch whose resource string equals toolsName. If
        // context.resources is null, every comparison is against null and no branch runs.
        when {
            toolsName == context.resources?.getString(R.string.pdf_to_jpg) -> {

                // The extension string picks the output format of the page rendering; the outcome
                // arrives through onPdfCreationComplete.
                ConverterUtil.convertPdfToPng(".jpg", pdfFilePath, context, this)
            }

            // In this group of branches the request is sent first and connectivity is checked only
            // inside the callback, before the download. The branches from pdf_to_word onward check
            // before sending anything.
            toolsName == context.resources?.getString(R.string.pdf_to_text) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "txt",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",
                            conversionResult
                        )
                    }
                }
            }

            toolsName == context.resources?.getString(R.string.pdf_to_ppt) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "pptx",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",

                            conversionResult
                        )
                    }
                }

            }

            toolsName == context.resources?.getString(R.string.pdf_to_image) -> {

                ConverterUtil.convertPdfToPng(".png", pdfFilePath, context, this)
            }

            toolsName == context.resources?.getString(R.string.pdf_to_bmp) -> {

                ConverterUtil.convertPdfToPng(".bmp", pdfFilePath, context, this)
            }

            toolsName == context.resources?.getString(R.string.pdf_to_tiff) -> {
                ConverterUtil.convertPdfToPng(".tiff", pdfFilePath, context, this)

            }

            toolsName == context.resources?.getString(R.string.pdf_to_svg) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "svg",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",

                            conversionResult
                        )
                    }
                }

            }

            toolsName == context.resources?.getString(R.string.pdf_to_html) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "html",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",

                            conversionResult
                        )
                    }
                }

            }

            toolsName == context.resources?.getString(R.string.pdf_to_zip) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "zip",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",

                            conversionResult
                        )
                    }
                }

            }

            toolsName == context.resources?.getString(R.string.pdf_to_doc) -> {
                repository.sendApiKeyRequest(
                    "pdf",
                    "doc",
                    pdfFilePath
                ) { str ->
                    if (isInternetAvailable(context)) {
                        downloadAndSaveFile(str)
                    } else {
                        postConversionResult(
                            null,
                            "No Internet",

                            conversionResult
                        )
                    }
                }

            }

            toolsName == context.resources?.getString(R.string.image_to_pdf) -> {
                // A single-file list of ImageData is built from the input path, so this tool makes
                // a one-page PDF from one image.
                ConverterUtil.createPdfFromImages(listOf(ImageData(pdfFilePath.absolutePath)), context, this)
            }

            toolsName == context.resources?.getString(R.string.pdf_to_word) -> {
                // Here the connection is checked before the request, so without a connection no
                // request is sent and "No Internet" is published at once.
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("pdf", "doc", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.doc_to_img) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("doc", "jpeg", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.doc_to_ppt) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("doc", "pptx", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.pdf_to_image) -> {
                ConverterUtil.convertPdfToPng(".jpg", pdfFilePath, context, this)

            }

            toolsName == context.resources?.getString(R.string.doc_to_pdf) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("doc", "pdf", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.excel_to_pdf) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("xlsx", "pdf", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.svg_to_pdf) -> {

            }

            toolsName == context.resources?.getString(R.string.tiff_to_pdf) -> {

            }

            toolsName == context.resources?.getString(R.string.bmp_to_pdf) -> {

            }

            toolsName == context.resources?.getString(R.string.ppt_to_pdf) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("ppt", "pdf", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.png_to_pdf) -> {

            }

            toolsName == context.resources?.getString(R.string.jpg_to_pdf) -> {

            }

            toolsName == context.resources?.getString(R.string.lock_pdf) -> {
                // The result is written to outputPath and reported through onPdfCreationComplete.
                ConverterUtil.lockPdfWithPassword(pdfFilePath, outputPath, this, context)
            }

            toolsName == context.resources?.getString(R.string.add_watermark) -> {
            }

            toolsName == context.resources?.getString(R.string.unlock_pdf) -> {

                // Same flow as locking: the output goes to outputPath and the result arrives
                // through the callback.
                ConverterUtil.unlockPdfWithPassword(pdfFilePath, outputPath, this, context)
            }

            toolsName == context.resources?.getString(R.string.ppt_to_images) -> {

                if (isInternetAvailable(context)) {
                    // The file is converted to PDF on the server and then rendered to PNG pages on
                    // the device once downloadAndSaveFile sees ifPPT.
                    repository.sendApiKeyRequest("ppt", "pdf", pdfFilePath) { str ->
                        ifPPT = true
                        // ifPPT is set just before this call, and downloadAndSaveFile reads it
                        // only inside its background coroutine, after the body has been copied.
                        downloadAndSaveFile(str)
                        contextt = context
                    }
                } else {
                    postConversionResult(
                        null,
                        "No Internet",
                        conversionResult
                    )
                }

            }

            toolsName == context.resources?.getString(R.string.pdf_to_doc) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("pdf", "doc", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }
            }

            toolsName == context.resources?.getString(R.string.ocr) -> {

                if (isInternetAvailable(context)) {
                    // The input is sent to the service as "png" and comes back as text, which is
                    // saved and published like any other download.
                    repository.sendApiKeyRequest("png", "txt", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }


            }

            toolsName == context.resources?.getString(R.string.jpg_to_png) -> {

            }

            toolsName == context.resources?.getString(R.string.gif_to_png) -> {

            }

            toolsName == context.resources?.getString(R.string.gif_to_jpg) -> {

            }

            toolsName == context.resources?.getString(R.string.tiff_to_png) -> {

            }

            toolsName == context.resources?.getString(R.string.tiff_to_jpg) -> {

            }

            toolsName == context.resources?.getString(R.string.text_to_zip) -> {

                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("text", "zip", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }


            }

            toolsName == context.resources?.getString(R.string.excel_to_zip) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("xlsx", "zip", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }


            }

            toolsName == context.resources?.getString(R.string.html_to_zip) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("html", "zip", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }


            }

            toolsName == context.resources?.getString(R.string.doc_to_jpg) -> {
                if (isInternetAvailable(context)) {
                    repository.sendApiKeyRequest("doc", "jpeg", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }


            }

            toolsName == context.resources?.getString(R.string.ppt_to_doc) -> {

                if (isInternetAvailable(context)) {
                    // The flag is set before the request so it is already true when the downloaded
                    // PDF reaches the branch check in downloadAndSaveFile.
                    ifPptToDoc = true
                    // Only the first step, PPT to PDF, happens here; the DOC step is started from
                    // downloadAndSaveFile through pdfToDoc.
                    repository.sendApiKeyRequest("ppt", "pdf", pdfFilePath) { str ->
                        downloadAndSaveFile(str)
                    }
                } else {
                    postConversionResult(null, "No Internet", conversionResult)
                }

            }


        }
    }

    /**
     * Runs the watermarking on the IO dispatcher; the result reaches conversionResult through
     * onPdfCreationComplete.
     */
    override fun watermarkPDF(watermarkData: WatermarkDataModel, context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            ConverterUtil.addWatermarkToPDF(watermarkData, context, this@DocumentsConversionViewModel)

        }
    }

    /**
     * Turns a ConverterUtil callback into a ConversionResult on conversionResult, with result as
     * the path and message as the error.
     */
    override fun onPdfCreationComplete(result: String?, message: String?) {
        postConversionResult(
            result,
            message,
            conversionResult
        )    }

    /**
     * Returns false as soon as any lookup gives null. From API 23 on, it checks whether the active
     * network reports NET_CAPABILITY_INTERNET; on older releases it reads isConnected from the
     * active NetworkInfo.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network means no connection, so false is returned before any capabilities
            // are queried.
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            // NetworkInfo is deprecated, but it is the only route available below API 23; the
            // suppression keeps that branch free of warnings.
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            networkInfo.isConnected
        }
    }

}
