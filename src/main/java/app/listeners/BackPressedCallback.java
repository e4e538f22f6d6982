package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;

/**
 * Back press of two screens, chosen by index: 4 shows MainActivity's exit sheet (its exit button
 * closes the app, its cancel button the sheet), 5 leaves PDFViewerActivity as its back button does.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int index;

    public BackPressedCallback(Activity activity, int index) {
        super(true);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void handleOnBackPressed() {
        switch (index) {
            case 4:
                MainActivity mainActivity = (MainActivity) activity;
                View sheet = mainActivity.bottomSheetExitAppBinding.getRoot();
                if (sheet.getParent() == null) mainActivity.exitDialog.setContentView(sheet);
                mainActivity.bottomSheetExitAppBinding.btnExit.setOnClickListener(new MainButtonListener(mainActivity, 2));
                mainActivity.bottomSheetExitAppBinding.btnCancel.setOnClickListener(v -> mainActivity.exitDialog.dismiss());
                mainActivity.exitDialog.show();
                return;
            default:
                new PdfViewerClickListener((PDFViewerActivity) activity, 1).onClick(null);
        }
    }
}
