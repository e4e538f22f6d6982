/*
 * Dialog button handler whose behaviour is chosen by an action code fixed at construction.
 */
package app.tools;

import android.content.DialogInterface;

import com.pelveno.converter.editor.jpgtopdf.maker.fragments.ToolsFragment;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 only dismisses the dialog; any other code also clears the shared permission
        // flag in StringsUtils. RenameClickListener passes 0 for its Cancel button.
        switch (action){
            case 0:
                dialog.dismiss();
                break;
            default:

                dialog.dismiss();
                StringsUtils.INSTANCE.setPermissionBol(false);

                break;
        }

    }
}
