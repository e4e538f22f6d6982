/*
 * Shares one saved file through the system chooser and then closes the options sheet it was opened
 * from. The FileItem's uri string is parsed and sent as the stream extra of an ACTION_SEND intent.
 * The wildcard type means apps accepting any content type can be offered.
 */
package app.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.KotlinIntrinsics;
import models.FileItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShareClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final FileItem fileItem;
    public final Context context;
    public final BottomSheetDialog sheet;

    public ShareClickListener(
            FileListAdapter fileListAdapter,
            FileItem fileItem,
            Context context,
            BottomSheetDialog sheet
    ) {
        this.owner = fileListAdapter;
        this.fileItem = fileItem;
        this.context = context;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        KotlinIntrinsics.checkParameter(this.owner, "this$0");
        FileItem item = this.fileItem;
        KotlinIntrinsics.checkParameter(item, "$fileItem");
        Context context = this.context;
        KotlinIntrinsics.checkParameter(context, "$context");
        BottomSheetDialog bottomSheetDialog = this.sheet;
        KotlinIntrinsics.checkParameter(bottomSheetDialog, "$bottomSheetDialog");

        // Uri.parse does not validate the string, so a malformed uri shows up only in the
        // receiving app.
        Uri parse = Uri.parse(item.uri);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.STREAM", parse);
        // Grant the receiving app read access to the shared file
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, "Share File"));

        // The sheet is cancelled after startActivity returns, so it closes while the chooser is
        // showing.
        bottomSheetDialog.cancel();
    }
}
