/*
 * Reacts to each conversion result it observes by closing the activity's loading dialog, then
 * branching on whether selectedImages is present. A non-null list counts as success: a success
 * event named after the tool is logged, ResultActivity is started with the images under
 * "SelectedImages", and the preview activity finishes so it is gone from the back stack. Otherwise
 * a failure event is logged and the result's error message is shown as a toast, leaving the user
 * on the preview screen.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import results.ConversionResult
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs

class ImagePreviewResultCallback(
    private val activity: ImagePreviewActivity
) : Observer<ConversionResult> {
    public override fun onChanged(result: ConversionResult) {
        activity.loadingDialog.dismiss()
        when (result.selectedImages != null) {
            true -> {
                FirebaseEventLogs.sendLog(
                    activity.toolsName + "_SUCCESS",
                    activity.toolsName + "_SUCCESS",
                    activity
                )
                val intent = Intent(activity.applicationContext, ResultActivity::class.java)
                intent.putExtra("SelectedImages", result.selectedImages)
                activity.startActivity(intent)
                activity.finish()
            }

            false -> {
                FirebaseEventLogs.sendLog(
                    activity.toolsName + "_Failed",
                    activity.toolsName + "_Failed",
                    activity
                )
                Toast.makeText(activity, result.errorMessage, Toast.LENGTH_SHORT)
                    .show()
                activity.loadingDialog.dismiss()
            }
        }
    }
}
