/*
 * Downloads an image from a URL string into the app's private files directory on the IO
 * dispatcher, then opens the preview screen with that file as the only selected image. The
 * selection is handed over through the shared ConverterUtil.selectedImages field, which is set
 * just before startActivity. The activity's loadingDialog is dismissed on both the success and the
 * failure path.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun ImageSelectionActivity.startImageDownload(url_input: String) {
    withContext(Dispatchers.IO) {
        try {
            val url = URL(url_input)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.getInputStream()

            // Names are only unique to the second, so two downloads finishing in the same second
            // write to the same file name.
            val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "File-$timestamp.jpg"

            // filesDir is app-internal storage, so no storage permission is involved.
            val imageFile = File(filesDir, imageFileName)
            val output = FileOutputStream(imageFile)
            val buffer = ByteArray(1024)
            var length: Int

            // read returns -1 at end of stream. Each pass copies up to 1024 bytes, so a 2500-byte
            // image takes reads of 1024, 1024 and 452.
            while (input.read(buffer).also { length = it } != -1) {
                output.write(buffer, 0, length)
            }

            output.close()
            input.close()

            val intent = Intent(applicationContext, ImagePreviewActivity::class.java)
            intent.putExtra("ToolName", toolName)
            val images: MutableList<ImageData> = ArrayList()
            images.add(ImageData(imageFile.absolutePath))

            // The list is replaced, not appended to, so any earlier selection is dropped.
            ConverterUtil.selectedImages = images

            loadingDialog.dismiss()
            startActivity(intent)
            imageFile

        } catch (e: Exception) {
            // Any failure in the URL, network or file write lands here: the dialog closes, a toast
            // says so and no preview starts.
            e.printStackTrace()
            loadingDialog.dismiss()
            // Toast needs a Looper thread, hence the switch to Main.
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, getString(R.string.invaled_url), Toast.LENGTH_SHORT).show()
            }
            null
        }
    }
}
