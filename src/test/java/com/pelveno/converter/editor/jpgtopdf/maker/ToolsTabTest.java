/*
 * Robolectric tests of the Tools tab in MainActivity: the category list, the chips that switch it
 * to a filtered ToolsAdapter, the media permission request and its denial dialog, and what tapping
 * a tool starts. setUp resets static state the tests share: StringsUtils' permission flag and
 * LiveData, and ConverterUtil's tool name. Tiles are found by their visible title through a
 * depth-first search of the window's views, then tapped through the nearest ancestor with a click
 * listener. The tall h2400dp screen lets more tiles be laid out and so found.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.tools.CategoryAdapter;
import models.CategoryItem;
import app.tools.OutOfDocsActivity;
import app.tools.ToolsAdapter;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ToolsTabTest {
    @Before
    public void setUp() {
        HostStorage.use();
        // Tests set this flag true before tapping a tool when the tap should go on without a
        // permission request.
        StringsUtils.permissionBol = false;
        StringsUtils.permissions = new androidx.lifecycle.MutableLiveData<>(1); // drops the observers of earlier tests
        ConverterUtil.INSTANCE.setToolsName("");
    }

    /**
     * The free-conversion count is stored before the activity is built. A count of 0 sends PDF to
     * JPG to OutOfDocsActivity.
     */
    private MainActivity open(int remaining) {
        new SharedPrefUtils(ApplicationProvider.getApplicationContext()).setInt("remaining_conversions", remaining);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /**
     * Returns the first TextView, depth first, whose text equals text, or null. contentEquals also
     * compares styled CharSequence text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the tile whose title is the text. */
    private static void tap(Activity a, String title) {
        View v = find(a.getWindow().getDecorView(), title);
        assertNotNull(title, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chip(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolsTabShowsTheFourCategoriesAndADenialOfTheMediaPermissionsShowsTheDialog() {
        MainActivity a = open(3);
        RecyclerView list = a.findViewById(R.id.categoryRecycl);
        assertTrue(list.getAdapter() instanceof CategoryAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] titles = {"Popular Tools", "Convert to PDF", "Convert from PDF", "Other Conversions"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], ((CategoryItem) ((CategoryAdapter) list.getAdapter()).categories.get(i)).title);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Two permissions are asked; one denial among them is enough for the permission_required
        // dialog.
        assertEquals(2, asked.requestedPermissions.length);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.permission_required), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A partial grant leaves permissionBol false.
        assertEquals(false, StringsUtils.permissionBol);
    }

    @Test
    public void eachChipKeepsTheToolsWhoseTitleHasItsWordAndAllShowsTheCategories() {
        MainActivity a = open(3);
        RecyclerView list = a.findViewById(R.id.categoryRecycl);
        int[] chips = {R.id.chipImage, R.id.chipPDF, R.id.chipOCR, R.id.ChipWord, R.id.ChipPPT, R.id.ChipHtml, R.id.ChipZip};
        String[] words = {"image", "pdf", "ocr", "doc", "ppt", "html", "zip"};
        for (int i = 0; i < chips.length; i++) {
            chip(a, chips[i]);
            ToolsAdapter tools = (ToolsAdapter) list.getAdapter();
            // Each chip must keep at least one tool. Every laid-out title must contain the chip's
            // word, compared in lower case.
            assertTrue(words[i], tools.getItemCount() > 0);
            for (int p = 0; p < list.getChildCount(); p++) {
                String title = ((TextView) list.getChildAt(p).findViewById(R.id.toolTitle)).getText().toString();
                assertTrue(title + " / " + words[i], title.toLowerCase().contains(words[i]));
            }
        }
        chip(a, R.id.chipAll);
        // chipAll puts the CategoryAdapter back.
        assertTrue(list.getAdapter() instanceof CategoryAdapter);
    }

    @Test
    public void aFileToolRecordsItsNameOpensThePickerAndThePickedFileReachesTheSelectedFileScreen() {
        MainActivity a = open(3);
        StringsUtils.permissionBol = true;
        tap(a, a.getString(R.string.pdf_to_word));
        // Tapping a file tool records its name in ConverterUtil before the picker opens.
        assertEquals(a.getString(R.string.pdf_to_word), ConverterUtil.INSTANCE.getToolsName());
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        Uri file = Uri.fromFile(new File(HostStorage.use(), "a.pdf"));
        // Sends the pick back as the chooser's result. The URI is stored in ConverterUtil and the
        // selected-file screen starts.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(SelectedFilesPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(file, ConverterUtil.INSTANCE.getSelectedFileUri());
    }

    @Test
    public void imageToolsGoToImageSelectionWithoutPermissionTheTabAsksAgainAndPdfToJpgNeedsAFreeConversion() {
        MainActivity a = open(0);
        // Drops intents queued during setup, so the next pops see only what the taps start.
        shadowOf(a).clearNextStartedActivities();
        StringsUtils.permissionBol = true;
        ((RecyclerView) a.findViewById(R.id.categoryRecycl)).scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(a, a.getString(R.string.jpg_to_png));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The image tool's name also travels as the "ToolName" extra.
        assertEquals(a.getString(R.string.jpg_to_png), next.getStringExtra("ToolName"));

        StringsUtils.permissionBol = false;
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        // Both grants (0 is PERMISSION_GRANTED). The flag is set false again after it, so the next
        // tap runs as if no permission were held.
        a.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[] {0, 0});
        StringsUtils.permissionBol = false;
        tap(a, a.getString(R.string.lock_pdf));
        // A new request object proves the tab asked again, and nothing starts.
        assertTrue(shadowOf(a).getLastRequestedPermission() != first);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        StringsUtils.permissionBol = true;
        chip(a, R.id.chipPDF);
        tap(a, a.getString(R.string.pdf_to_jpg));
        next = shadowOf(a).getNextStartedActivity();
        // With 0 conversions left, PDF to JPG starts OutOfDocsActivity and finishes MainActivity.
        assertEquals(OutOfDocsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
