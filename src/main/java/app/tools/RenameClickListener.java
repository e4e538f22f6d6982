/*
 * Opens the rename dialog for the file at a stored position of a FileListAdapter. The text field
 * starts with the current file name. Save hands the field, the FileItem, the adapter and the
 * position to RenameDialogListener. Cancel uses DialogButtonListener with action 0, which only
 * dismisses the dialog.
 */
package app.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import checks.KotlinIntrinsics;
import models.FileItem;

public final class RenameClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;

    public RenameClickListener(FileListAdapter fileListAdapter, int position) {
        this.owner = fileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.owner;
        KotlinIntrinsics.checkParameter(adapter, "this$0");

        // The FileItem is read from the adapter's list at click time, so the stored position must
        // still be a valid index into adapter.files when this runs.
        FileItem fileItem = (FileItem) adapter.files.get(this.position);
        Context mContext = adapter.context;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view is inflated with a null parent because the AlertDialog attaches it through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_rename_file, null);

        builder.setView(dialogView);
        builder.setTitle(mContext.getResources().getString(R.string.rename_file));

        EditText editTextFileName = (EditText) dialogView.findViewById(R.id.editTextFileName);
        editTextFileName.setText(fileItem.name);

        builder.setPositiveButton(
                mContext.getResources().getString(R.string.save),
                new RenameDialogListener(editTextFileName, fileItem, adapter, this.position)
        );

        builder.setNegativeButton(
                mContext.getResources().getString(R.string.cancel),
                new DialogButtonListener(0)
        );
        builder.show();
    }
}
