/*
 * Renames a saved file when Save is pressed in the rename dialog. The target path is built from
 * the file's parent directory and the typed name. An empty name, a missing source or an existing
 * target stops the rename. Otherwise the file is renamed on disk, the FileItem's name is updated
 * and that row is refreshed. Each outcome is reported with a toast.
 */
package app.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment;

import java.io.File;
import java.io.PrintStream;

import checks.KotlinIntrinsics;
import models.FileItem;

public final class RenameDialogListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final FileItem fileItem;
    public final FileListAdapter owner;
    public final int position;

    public RenameDialogListener(
            EditText editText,
            FileItem fileItem,
            FileListAdapter fileListAdapter,
            int position
    ) {
        this.editText = editText;
        this.fileItem = fileItem;
        this.owner = fileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileItem fileItem = this.fileItem;
        KotlinIntrinsics.checkParameter(fileItem, "$fileItem");
        FileListAdapter adapter = this.owner;
        KotlinIntrinsics.checkParameter(adapter, "this$0");

        String newName = this.editText.getText().toString();
        // An empty name skips the whole rename; only the trigger update at the end runs.
        if (newName.length() > 0) {
            File file = fileItem.file;
            PrintStream printStream = System.out;
            printStream.println((Object) (fileItem.uri + ":::::::::::" + file.getParent()));

            // The typed text is used as it is, with no extension added: parent /x/docs and input
            // report.pdf give /x/docs/report.pdf.
            String newPath = file.getParent() + "/" + newName;
            File newFile = new File(newPath);
            PrintStream console = System.out;
            Context context = this.owner.context;

            if (file.exists()) {
                if (newFile.exists()) {
                    console.println((Object) "New file already exists");
                    Toast.makeText(context, "File with the new name already exists", Toast.LENGTH_SHORT).show();
                } else if (!file.renameTo(newFile)) {
                    Log.e("Rename", "Failed to rename file");
                    Toast.makeText(context, "Failed to rename file", Toast.LENGTH_SHORT).show();
                } else {
                    fileItem.name = newName;
                    // A range of one row at this position is rebound so the new name shows.
                    this.owner.notifyItemRangeChanged(this.position, 1);

                    SavedFragment.updateTrigger.setValue(3);

                    Toast.makeText(context, "File renamed successfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show();
            }
        }

        // updateTrigger is set to 3 on every path out of this handler, including an empty name and
        // each failure case.
        SavedFragment.updateTrigger.setValue(3);
    }
}
