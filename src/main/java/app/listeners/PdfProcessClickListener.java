/*
 * Checks the input for one PDF tool action on the selected-files screen and starts it when the
 * button is clicked. The tool is identified by comparing toolsName with the lock, unlock and
 * add-watermark string resources. Lock and unlock need text in etPassword and launch one job,
 * watermark needs text and calls addWatermark with the spinner values, and every other tool
 * launches a job with no text. When isBasicPlan() is false, a remaining-conversion count and a
 * file-size bound are checked first, and different job classes run. A missing file or empty text
 * dismisses the loading dialog again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;

import support.reflect.CoroutineLauncher;
import dispatchers.CoroutineDispatchers;
import intrinsics.KotlinIntrinsics;
import java.io.File;
import scopes.CoroutineJob;

public final class PdfProcessClickListener implements View.OnClickListener {

    public final SelectedFilesPreviewActivity activity;
    /**
     * Compared against 3072 only on the non-basic path; a value of 3072 or more shows the limit
     * dialog.
     */
    public final double fileSize;
    /**
     * Can be null; both plan branches check it after showing the loading dialog and stop after
     * printing a line.
     */
    public final File selectedFile;

    public PdfProcessClickListener(SelectedFilesPreviewActivity activity, double fileSizeBytes, File selectedFile) {
        this.activity = activity;
        this.fileSize = fileSizeBytes;
        this.selectedFile = selectedFile;
    }

    @Override
    public final void onClick(View view) {
        SelectedFilesPreviewActivity activityInstance = this.activity;
        KotlinIntrinsics.checkNotNullParameter(activityInstance, "this$0");

        // A null billingModel throws before anything else happens, including the loading dialog.
        BillingModel billingModel = activityInstance.billingModel;
        if (billingModel == null) {
            KotlinIntrinsics.throwUninitialized("billingModel");
            throw null;
        }

        // On the basic plan there is no conversion-count or file-size check, and the Alt job
        // classes are used.
        if (billingModel.isBasicPlan()) {
            // The dialog is shown before any check, so each validation exit below has to dismiss
            // it again.
            activityInstance.showLoadingDialog();
            // A missing file prints a message, closes the loading dialog and stops.
            if (this.selectedFile == null) {
                System.out.println((Object) "file not selected");
                activityInstance.loadingDialog.dismiss();
                return;
            }

            String injectSpacesPassword = activityInstance.toolsName;
            String lockPdfString = activityInstance.getResources().getString(R.string.lock_pdf);
            // Lock, unlock and add-watermark need text input; any other tool name goes to the else
            // branch at the end of this block.
            if (KotlinIntrinsics.areEqual(injectSpacesPassword, lockPdfString)
                    || KotlinIntrinsics.areEqual(
                    activityInstance.toolsName,
                    activityInstance.getResources().getString(R.string.unlock_pdf))
                    || KotlinIntrinsics.areEqual(
                    activityInstance.toolsName,
                    activityInstance.getResources().getString(R.string.add_watermark))) {

                // etPassword holds either the password or the watermark text, depending on the
                // tool.
                CharSequence passwordInput = activityInstance.getBinding().etPassword.getText();
                KotlinIntrinsics.checkNotNullExpressionValue(passwordInput, "getText(...)");
                // Empty text shows a toast for the tool in use and dismisses the loading dialog;
                // if loadingDialog is null at that point, the call throws instead.
                if (passwordInput.length() == 0) {
                    if (KotlinIntrinsics.areEqual(
                            activityInstance.toolsName,
                            activityInstance.getResources().getString(R.string.add_watermark))) {
                        Toast.makeText(
                                activityInstance.getApplicationContext(),
                                activityInstance.getResources().getString(R.string.please_enter_watermark),
                                0)
                                .show();
                        Dialog loadingDialog = activityInstance.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitialized("loadingDialog");
                            throw null;
                        }
                    } else {
                        Toast.makeText(
                                activityInstance.getApplicationContext(),
                                activityInstance.getResources().getString(R.string.please_enter_password),
                                0)
                                .show();
                        Dialog loadingDialog = activityInstance.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitialized("loadingDialog");
                            throw null;
                        }
                    }
                } else if (!KotlinIntrinsics.areEqual(
                        activityInstance.toolsName,
                        activityInstance.getResources().getString(R.string.add_watermark))) {
                    // Reached with non-empty text for lock or unlock. Watermark with text skips
                    // this branch and leaves the if chain for the spinner code after it.
                    CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                    CoroutineLauncher.launch(lifecycleScope, null,
                            new PdfConvertNamedJobAlt(activityInstance, this.selectedFile, null), 3);
                    return;
                }
            } else {
                // Tools that need no text input launch this job directly, without reading
                // etPassword.
                CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                CoroutineLauncher.launch(lifecycleScope, null,
                        new PdfConvertDefaultNameJobAlt(activityInstance, this.selectedFile, null), 3);
                return;
            }
        } else {
            // Off the basic plan, two limits are checked before the same input checks as above.
            int remaining = activityInstance.getRemainingConversion();

            // Worked example: a remaining count of 2 passes, while 0, or 4 and above, shows the
            // limit dialog with argument 1.
            if (1 <= remaining && remaining < 4) {
                // The comparison is strictly less-than: 3071.9 passes, while 3072.0 shows the
                // limit dialog with argument 0.
                double maxSizeKb = (double) 3072;
                if (this.fileSize < maxSizeKb) {
                    activityInstance.showLoadingDialog();
                    File file = this.selectedFile;
                    if (file == null) {
                        System.out.println((Object) "file not selected");
                        // A null file prints a message, dismisses the dialog and stops, even
                        // though the count and size checks have already passed.
                        activityInstance.loadingDialog.dismiss();
                        return;
                    }

                    // Uses the same tool check as the basic path, but the jobs launched below are
                    // the non-Alt classes.
                    String injectSpacesPassword = activityInstance.toolsName;
                    String lockPdfString = activityInstance.getResources().getString(R.string.lock_pdf);
                    if (KotlinIntrinsics.areEqual(injectSpacesPassword, lockPdfString)
                            || KotlinIntrinsics.areEqual(
                            activityInstance.toolsName,
                            activityInstance.getResources().getString(R.string.unlock_pdf))
                            || KotlinIntrinsics.areEqual(
                            activityInstance.toolsName,
                            activityInstance.getResources().getString(R.string.add_watermark))) {

                        CharSequence passwordInput = activityInstance.getBinding().etPassword.getText();
                        KotlinIntrinsics.checkNotNullExpressionValue(passwordInput, "getText(...)");
                        // Empty text gets the same toast and dialog dismissal as on the basic
                        // path.
                        if (passwordInput.length() == 0) {
                            if (KotlinIntrinsics.areEqual(
                                    activityInstance.toolsName,
                                    activityInstance.getResources().getString(R.string.add_watermark))) {
                                Toast.makeText(
                                        activityInstance.getApplicationContext(),
                                        activityInstance.getResources().getString(R.string.please_enter_watermark),
                                        0)
                                        .show();
                                Dialog loadingDialog = activityInstance.loadingDialog;
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                    return;
                                } else {
                                    KotlinIntrinsics.throwUninitialized("loadingDialog");
                                    throw null;
                                }
                            } else {
                                Toast.makeText(
                                        activityInstance.getApplicationContext(),
                                        activityInstance.getResources().getString(R.string.please_enter_password),
                                        0)
                                        .show();
                                Dialog loadingDialog = activityInstance.loadingDialog;
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                    return;
                                } else {
                                    KotlinIntrinsics.throwUninitialized("loadingDialog");
                                    throw null;
                                }
                            }
                        } else if (!KotlinIntrinsics.areEqual(
                                activityInstance.toolsName,
                                activityInstance.getResources().getString(R.string.add_watermark))) {
                            // Lock or unlock with text entered launches PdfConvertNamedJob with
                            // the checked, non-null file.
                            CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                            CoroutineLauncher.launch(lifecycleScope, null,
                                    new PdfConvertNamedJob(activityInstance, file, null), 3);
                            return;
                        }
                    } else {
                        // Tools that need no text input launch PdfConvertDefaultNameJob.
                        CoroutineJob lifecycleScope = CoroutineLauncher.scopeOf(CoroutineDispatchers.background);
                        CoroutineLauncher.launch(lifecycleScope, null,
                                new PdfConvertDefaultNameJob(activityInstance, file, null), 3);
                        return;
                    }
                } else {
                    // File too large: the limit dialog is shown with argument 0 before any loading
                    // dialog appears.
                    activityInstance.showLimitReachedDialog(0);
                    return;
                }
            } else {
                // Remaining count outside 1 to 3: the limit dialog is shown with argument 1.
                activityInstance.showLimitReachedDialog(1);
                return;
            }
        }

        // Only reached for the watermark tool with text entered
        Spinner fontFamilySpinner = activityInstance.getBinding().fontFamilySpinner;
        // Each spinner and the text field are read from the binding and checked for null by name
        // before being passed to addWatermark.
        KotlinIntrinsics.checkNotNullExpressionValue(fontFamilySpinner, "fontFamilySpinner");
        Spinner fontSizeSpinner = activityInstance.getBinding().fontSizeSpinner;
        KotlinIntrinsics.checkNotNullExpressionValue(fontSizeSpinner, "fontSizeSpinner");
        Spinner textColorSpinner = activityInstance.getBinding().textColorSpinner;
        KotlinIntrinsics.checkNotNullExpressionValue(textColorSpinner, "textColorSpinner");
        Spinner rotationSpinner = activityInstance.getBinding().rotationSpinner;
        KotlinIntrinsics.checkNotNullExpressionValue(rotationSpinner, "rotationSpinner");
        Spinner opacitySpinner = activityInstance.getBinding().opacitySpinner;
        KotlinIntrinsics.checkNotNullExpressionValue(opacitySpinner, "opacitySpinner");
        EditText etPassword = activityInstance.getBinding().etPassword;
        KotlinIntrinsics.checkNotNullExpressionValue(etPassword, "etPassword");

        // selectedFile is non-null here, because both plan paths return when it is null.
        activityInstance.addWatermark(
                fontFamilySpinner, fontSizeSpinner, textColorSpinner, rotationSpinner, opacitySpinner, etPassword,
                this.selectedFile);
    }
}
