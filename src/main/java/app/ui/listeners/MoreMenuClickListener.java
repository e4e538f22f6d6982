/*
 * Dispatches taps on the MoreFragment's menu entries by an index fixed when the listener is built,
 * so one class serves every row. Depending on the index it opens the premium or other-apps screen,
 * launches a plain-text share chooser, asks the fragment to send a feedback email, or passes a
 * fixed web address to the fragment's openUrl. Several indexes lead to the same action. Any index
 * below 0 or above 13 falls back to the other-apps screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.t81;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.MoreFragment;

public final class MoreMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; each value from 0 to 13 has its own case in onClick, and anything else
     * takes the default.
     */
    public final int index;
    public final MoreFragment fragment;

    public MoreMenuClickListener(MoreFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        MoreFragment fragment = this.fragment;
        switch (index) {
            case 0:
                fragment.startActivity(new Intent(fragment.getContext(), PremiumActivity.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), OtherAppsActivity.class));
                break;
            case 2:
                // Builds an ACTION_SEND intent with the app name as subject and the share text
                // from t81.q. Any exception while building or starting it is dropped silently,
                // unlike index 3.
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(
                            "android.intent.extra.TEXT",
                            t81.q("\n                    \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker\n                    ")
                    );
                    // createChooser makes the system show the target picker each time instead of
                    // reusing a default app.
                    fragment.startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ignored) {}
                break;
            case 3:
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(
                            "android.intent.extra.TEXT",
                            t81.q("\n                    \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker\n                    ")
                    );
                    fragment.startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    // Same share as index 2, but a failure shows the exception message in a toast;
                    // duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), e.getMessage(), 0).show();
                }
                break;
            case 4:
                // Indexes 4 and 5 both delegate to the fragment's feedback email method.
                fragment.sendFeedbackEmail();
                break;
            case 5:
                fragment.sendFeedbackEmail();
                break;
            case 6:
                // Indexes 6 and 7 open the same page, as do 8 and 9, 10 and 11, and 12 and 13.
                fragment.openUrl("https://vendor-site.example/document/pdf-converter");
                break;
            case 7:
                fragment.openUrl("https://vendor-site.example/document/pdf-converter");
                break;
            case 8:
                fragment.openUrl("https://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker");
                break;
            case 9:
                fragment.openUrl("https://play.google.com/store/apps/details?id=com.pelveno.converter.editor.jpgtopdf.maker");
                break;
            case 10:
                fragment.openUrl("https://vendor-site.example/privacy-policy");
                break;
            case 11:
                fragment.openUrl("https://vendor-site.example/privacy-policy");
                break;
            case 12:
                fragment.openUrl("https://vendor-site.example/terms");
                break;
            case 13:
                fragment.openUrl("https://vendor-site.example/terms");
                break;
            default:
                // Negative or out-of-range indexes land here and open the other-apps screen, the
                // same as index 1.
                fragment.startActivity(new Intent(fragment.getContext(), OtherAppsActivity.class));
                break;
        }
    }
}
