/*
 * Click handler for PDFViewerActivity with two actions. Action 0 shares the open file through the
 * system chooser. Any other value acts as back: it goes to SplashActivity when sourceMode is 1 and
 * finishes the viewer otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;

import intrinsics.KotlinIntrinsics;

public final class PdfViewerClickListener implements View.OnClickListener {
    public final PDFViewerActivity activity;
    public final int action;

    public PdfViewerClickListener(PDFViewerActivity pDFViewerActivity, int i) {
        this.action = i;
        this.activity = pDFViewerActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i = PDFViewerActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");

                Uri uri = this.activity.selectedUri;
                if (uri == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("fileUri");
                    throw null;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard MIME type lets any app that accepts ACTION_SEND appear in the
                // chooser. The read-URI flag grants the chosen app access to the content URI.
                shareIntent.setType("*/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                this.activity.startActivity(Intent.createChooser(shareIntent, "Share File"));
                return;
            default:
                int i2 = PDFViewerActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                // In source mode 1, finish is not called on this path, so the viewer stays on the
                // back stack under the new SplashActivity.
                if (this.activity.sourceMode == 1) {
                    this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
                    return;
                } else {
                    this.activity.finish();
                    return;
                }
        }
    }
}
