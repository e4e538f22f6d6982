/*
 * Handles three buttons of the result screen by an action code: 0 closes the screen, 1 shares the
 * result through the system chooser, and any other code opens the premium screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;

public final class ResultActionListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own case; any other value opens PremiumActivity.
     */
    public final int action;
    public final ResultActivity activity;

    public ResultActionListener(ResultActivity activity2, int action) {
        this.action = action;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ResultActivity resultActivity = this.activity;
        switch (action) {
            case 0:
                resultActivity.finish();
                return;
            case 1:
                // selectedImages is parsed unchanged, so a plain file path gives a URI with no
                // scheme, not the FileProvider URI the result viewer builds.
                Uri uri = Uri.parse(resultActivity.selectedImages);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(1);
                resultActivity.startActivity(Intent.createChooser(intent, "Share File"));
                return;
            default:
                // The intent is built from the application context, but startActivity is called on
                // the activity itself, so no new-task flag is needed.
                resultActivity.startActivity(new Intent(resultActivity.getApplicationContext(), PremiumActivity.class));
                return;
        }
    }
}
