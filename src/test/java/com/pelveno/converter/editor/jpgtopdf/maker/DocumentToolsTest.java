package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentToolsTest {
    private final File storage = new File("target/storage").getAbsoluteFile();
    private final File out = new File(storage, "Documents/PDFConverter");

    @Before
    @After
    public void storage() {
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        File[] files = out.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    @Test
    public void pdfToJpgWritesAnImagePerPageAndOpensTheResult() throws Exception {
        SelectedFilesPreviewActivity a = open(R.string.pdf_to_jpg, pdf("Hello page one", "Second page"));
        a.findViewById(R.id.btnConvert).performClick();
        Intent result = waitForResult(a);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File[] images = out.listFiles();
        Arrays.sort(images);
        assertEquals(2, images.length);
        for (File image : images) {
            assertTrue(image.getName(), image.getName().endsWith(".jpg"));
            assertEquals(300, BitmapFactory.decodeFile(image.getPath()).getWidth());
        }
        assertTrue(result.getStringExtra("SelectedImages").endsWith(images[1].getName()));
    }

    @Test
    public void lockNeedsThePasswordAndUnlockTakesOnlyTheRightOne() throws Exception {
        SelectedFilesPreviewActivity a = open(R.string.lock_pdf, pdf("Secret page"));
        convert(a, "");
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        waitForResult(convert(a, "pass123"));
        File locked = out.listFiles()[0];
        assertThrows(BadPasswordException.class, () -> new PdfReader(locked.getPath()));
        assertTrue(new PdfReader(locked.getPath(), "pass123".getBytes()).isEncrypted());

        a = open(R.string.unlock_pdf, locked);
        convert(a, "wrong");
        waitFor(() -> "Error: Incorrect password.".equals(ShadowToast.getTextOfLatestToast()));
        waitForResult(convert(a, "pass123"));
        File open = out.listFiles((dir, name) -> name.startsWith("unlocked_file"))[0];
        assertEquals(1, new PdfReader(open.getPath()).getNumberOfPages());
    }

    @Test
    @Config(shadows = RecordingCanvas.class)
    public void watermarkDrawsTheTextOnEveryPageInTheChosenStyle() throws Exception {
        SelectedFilesPreviewActivity a = open(R.string.add_watermark, pdf("One", "Two"));
        convert(a, "");
        assertEquals("Please enter watermark text", ShadowToast.getTextOfLatestToast());
        // font "1.ttf", size 72, colour #0000FF, rotation 90, opacity 0.8
        for (int id : new int[] {R.id.fontFamilySpinner, R.id.fontSizeSpinner, R.id.textColorSpinner,
                R.id.rotationSpinner, R.id.opacitySpinner}) {
            ((Spinner) a.findViewById(id)).setSelection(id == R.id.fontSizeSpinner ? 3 : 2);
        }
        RecordingCanvas.drawn.clear();
        Intent result = waitForResult(convert(a, "DRAFT"));
        assertTrue(result.getStringExtra("SelectedImages").contains("watermarked_"));
        assertEquals(2, new PdfReader(out.listFiles()[0].getPath()).getNumberOfPages());
        assertEquals(2, RecordingCanvas.drawn.size());
        for (RecordingCanvas canvas : RecordingCanvas.drawn) {
            ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(0);
            assertEquals("DRAFT", text.text);
            assertEquals(72f, text.paint.getTextSize(), 0);
            assertEquals(0xFF0000FF, text.paint.getColor());
            assertEquals(204, text.paint.getAlpha());
            assertEquals(90f, canvas.rotation, 0);
            assertEquals("fonts/1.ttf", ((ShadowLegacyTypeface) Shadow.extract(text.paint.getTypeface()))
                    .getFontDescription().getFamilyName());
        }
    }

    /** Robolectric's record of a canvas's drawing, kept for each canvas that draws text, with its rotation. */
    @Implements(Canvas.class)
    public static class RecordingCanvas extends ShadowLegacyCanvas {
        static final List<RecordingCanvas> drawn = new CopyOnWriteArrayList<>();
        float rotation;

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            drawn.add(this);
        }

        @Implementation
        protected void rotate(float degrees) {
            rotation += degrees;
        }
    }

    /** Types the text into the password (or watermark) field and taps Convert. */
    private SelectedFilesPreviewActivity convert(SelectedFilesPreviewActivity a, String text) {
        ((TextView) a.findViewById(R.id.etPassword)).setText(text);
        a.findViewById(R.id.btnConvert).performClick();
        return a;
    }

    /** Picks the file for the tool as ToolsFragment's picker does, and opens the preview. */
    private SelectedFilesPreviewActivity open(int tool, File file) {
        ConverterUtil.INSTANCE.setSelectedFileUri(Uri.fromFile(file));
        ConverterUtil.INSTANCE.setToolsName(RuntimeEnvironment.getApplication().getString(tool));
        return Robolectric.buildActivity(SelectedFilesPreviewActivity.class).setup().get();
    }

    private Intent waitForResult(SelectedFilesPreviewActivity a) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper while background work finishes, up to 20 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A PDF of 300x400-point pages, each showing its text. */
    static File pdf(String... pages) throws Exception {
        File file = File.createTempFile("input", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage(new PDRectangle(300, 400));
                doc.addPage(page);
                try (PDPageContentStream s = new PDPageContentStream(doc, page)) {
                    s.beginText();
                    s.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    s.newLineAtOffset(40, 300);
                    s.showText(text);
                    s.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }
}
