/*
 * Handles the positive button of the permission-denied dialog by opening the system app-details
 * settings screen for this app. There the user can change the app's permissions. The data URI is
 * built as the package scheme plus the package name from the fragment's context.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelveno.converter.editor.jpgtopdf.maker.fragments.ToolsFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final ToolsFragment fragment;

    public SettingsDialogClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ToolsFragment fragment = this.fragment;
        Intent myAppSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // requireContext throws IllegalStateException if the fragment is detached when the button
        // is pressed; the which argument is ignored.
        myAppSettings.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(myAppSettings);
    }
}
