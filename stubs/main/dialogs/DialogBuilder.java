// Stand-in for AppCompat's AlertDialog.Builder under the name the code imports.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
