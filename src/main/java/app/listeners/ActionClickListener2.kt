/*
 * Handles clicks for several unrelated screens: the integer mode picks the branch, and the three
 * untyped constructor arguments are cast to whatever that branch needs. Mode 0 checks a URL typed
 * into a dialog and starts an image download behind a loading dialog. Mode 2 sends a tool tap
 * either to a file picker or to the image selection screen, or updates a shared permission
 * counter. Mode 1 and every other mode run the same review-prompt logic, hosted by MainActivity
 * and by SavedFragment respectively. Each branch casts its arguments without checking, so the
 * caller must pass them in the order and types that branch expects.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import models.ToolItem
import app.tools.ToolsAdapter
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.net.URISyntaxException

/**
 * The meaning and type of first, second and third depend on mode. For example, mode 0 expects an
 * EditText (or null), an ImageSelectionActivity and an AlertDialog in that order, and a mismatch
 * throws ClassCastException when the view is clicked.
 */
public class ActionClickListener2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity: ImageSelectionActivity = second as ImageSelectionActivity
                val alertDialog: AlertDialog = third as AlertDialog
                // The text is used as typed, without trimming. A field holding only spaces
                // therefore passes the length check and is then rejected by URL parsing.
                val url = (first as android.widget.EditText?)?.text.toString()
                if (url.length > 0) {
                    try {
                    // A malformed URL or one that is no URI is refused before anything loads.
                    java.net.URL(url).toURI()
                    // The dialog is stored on the activity rather than in a local. It is made
                    // non-cancelable, so back presses and outside taps cannot close it while the
                    // download runs.
                    activity.loadingDialog = Dialog(activity)
                    activity.loadingDialog.setContentView(R.layout.dialog_loading)
                    activity.loadingDialog.setCancelable(false)
                    activity.loadingDialog.show()
                        // startImageDownload runs on the IO dispatcher and onClick does not wait
                        // for it. The URL dialog is therefore dismissed below while the download
                        // may still be running.
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.startImageDownload(url)
                        }
                        val message = "URI from URL: " + url
                        println(message)
                    } catch (e: MalformedURLException) {
                        // Reached when java.net.URL rejects the string, for example plain text
                        // such as photo.jpg with no protocol. No loading dialog has been created
                        // at this point.
                        Toast.makeText(
                            activity,
                            activity.getResources().getString(R.string.invaled_url),
                            0
                        ).show()
                        e.printStackTrace()
                    } catch (e: URISyntaxException) {
                        // Reached when the string parses as a URL but is not a valid URI, for
                        // example a path containing a space. As in the case above, the loading
                        // dialog was never shown.
                        Toast.makeText(
                            activity,
                            activity.getResources().getString(R.string.granted_url),
                            0
                        ).show()
                        e.printStackTrace()
                    }
                } else {
                    // Empty input only shows a hint toast, and no parsing is attempted.
                    Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.enter_valed_url),
                        0
                    ).show()
                }
                // The URL dialog is closed in every outcome: success, either parse failure, or
                // empty input.
                alertDialog.dismiss()
            }

            1 -> {
                val appDialog: androidx.appcompat.app.AlertDialog = first as androidx.appcompat.app.AlertDialog
                val mainActivity: MainActivity = second as MainActivity
                val txt: android.widget.TextView = third as android.widget.TextView
                // Dismissing first means the prompt is gone even if opening mail or the store
                // fails below.
                appDialog.dismiss()
                // The flag is written before either action is tried. The prompt therefore counts
                // as answered whichever option was tapped and whether or not the following intent
                // opens.
                mainActivity.sharedPreferences.setBoolean(StringsUtils.IS_REVIEWED, true)
                // isReviewed is set from the value read back from the preference store rather than
                // from a literal true.
                val reviewed: Boolean = mainActivity.sharedPreferences
                    .getBoolean(StringsUtils.IS_REVIEWED, false)
                mainActivity.isReviewed = reviewed
                // The branch is chosen by comparing the tapped view's visible text with the
                // localized give_feedback string. Any other text falls through to the store page.
                when (txt.getText().toString()) {
                    mainActivity.getResources().getString(R.string.give_feedback) -> {
                        try {
                            val displayMetrics = android.util.DisplayMetrics()
                            mainActivity.getWindowManager().getDefaultDisplay()
                                .getMetrics(displayMetrics)
                            // Computes the diagonal in inches: each side in pixels is divided by
                            // its dots per inch, then the two are combined by Pythagoras. A 1080
                            // by 2340 pixel screen at 400 dpi on both axes gives sides of 2.7 and
                            // 5.85 inches and a diagonal of about 6.443.
                            val diagonal = java.lang.Math.sqrt(
                                java.lang.Math.pow(
                                    (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(),
                                    2.0
                                ) + java.lang.Math.pow(
                                    (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(),
                                    2.0
                                )
                            )
                            // Rounds to one decimal place: 6.443 becomes 64.43, then 64, then 6.4.
                            val screenSize = Math.round(diagonal * 10.0) / 10.0
                            val displayLanguage: String = java.util.Locale.getDefault()
                                .getDisplayLanguage()
                            val product: String = Build.PRODUCT
                            val model: String = Build.MODEL
                            val brand: String = Build.BRAND
                            val display = screenSize.toString()
                            val type: String = Build.TYPE
                            val androidVersion: String = Build.VERSION.RELEASE
                            // The phone service is cast to TelephonyManager, and the country code
                            // is the ISO code of the network the device is currently on.
                            val phoneService: Any =
                                mainActivity.getSystemService("phone")
                            val countryCode: String =
                                (phoneService as android.telephony.TelephonyManager).getNetworkCountryIso()
                            val packageManager: android.content.pm.PackageManager =
                                mainActivity.getPackageManager()
                            val packageName: String =
                                mainActivity.getPackageName()
                            // If the package lookup fails, the report still goes out, with an
                            // empty version name.
                            var versionName = ""
                            try {
                                versionName =
                                    packageManager.getPackageInfo(packageName, 0).versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            val deviceInfo =
                                "Product: " + product + "\n Model: " + model + "\n Brand: " + brand + "\n Display: " + display + "\n Type: " + type + "\n Version_Android: " + androidVersion + "\n Language: " + displayLanguage + "\n Version Name: " + versionName + "\n Country Code: " + countryCode
                            val intent = android.content.Intent("android.intent.action.SEND")
                            intent.setType("text/plain")
                            intent.putExtra(
                                "android.intent.extra.EMAIL",
                                arrayOf<String>("feedback@mail.example")
                            )
                            intent.putExtra("android.intent.extra.SUBJECT", "PDF Converter Feedback")
                            // The intent is pinned to a single mail app package. If that package
                            // is not installed, startActivity throws, the catch only prints the
                            // trace, and no mail opens.
                            intent.setPackage("com.google.android.gm")
                            intent.putExtra("android.intent.extra.TEXT", deviceInfo)
                            mainActivity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        appDialog.dismiss()
                    }

                    else -> {
                        try {
                            // Any other text opens this app's store listing through a VIEW intent.
                            // If no app can handle it, the exception is only printed.
                            mainActivity.startActivity(
                                android.content.Intent(
                                    "android.intent.action.VIEW",
                                    android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker")
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            2 -> {
                // Here first is the adapter, second is the tapped tool, and third is a mutable
                // counter shared with the caller.
                val toolsAdapter: ToolsAdapter = first as ToolsAdapter
                val toolItem: ToolItem = second as ToolItem
                val intRef: Ref.IntRef = third as Ref.IntRef
                // Both plan branches below run the same steps, so the plan check does not change
                // what a tap does.
                val basicPlan: Boolean = toolsAdapter.billingModel.isBasicPlan()
                val toolName: String = toolItem.toolName
                // Whatever the plan, a tap with permissionBol false skips both returns and reaches
                // the counter update after this if/else. That update posts the counter's current
                // value and then increments it: a counter at 0 posts 0 and holds 1 afterwards, so
                // successive taps post 0, 1, 2.
                if (!basicPlan) {
                    // With permissionBol true, a tool the adapter accepts opens the file picker
                    // and its name is stored in ConverterUtil.toolsName. Any other tool starts
                    // ImageSelectionActivity with the name under the "ToolName" extra.
                    if (StringsUtils.permissionBol) {
                        when (toolsAdapter.isAcceptedTool(toolName)) {
                            true -> {
                                toolsAdapter.launchFilePicker(toolName)
                                ConverterUtil.toolsName = toolName
                            }

                            false -> {
                                val intent = android.content.Intent(
                                    toolsAdapter.context,
                                    ImageSelectionActivity::class.java
                                )
                                intent.putExtra("ToolName", toolName)
                                // The ?. call skips the launch without any message when the
                                // adapter's context is null.
                                toolsAdapter.context?.startActivity(intent)
                            }
                        }
                        // Returning here keeps a tap made with permission from also changing the
                        // permission counter.
                        return
                    }
                } else {
                    if (StringsUtils.permissionBol) {
                        when (toolsAdapter.isAcceptedTool(toolName)) {
                            true -> {
                                toolsAdapter.launchFilePicker(toolName)
                                ConverterUtil.toolsName = toolName
                            }

                            false -> {
                                val intent = android.content.Intent(
                                    toolsAdapter.context,
                                    ImageSelectionActivity::class.java
                                )
                                intent.putExtra("ToolName", toolName)
                                toolsAdapter.context?.startActivity(intent)
                            }
                        }
                        return
                    }
                }
                // Without permissions, signal the next permission request
                StringsUtils.permissions.value = intRef.element++
            }

            else -> {
                // Same review flow as mode 1, hosted by SavedFragment. The window, telephony
                // service and package manager come from requireActivity, which throws if the
                // fragment is detached; inside the try, that exception is caught and only printed.
                val appDialog: androidx.appcompat.app.AlertDialog = first as androidx.appcompat.app.AlertDialog
                val savedFragment: SavedFragment = second as SavedFragment
                val txt: android.widget.TextView = third as android.widget.TextView
                appDialog.dismiss()
                savedFragment.sharedPreferences.setBoolean(StringsUtils.IS_REVIEWED, true)
                val reviewed: Boolean =
                    savedFragment.sharedPreferences.getBoolean(StringsUtils.IS_REVIEWED, false)
                savedFragment.isReviewed = reviewed
                when (txt.getText().toString()) {
                    savedFragment.getResources().getString(R.string.give_feedback) -> {
                        try {
                            val displayMetrics = android.util.DisplayMetrics()
                            savedFragment.requireActivity()
                                .getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
                            val diagonal = java.lang.Math.sqrt(
                                java.lang.Math.pow(
                                    (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(),
                                    2.0
                                ) +
                                        java.lang.Math.pow(
                                            (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(),
                                            2.0
                                        )
                            )
                            val screenSize = Math.round(diagonal * 10.0) / 10.0
                            val displayLanguage: String = java.util.Locale.getDefault().getDisplayLanguage()
                            val product: String = Build.PRODUCT
                            val model: String = Build.MODEL
                            val brand: String = Build.BRAND
                            val display = screenSize.toString()
                            val type: String = Build.TYPE
                            val androidVersion: String = Build.VERSION.RELEASE
                            val phoneService: Any =
                                savedFragment.requireActivity().getSystemService("phone")
                            val countryCode =
                                (phoneService as android.telephony.TelephonyManager).getNetworkCountryIso()
                            var versionName = ""
                            try {
                                val packageInfo =
                                    savedFragment.requireActivity().getPackageManager()
                                        .getPackageInfo(
                                            savedFragment.requireContext().getPackageName(), 0
                                        )
                                versionName = packageInfo!!.versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            val deviceInfo =
                                "Product: " + product + "\n Model: " + model + "\n Brand: " + brand + "\n Display: " + display + "\n Type: " + type + "\n Version_Android: " + androidVersion + "\n Language: " + displayLanguage + "\n Version Name: " + versionName + "\n Country Code: " + countryCode
                            val intent = android.content.Intent("android.intent.action.SEND")
                            intent.setType("text/plain")
                            intent.putExtra(
                                "android.intent.extra.EMAIL",
                                arrayOf<String>("feedback@mail.example")
                            )
                            intent.putExtra("android.intent.extra.SUBJECT", "PDF Converter Feedback")
                            intent.setPackage("com.google.android.gm")
                            intent.putExtra("android.intent.extra.TEXT", deviceInfo)
                            // The intent is started from the fragment, so any failure here lands
                            // in the catch below and opens nothing.
                            savedFragment.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        appDialog.dismiss()
                    }

                    else -> {
                        try {
                            savedFragment.startActivity(
                                android.content.Intent(
                                    "android.intent.action.VIEW",
                                    android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker")
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
