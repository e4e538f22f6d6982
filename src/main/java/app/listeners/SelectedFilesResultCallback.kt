/*
 * Handles a conversion result for the selected-files preview, treating a non-null selectedImages
 * as success. On success it logs a success event named after the activity's tool and copies that
 * tool name into ConverterUtil.toolsName. It then closes the loading dialog and opens
 * ResultActivity with the images under "SelectedImages", without finishing the preview activity,
 * so that activity stays on the back stack. On failure it logs a failure event, shows the result's
 * error message as a toast and closes the dialog.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import results.ConversionResult
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs

class SelectedFilesResultCallback(
    private val activity: SelectedFilesPreviewActivity
) : Observer<ConversionResult> {
    public override fun onChanged(result: ConversionResult) {
        when (result.selectedImages != null) {
            true -> {
                FirebaseEventLogs.sendLog(
                    activity.toolsName + "_SUCCESS",
                    activity.toolsName + "_SUCCESS",
                    activity
                )
                val intent = Intent(activity.applicationContext, ResultActivity::class.java)
                ConverterUtil.toolsName = activity.toolsName
                intent.putExtra("SelectedImages", result.selectedImages)
                activity.loadingDialog.dismiss()
                activity.startActivity(intent)
            }

            false -> {
                FirebaseEventLogs.sendLog(
                    activity.toolsName + "_Failed",
                    activity.toolsName + "_Failed",
                    activity
                )
                Toast.makeText(activity, result.errorMessage, 0).show()
                activity.loadingDialog.dismiss()
            }
        }
    }
}
