package app.listeners;

import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment;

import companions.FragmentLogger;
import compat.AppDialog;
import reflect.KProperty;

/**
 * Closes a dialog created by one of four screens. caseIndex 0 is ImagePreviewActivity, 1
 * MainActivity, 2 SelectedFilesPreviewActivity, and any other value SavedFragment.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final AppDialog dialog;
    public final int caseIndex;

    public DialogDismissListener(AppDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch dismisses the same dialog. The static read before it only makes sure that
        // screen's class is initialized.
        switch (caseIndex) {
            case 0:
                KProperty[] propertyArray = ImagePreviewActivity.remainingConversionProperties;
                dialog.dismiss();
                break;

            case 1:
                KProperty[] propertyArray2 = MainActivity.$$delegatedProperties;
                dialog.dismiss();
                break;

            case 2:
                KProperty[] propertyArray3 = SelectedFilesPreviewActivity.remainingConversionProps;
                dialog.dismiss();
                break;

            default:
                FragmentLogger companionLock = SavedFragment.Companion;
                dialog.dismiss();
                break;
        }
    }
}
