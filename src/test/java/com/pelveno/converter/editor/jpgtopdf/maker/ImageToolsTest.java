/*
 * Exercises the image tools under Robolectric: picking images from the gallery or a URL on
 * ImageSelectionActivity, and converting them on ImagePreviewActivity. image writes real PNGs into
 * host storage. selection and enterUrl open the selection screen for Image to PDF and fill its URL
 * dialog, and preview fills ConverterUtil with image paths and a free-conversion count before
 * opening the preview. The tests then tap Convert, wait for the started activity through Waits,
 * and inspect the saved folder, which setUp empties before each test.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import java.io.File;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {
    private File out;

    @Before
    public void setUp() {
        out = HostStorage.emptySavedFolder();
    }

    /**
     * Writes a 40x60 all-red PNG under host storage and returns its file URI.
     */
    static Uri image(String name) throws Exception {
        File f = new File(HostStorage.use(), name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    static ImageSelectionActivity selection() {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ImageSelectionActivity.class)
                .putExtra("ToolName", "Image to PDF");
        return Robolectric.buildActivity(ImageSelectionActivity.class, start).setup().get();
    }

    /** Types the URL into the screen's URL dialog and presses OK. */
    static void enterUrl(ImageSelectionActivity sel, String url) {
        sel.findViewById(R.id.layoutUrl).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(url);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing OK must dismiss the dialog whatever the URL was.
        assertFalse(d.isShowing());
    }

    @Test
    public void galleryImagesGoToThePreviewAndImageToPdfWritesOnePagePerImageThenOpensTheResult() throws Exception {
        // Three free conversions, so the gate lets this conversion through.
        new SharedPrefUtils(ApplicationProvider.getApplicationContext()).setInt("remaining_conversions", 3);
        ImageSelectionActivity sel = selection();
        sel.findViewById(R.id.layoutGallery).performClick();
        // The gallery chooser intent; it is needed below to deliver the picked result.
        Intent chooser = shadowOf(sel).getNextStartedActivityForResult().intent;
        // Removes the same chooser from the started-activity queue, so the next call returns the
        // preview instead.
        shadowOf(sel).getNextStartedActivity();
        // Two picked images arrive as items of one ClipData.
        ClipData clip = ClipData.newRawUri("", image("a.png"));
        clip.addItem(new ClipData.Item(image("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(sel).receiveResult(chooser, Activity.RESULT_OK, picked);
        Intent preview = shadowOf(sel).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ConverterUtil.INSTANCE.getSelectedImages().size());

        // Glide keeps a loaded image as its active resource while anything holds it: both conversions get the same one
        FutureTarget<Bitmap> held = Glide.with(sel).asBitmap().load(ConverterUtil.INSTANCE.getSelectedImages().get(1).getImagePath()).submit();
        Waits.waitFor(held::isDone);
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.btnConvert).performClick();
        Intent result = Waits.waitForResult(p);
        assertNotNull(result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File[] pdfs = out.listFiles();
        // One PDF holds both images, one page per image.
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().endsWith(".pdf"));
        try (PDDocument doc = Loader.loadPDF(pdfs[0])) {
            assertEquals(2, doc.getNumberOfPages());
        }
        // the same images again (a new second, so a new file name) give a second PDF
        Thread.sleep(1000);
        p = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.btnConvert).performClick();
        assertNotNull(Waits.waitForResult(p));
        // Two files: the second conversion did not overwrite the first.
        assertEquals(2, out.listFiles().length);
    }

    static ImagePreviewActivity preview(String tool, String... paths) {
        // Sets a nonzero free-conversion count so Convert is not blocked by the limit dialog.
        new SharedPrefUtils(ApplicationProvider.getApplicationContext()).setInt("remaining_conversions", 2);
        List<ImageData> images = new ArrayList<>();
        for (String path : paths) images.add(new ImageData(path));
        ConverterUtil.INSTANCE.setSelectedImages(images);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ImagePreviewActivity.class)
                .putExtra("ToolName", tool);
        return Robolectric.buildActivity(ImagePreviewActivity.class, start).setup().get();
    }

    @Test
    public void jpgToPngWritesAPngAndGifToJpgAJpegForTheImage() throws Exception {
        // Each row gives the tool name, the expected file extension and the expected leading bytes
        // of the output in hex.
        String[][] tools = {{"JPG to PNG", ".png", "89504e47"}, {"GIF to JPG", ".jpeg", "ffd8ff"}};
        for (String[] tool : tools) {
            ImagePreviewActivity p = preview(tool[0], image("c.png").toString());
            p.findViewById(R.id.btnConvert).performClick();
            Intent result = Waits.waitForResult(p);
            assertNotNull(result);
            File[] images = out.listFiles();
            assertEquals(1, images.length);
            assertTrue(images[0].getName(), images[0].getName().endsWith(tool[1]));
            // The whole file is hex-encoded and its start compared, so the content format is
            // checked and not only the name.
            assertTrue(tool[0], HexFormat.of().formatHex(Files.readAllBytes(images[0].toPath())).startsWith(tool[2]));
            // Deleted so the next round again finds exactly one file.
            images[0].delete();
        }
    }

    @Test
    public void anImageThatDoesNotLoadEndsTheConversionWithAMessage() throws Exception {
        // The path names a file that was never written.
        ImagePreviewActivity p = preview("JPG to PNG", new File(HostStorage.use(), "gone.png").getPath());
        p.findViewById(R.id.btnConvert).performClick();
        Waits.waitFor(() -> p.getString(R.string.response_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.getLoadingDialog().isShowing());
        // The failed load leaves the loading dialog closed and no file behind.
        assertEquals(0, out.listFiles().length);
    }

    @Test
    public void onThePaidPlanSevenImagesShowInSevenTilesAndNoAdSlot() throws Exception {
        // Turns on the paid plan flag before the preview is built.
        new BillingModel(ApplicationProvider.getApplicationContext()).setBasicPlan(true);
        String[] paths = new String[7];
        for (int i = 0; i < 7; i++) paths[i] = image("s" + i + ".png").toString();
        ImagePreviewActivity p = preview("JPG to PDF", paths);
        RecyclerView grid = p.findViewById(R.id.rclShowImages);
        // Seven images give eight adapter items.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Positions 1 to 7 all have view type 1, so no other item type sits among the images.
        for (int i = 1; i < 8; i++) assertEquals(1, grid.getAdapter().getItemViewType(i));
    }

    @Test
    public void anImageUrlIsDownloadedAndGoesToThePreview() throws Exception {
        byte[] png = Files.readAllBytes(new File(image("d.png").getPath()).toPath());
        // Port 0 gives a free loopback port; the URL below reads the real one.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/d.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        try {
            ImageSelectionActivity sel = selection();
            enterUrl(sel, "http://127.0.0.1:" + server.getAddress().getPort() + "/d.png");
            // While the download runs, the latest dialog is the loading dialog and still showing.
            assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
            Intent preview = Waits.waitForResult(sel);
            assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
            // The tool name travels on to the preview.
            assertEquals("Image to PDF", preview.getStringExtra("ToolName"));
            String path = ConverterUtil.INSTANCE.getSelectedImages().get(0).getImagePath();
            // The saved image has the same bytes the server sent.
            assertArrayEquals(png, Files.readAllBytes(new File(path).toPath()));
        } finally {
            server.stop(0);
        }
        // the server is gone: the loading dialog closes with a message and no preview opens
        ImageSelectionActivity sel = selection();
        // The same port now has no listener, so the download fails.
        enterUrl(sel, "http://127.0.0.1:" + server.getAddress().getPort() + "/d.png");
        Waits.waitFor(() -> sel.getString(R.string.invaled_url).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sel.getLoadingDialog().isShowing());
        // No activity was started after the failure.
        assertEquals(null, shadowOf(sel).getNextStartedActivity());
    }

    @Test
    public void anEmptyOrBadUrlShowsItsMessageAndLoadsNothingAndBackLeaves() {
        ImageSelectionActivity sel = selection();
        // An empty URL gets its own message, distinct from an invalid one.
        enterUrl(sel, "");
        assertEquals(sel.getString(R.string.enter_valed_url), ShadowToast.getTextOfLatestToast());
        enterUrl(sel, "not a url");
        assertEquals(sel.getString(R.string.invaled_url), ShadowToast.getTextOfLatestToast());
        // A URL containing a space gets the granted_url message and no loading starts.
        enterUrl(sel, "http://127.0.0.1/a b.png");
        assertEquals(sel.getString(R.string.granted_url), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no loading dialog
        sel.findViewById(R.id.backButton).performClick(); // through the interstitial, which the stand-in closes at once
        // Runs the work posted on the main looper, so the activity can reach finishing before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sel.isFinishing());
    }
}
