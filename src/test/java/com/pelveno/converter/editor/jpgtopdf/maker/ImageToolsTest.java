package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageToolsTest {
    static final File OUT = new File("target/storage/Documents/PDFConverter").getAbsoluteFile();

    @Before
    public void setUp() {
        HostStorage.use();
        File[] old = OUT.listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    static Uri image(String name) throws Exception {
        File f = new File("target/storage/" + name).getAbsoluteFile();
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Runs the main looper until the activity starts another one (background work posts back). */
    static Intent awaitNext(Activity a) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void galleryImagesGoToThePreviewAndImageToPdfWritesOnePagePerImageThenOpensTheResult() throws Exception {
        new SharedPrefUtils(ApplicationProvider.getApplicationContext()).setInt("remaining_conversions", 3);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ImageSelectionActivity.class)
                .putExtra("ToolName", "Image to PDF");
        ImageSelectionActivity sel = Robolectric.buildActivity(ImageSelectionActivity.class, start).setup().get();
        sel.findViewById(R.id.layoutGallery).performClick();
        Intent chooser = shadowOf(sel).getNextStartedActivityForResult().intent;
        shadowOf(sel).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri("", image("a.png"));
        clip.addItem(new ClipData.Item(image("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(sel).receiveResult(chooser, Activity.RESULT_OK, picked);
        Intent preview = shadowOf(sel).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ConverterUtil.INSTANCE.getSelectedImages().size());

        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        p.findViewById(R.id.btnConvert).performClick();
        Intent result = awaitNext(p);
        assertNotNull(result);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File[] pdfs = OUT.listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().endsWith(".pdf"));
        try (PDDocument doc = Loader.loadPDF(pdfs[0])) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void jpgToPngWritesAPngForTheImage() throws Exception {
        new SharedPrefUtils(ApplicationProvider.getApplicationContext()).setInt("remaining_conversions", 2);
        ConverterUtil.INSTANCE.setSelectedImages(java.util.List.of(new com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData(image("c.png").toString())));
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ImagePreviewActivity.class)
                .putExtra("ToolName", "JPG to PNG");
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, start).setup().get();
        p.findViewById(R.id.btnConvert).performClick();
        Intent result = awaitNext(p);
        assertNotNull(result);
        File[] out = OUT.listFiles();
        assertEquals(1, out.length);
        assertTrue(out[0].getName(), out[0].getName().endsWith(".png") && out[0].length() > 0);
    }
}
