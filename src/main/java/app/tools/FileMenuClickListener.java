/*
 * Opens the options bottom sheet for one row of a FileListAdapter. On click it inflates
 * bottomsheet_saved_files, finds the delete, share, rename and file-name views, and shows the
 * file's name. Each action is wired to its own listener with the same adapter and position. The
 * delete and share listeners also receive the sheet so they can cancel it when they finish.
 */
package app.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import checks.KotlinIntrinsics;
import models.FileItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FileMenuClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;
    public final FileItem fileItem;

    public FileMenuClickListener(FileListAdapter fileListAdapter, int position, FileItem fileItem) {
        this.owner = fileListAdapter;
        this.position = position;
        this.fileItem = fileItem;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.owner;
        KotlinIntrinsics.checkParameter(adapter, "this$0");

        FileItem item = this.fileItem;
        KotlinIntrinsics.checkParameter(item, "$fileItem");

        Context mContext = adapter.context;
        BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(mContext, 0);


        bottomSheetDialog.setContentView(R.layout.bottomsheet_saved_files);
        View deleteView = bottomSheetDialog.findViewById(R.id.layoutDelete);
        // findViewById on the dialog returns null when the inflated layout lacks the id; each
        // result passes through checkNotNull before its cast.
        KotlinIntrinsics.checkNotNull(deleteView);
        ConstraintLayout deletelayout = (ConstraintLayout) deleteView;
        View shareView = bottomSheetDialog.findViewById(R.id.layoutShare);
        KotlinIntrinsics.checkNotNull(shareView);
        ConstraintLayout sharelayout = (ConstraintLayout) shareView;
        View fileNameView = bottomSheetDialog.findViewById(R.id.tvFileName);
        KotlinIntrinsics.checkNotNull(fileNameView);
        TextView fileName = (TextView) fileNameView;
        View renameView = bottomSheetDialog.findViewById(R.id.layoutRename);
        KotlinIntrinsics.checkNotNull(renameView);
        ConstraintLayout layoutRename = (ConstraintLayout) renameView;

        // The name shown is read from the adapter's list at the stored position, not from the
        // captured fileItem. The two match only while the list is unchanged since the row was
        // bound.
        fileName.setText(((FileItem) adapter.files.get(this.position)).name);

        deletelayout.setOnClickListener(new DeleteClickListener(this.position, adapter, bottomSheetDialog, mContext));

        layoutRename.setOnClickListener(new RenameClickListener(adapter, this.position));

        sharelayout.setOnClickListener(new ShareClickListener(adapter, item, mContext, bottomSheetDialog));

        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. getWindow can return null,
            // hence the check.
            window.setLayout(-1, -2);
        }
        bottomSheetDialog.show();
    }
}
