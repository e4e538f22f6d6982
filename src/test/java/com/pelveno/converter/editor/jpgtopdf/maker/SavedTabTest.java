/*
 * Robolectric tests of the Saved tab in MainActivity. Files are written to the saved folder with
 * chosen sizes and backdated modification times. The tab is opened by tapping bottomTools, and the
 * tests check the rows and the FileListAdapter's files list. They cover the extension chips, the
 * rating dialog the PDF and Word chips offer, each row's rename, share and delete menu, and what
 * tapping a row starts. The folder is emptied before and after every test, so no test sees
 * another's files.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.tools.FileListAdapter;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import models.FileItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SavedTabTest {
    /**
     * Saved folder the tab lists, reset around each test.
     */
    private File saved;
    private MainActivity activity;

    /**
     * Runs both before and after each test, so every test starts and ends with an empty folder.
     */
    @Before
    @After
    public void storage() {
        saved = HostStorage.emptySavedFolder();
    }

    /**
     * Writes bytes zero bytes and sets the modification time ageMs in the past. bytes is cast to
     * int, so it must stay below 2^31.
     */
    private File file(String name, long bytes, long ageMs) throws Exception {
        File f = new File(saved, name);
        Files.write(f.toPath(), new byte[(int) bytes]);
        f.setLastModified(System.currentTimeMillis() - ageMs);
        return f;
    }

    /** Opens the main screen, taps the Saved tab and closes the rating dialog it offers. */
    private void openSavedTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottomTools).performClick();
        idle();
        // Dismisses only when a dialog is showing, so the helper works whether or not the rating
        // dialog was offered, e.g. after IS_REVIEWED is set.
        if (dialogShowing()) ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static boolean dialogShowing() {
        // The latest dialog is null before any dialog is shown, and a dismissed one stays the
        // latest, so both cases are checked.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.fileRecyclerView);
    }

    /**
     * Searches only the rows the RecyclerView has laid out, so the row must be on screen. Throws
     * an AssertionError naming the file when no row matches.
     */
    private View row(String name) {
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text(row, R.id.savedFileName).equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's data rather than the views, so rows off screen count too. Sorting in
     * natural String order makes the asserts independent of display order.
     */
    private List<String> listed() {
        List<String> names = new ArrayList<>();
        for (FileItem item : ((FileListAdapter) list().getAdapter()).files) names.add(item.name);
        names.sort(null);
        return names;
    }

    private void chip(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void savedTabListsTheSavedFilesAndReloadsOnTheTrigger() throws Exception {
        // 1572864 bytes = 1.5 × 1048576, shown as "1.50 MB"; the two-hour age shows as "2 hours
        // ago".
        file("report.pdf", 1572864, TimeUnit.HOURS.toMillis(2));
        file("notes.txt", 10, TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(1));
        file("photo.jpg", 0, TimeUnit.MINUTES.toMillis(5) + 1000);
        openSavedTab();

        View pdf = row("report.pdf");
        assertEquals("1.50 MB", text(pdf, R.id.savedFileSize));
        assertEquals("2 hours ago", text(pdf, R.id.SaveFileDate));
        // Sizes are always given in MB with two decimals, so 10 bytes shows as "0.00 MB".
        assertEquals("0.00 MB", text(row("notes.txt"), R.id.savedFileSize));
        assertEquals("3 days ago", text(row("notes.txt"), R.id.SaveFileDate));
        assertEquals("5 minutes ago", text(row("photo.jpg"), R.id.SaveFileDate));

        // Written after the tab loaded, so it appears only once the trigger below makes the tab
        // read the folder again.
        file("late.zip", 5, 0);
        // Setting a value on the static updateTrigger LiveData starts the reload; idle() lets it
        // finish.
        SavedFragment.updateTrigger.setValue(7);
        idle();
        assertEquals(List.of("late.zip", "notes.txt", "photo.jpg", "report.pdf"), listed());
        chip(R.id.ChipZip); // the chips filter the reloaded files
        assertEquals(List.of("late.zip"), listed());
    }

    @Test
    public void chipsFilterByExtension() throws Exception {
        // Mixed cases check what each chip matches: JPEG in capitals, pptx beside ppt, doc beside
        // docx, and k.gif.txt, where only the last extension counts.
        for (String n : new String[] {"a.ppt", "b.pptx", "c.txt", "d.JPEG", "e.png", "f.zip", "g.doc", "h.docx",
                "i.html", "j.pdf", "k.gif.txt"}) {
            file(n, 1, 0);
        }
        // With IS_REVIEWED set before the tab opens, the PDF and Word chips offer no rating dialog
        // to get in the way.
        new SharedPrefUtils(RuntimeEnvironment.getApplication()).setBoolean(StringsUtils.IS_REVIEWED, true);
        openSavedTab();
        chip(R.id.ChipPPT);
        // b.pptx is left out: the PPT chip keeps only .ppt, while the Word chip keeps both .doc
        // and .docx.
        assertEquals(List.of("a.ppt"), listed());
        chip(R.id.chipText);
        assertEquals(List.of("c.txt", "k.gif.txt"), listed());
        chip(R.id.chipImage);
        assertEquals(List.of("d.JPEG", "e.png"), listed());
        chip(R.id.ChipZip);
        assertEquals(List.of("f.zip"), listed());
        chip(R.id.ChipWord);
        assertEquals(List.of("g.doc", "h.docx"), listed());
        chip(R.id.ChipHtml);
        assertEquals(List.of("i.html"), listed());
        chip(R.id.chipPDF);
        assertEquals(List.of("j.pdf"), listed());
        // once reviewed, the PDF and Doc chips offer no rating
        assertFalse(dialogShowing());
        chip(R.id.chipAll);
        // chipAll brings back all 11 files.
        assertEquals(11, listed().size());
    }

    @Test
    public void pdfAndDocChipsOfferTheRatingUntilReviewed() throws Exception {
        file("j.pdf", 1, 0);
        openSavedTab();
        chip(R.id.chipImage);
        // The Image chip offers no rating.
        assertFalse(dialogShowing());
        chip(R.id.chipPDF);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertTrue(rating.findViewById(R.id.give_button) != null);
        rating.dismiss();
        // Dismissing the dialog does not count as a review, so the Word chip offers it again.
        chip(R.id.ChipWord);
        assertTrue(dialogShowing());
    }

    /** Taps a row's menu and, in the bottom sheet, the given action. */
    private void menu(String name, int action) {
        row(name).findViewById(R.id.savedFileMoreOptions).performClick();
        idle();
        // The bottom sheet is the latest dialog, and the action is found by its id inside it.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
    }

    private void rename(String name, String newName, int button) {
        menu(name, R.id.layoutRename);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editTextFileName)).setText(newName);
        d.getButton(button).performClick();
        // Advances the clock 100 ms so work posted for up to that delay after the button also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void fileActionsRenameShareAndDelete() throws Exception {
        file("a.pdf", 3, 0);
        file("b.txt", 3, 0);
        openSavedTab();

        rename("a.pdf", "c.pdf", DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(saved, "a.pdf").exists());
        assertTrue(new File(saved, "c.pdf").exists());
        assertEquals(List.of("b.txt", "c.pdf"), listed());

        menu("c.pdf", R.id.layoutShare);
        // The share chooser is recorded on the application, and the ACTION_SEND intent sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://" + activity.getPackageName() + ".provider/converted/c.pdf",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        menu("c.pdf", R.id.layoutDelete);
        assertFalse(new File(saved, "c.pdf").exists());
        assertEquals(List.of("b.txt"), listed());
        // Delete removes the file from disk and from the adapter, then confirms with a toast.
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameNeverOverwritesAndCancelKeepsTheName() throws Exception {
        file("a.pdf", 3, 0);
        file("b.pdf", 5, 0);
        openSavedTab();
        // Renaming onto an existing name changes neither file; their different lengths (3 and 5)
        // prove that no content moved.
        rename("a.pdf", "b.pdf", DialogInterface.BUTTON_POSITIVE);
        assertEquals("File with the new name already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(3, new File(saved, "a.pdf").length());
        assertEquals(5, new File(saved, "b.pdf").length());
        // The negative button closes the dialog without renaming.
        rename("a.pdf", "z.pdf", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("a.pdf", "b.pdf"), listed());
        assertFalse(new File(saved, "z.pdf").exists());
    }

    /**
     * Taps the row body (layoutItems) and pops the activity then started on the application, or
     * null.
     */
    private Intent open(String name) {
        row(name).findViewById(R.id.layoutItems).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTappedFileOpensInTheViewerOrAnotherApp() throws Exception {
        file("a.pdf", 3, 0);
        file("b.txt", 3, 0);
        openSavedTab();
        Intent viewer = open("a.pdf");
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        String provider = "content://" + activity.getPackageName() + ".provider/converted/";
        // A PDF opens in the in-app viewer, which gets the provider URI as the "SelectedImages"
        // string extra rather than as intent data.
        assertEquals(provider + "a.pdf", viewer.getStringExtra("SelectedImages"));

        Intent view = open("b.txt");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(provider + "b.txt", view.getDataString());
        assertEquals("text/plain", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves an intent. The tab then shows the no_viewer_application_found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open("b.txt");
        assertEquals(activity.getString(R.string.no_viewer_application_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherFilesOpenWithTheMimeTypeOfTheirExtension() throws Exception {
        // The type comes from the extension without regard to case (e.JPG gives image/jpeg). An
        // unknown extension such as .bin gives application/octet-stream.
        String[][] types = {{"a.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}, {"b.html", "text/html"}, {"c.zip", "application/zip"},
                {"e.JPG", "image/jpeg"}, {"f.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}, {"g.bin", "application/octet-stream"}};
        for (String[] t : types) file(t[0], 1, 0);
        openSavedTab();
        // The file name is the assert message, so a failure names the case.
        for (String[] t : types) assertEquals(t[0], t[1], open(t[0]).getType());
    }
}
