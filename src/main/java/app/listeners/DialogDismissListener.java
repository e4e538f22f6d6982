/*
 * Dismisses the dialog it was built with when the view it is attached to is clicked.
 */
package app.listeners;

import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment;

import android.app.Dialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int caseIndex;

    public DialogDismissListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every index, including values above 2, reaches a branch that calls dismiss, so the index
        // chosen at construction does not change the result.
        switch (caseIndex) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
