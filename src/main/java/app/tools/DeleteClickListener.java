/*
 * Handles the Delete action in a saved file's bottom sheet. It deletes the file at the stored
 * position from disk, removes that entry from the owning FileListAdapter's list, notifies the
 * adapter and then closes the sheet. The position is fixed when the listener is built, so it is
 * checked against the current list size before use.
 */
package app.tools;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import java.io.File;

import checks.KotlinIntrinsics;
import models.FileItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final int position;
    public final FileListAdapter owner;
    public final BottomSheetDialog sheet;
    public final Context context;

    public DeleteClickListener(
            int position,
            FileListAdapter fileListAdapter,
            BottomSheetDialog sheet,
            Context context
    ) {
        this.position = position;
        this.owner = fileListAdapter;
        this.sheet = sheet;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.owner;
        KotlinIntrinsics.checkParameter(adapter, "this$0");

        BottomSheetDialog bottomSheetDialog = this.sheet;
        Context context = this.context;
        KotlinIntrinsics.checkParameter(bottomSheetDialog, "$bottomSheetDialog");
        KotlinIntrinsics.checkParameter(context, "$context");

        // An out-of-range position, or a file that no longer exists, leaves the list untouched;
        // the sheet is still cancelled below in every case.
        if (this.position >= 0 && this.position < adapter.files.size()) {
            FileItem fileItem = (FileItem) adapter.files.get(this.position);
            File file = fileItem.file;
            if (file.exists()) {
                file.delete();
                Toast.makeText(context, context.getResources().getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();

                // The entry is removed from the list before notifyItemRemoved so the adapter's
                // count matches what RecyclerView is told. The range change then refreshes the
                // rows from this position on: deleting index 2 of 5 leaves 4 items and refreshes
                // from index 2.
                adapter.files.remove(this.position);
                adapter.notifyItemRemoved(this.position);
                adapter.notifyItemRangeChanged(this.position, adapter.files.size());
            }
        }

        bottomSheetDialog.cancel();
    }
}
