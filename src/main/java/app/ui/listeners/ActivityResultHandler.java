/*
 * Receives activity results on behalf of a ToolsFragment, choosing how to read the untyped result
 * by the mode fixed at construction. Mode 0 handles a file-pick result: on success it stores the
 * returned URI in ConverterUtil and opens SelectedFilesPreviewActivity. Every other mode handles a
 * permission-request map. It clears the fragment's permissionGranted flag and records the overall
 * outcome in StringsUtils. On a denial it shows a dialog whose positive button is a
 * SettingsDialogClickListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.ToolsFragment;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;

import java.util.Map;

import app.tools.DialogButtonListener;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 for an ActivityResult, any other value for a
     * permission map; the cast of result depends on it, so a mismatched mode throws
     * ClassCastException.
     */
    public final int mode;
    public final ToolsFragment fragment;

    public ActivityResultHandler(ToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int mode = this.mode;
        ToolsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled pick, falls
                // through to break with nothing stored or opened.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A missing data Intent yields a null URI, which is still stored and still
                    // opens the preview screen.
                    Uri selectedFile = data != null ? data.getData() : null;
                    Intent intent = new Intent(fragment.getContext(), SelectedFilesPreviewActivity.class);
                    // The URI is stored in ConverterUtil before startActivity, so it is already
                    // set when the preview screen is launched.
                    ConverterUtil.INSTANCE.setSelectedFileUri(selectedFile);
                    fragment.startActivity(intent);
                    StringBuilder sb = new StringBuilder();
                    sb.append("selectedFile");
                    sb.append(selectedFile);
                    // The URI is appended right after the literal with no separator, e.g.
                    // selectedFilenull when no file came back.
                    System.out.println(sb.toString());
                }
                break;
            default:
                Map<String, Boolean> permissions = (Map<String, Boolean>) result;
                // Cleared before the map is examined; nothing in this method sets it back to true,
                // whatever the outcome.
                fragment.permissionGranted = false;
                if (!permissions.isEmpty()) {
                    // a single denied permission sends the user to the app settings
                    for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                        if (!entry.getValue()) {
                            StringsUtils.INSTANCE.setPermissionBol(false);
                            new AlertDialog.Builder(fragment.requireContext())
                                    .setTitle(R.string.permission_required)
                                    .setMessage(R.string.this_app_requires)
                                    .setPositiveButton(R.string.go_to_settings, new SettingsDialogClickListener(fragment))
                                    .setNegativeButton(R.string.cancel, new DialogButtonListener(1))
                                    .show();
                            // Returning here skips setPermissionBol(true), so only the first
                            // denied entry shows a dialog and the stored flag stays false.
                            return;
                        }
                    }
                    StringsUtils.INSTANCE.setPermissionBol(true);
                } else {
                    // An empty map has no denial to report, so it is recorded as granted.
                    StringsUtils.INSTANCE.setPermissionBol(true);
                }
                break;
        }
    }
}
