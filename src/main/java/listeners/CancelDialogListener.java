package listeners;

import android.app.Dialog;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;

/**
 * The two buttons of PremiumActivity's cancel-purchase dialog, told apart by the argument order:
 * (dialog, activity) declines and leaves the screen; (activity, dialog) starts the free trial, that
 * is buys the yearly plan.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PremiumActivity activity;
    public final boolean startTrial;

    public CancelDialogListener(Dialog dialog, PremiumActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
        this.startTrial = false;
    }

    public CancelDialogListener(PremiumActivity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
        this.startTrial = true;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (startTrial) {
            new PremiumClickListener(activity, 2).onClick(view);
            new PremiumClickListener(activity, 4).onClick(view);
        } else {
            activity.finish();
        }
    }
}
