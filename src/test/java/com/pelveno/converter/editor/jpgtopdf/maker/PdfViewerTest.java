/*
 * Robolectric tests of the PDF viewer using files written with PDFBox into the saved folder. The
 * first test opens a saved file through the app's content provider, then checks the page counter,
 * scrolling, sharing and back. The second test opens files from outside through ACTION_VIEW: back
 * then leads to the splash screen, and locked or unreadable files are reported with toasts. pdf()
 * writes the fixtures, open() starts the viewer with an intent, and counter() waits for the
 * counter text.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import java.io.File;
import java.nio.file.Files;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The fixed screen size keeps page heights, and therefore the counter reached by scrolling, the
 * same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PdfViewerTest {
    /**
     * Folder that pdf() writes into; it is reset around every test.
     */
    private File saved;

    @Before
    @After
    public void storage() {
        saved = HostStorage.emptySavedFolder();
    }

    /**
     * Writes a file with the given number of blank pages. A non-null password encrypts it with
     * "owner" as the owner password and the given user password.
     */
    private File pdf(String name, int pages, String password) throws Exception {
        File f = new File(saved, name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            if (password != null) doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            doc.save(f);
        }
        return f;
    }

    private PDFViewerActivity open(Intent intent) {
        // Sets an explicit component on the caller's intent, so both extras-only and ACTION_VIEW
        // intents reach the viewer.
        intent.setClass(RuntimeEnvironment.getApplication(), PDFViewerActivity.class);
        return Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
    }

    /** Runs the main looper while the viewer's background work finishes, until the counter shows [expected]. */
    private static String counter(PDFViewerActivity a, String expected) throws InterruptedException {
        TextView counter = a.findViewById(R.id.tvCounter);
        Waits.waitFor(() -> counter.getText().toString().equals(expected));
        return counter.getText().toString();
    }

    @Test
    public void viewerShowsTheSavedPdfCountsPagesSharesAndGoesBack() throws Exception {
        pdf("four.pdf", 4, null);
        // The provider path "converted" has to resolve to the saved folder for the viewer to find
        // four pages. The URI is passed in the "SelectedImages" extra.
        String uri = "content://" + RuntimeEnvironment.getApplication().getPackageName() + ".provider/converted/four.pdf";
        PDFViewerActivity a = open(new Intent().putExtra("SelectedImages", uri));
        assertEquals("1 / 4", counter(a, "1 / 4"));
        assertEquals("four.pdf", ((TextView) a.findViewById(R.id.textToolbarHeading)).getText().toString());

        // The page list is the first child of rootView.
        RecyclerView pages = (RecyclerView) ((ViewGroup) a.findViewById(R.id.rootView)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getItemCount());
        // A scroll well past the end settles the counter at 3 / 4 under this screen size, and the
        // test waits for that exact text.
        pages.scrollBy(0, 100000);
        assertEquals("3 / 4", counter(a, "3 / 4"));

        a.findViewById(R.id.imgShare).performClick();
        // Sharing uses a chooser; the send intent inside it streams the same content URI.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        a.findViewById(R.id.backButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPdfFromOutsideGoesBackToTheSplashAndUnreadableFilesAreReported() throws Exception {
        // A file URI from outside the app changes back so that it starts the splash screen instead
        // of finishing.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf("two.pdf", 2, null)), "application/pdf");
        PDFViewerActivity a = open(view);
        assertEquals("1 / 2", counter(a, "1 / 2"));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());

        // An encrypted file is refused with its own toast.
        open(new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(pdf("locked.pdf", 1, "secret"))));
        assertEquals("File is Encrypted(Locked)", ShadowToast.getTextOfLatestToast());

        File broken = new File(saved, "broken.pdf");
        // Bytes that are not a PDF give the cant_open_file toast, and back still leads to the
        // splash screen.
        Files.write(broken.toPath(), "not a pdf".getBytes());
        PDFViewerActivity b = open(new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(broken)));
        assertEquals(b.getString(R.string.cant_open_file), ShadowToast.getTextOfLatestToast());
        b.findViewById(R.id.backButton).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
