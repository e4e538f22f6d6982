/*
 * Drives the app's document tools end to end under Robolectric. open() puts a file and a tool name
 * into ConverterUtil and builds SelectedFilesPreviewActivity. The tests then tap Convert, through
 * convert() when a password or watermark text is needed, and check two things: the files that
 * appear in the saved folder and the Intent that starts ResultActivity. Server-backed tools run
 * against either a local Python conversion server or fakeServer, with the converter.baseUrl
 * property naming the server and HostNetwork switching internet on or off. convertPDF and error
 * skip the screen and collect what DocumentsConversionViewModel posts.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.pelveno.converter.editor.jpgtopdf.maker.Waits.waitFor;
import static com.pelveno.converter.editor.jpgtopdf.maker.Waits.waitForResult;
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
import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.awt.image.BufferedImage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import com.lowagie.text.exceptions.BadPasswordException;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.ConversionFilesModel;
import com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters.DocumentsConversionViewModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import results.ConversionResult;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentToolsTest {
    /**
     * The emptied Documents/PDFConverter folder in host storage, fetched again for each test;
     * every assertion on output files reads it.
     */
    private File out;
    /**
     * The controller of the preview screen currently open, kept so closeScreen can run it through
     * to destroy before the next one is built.
     */
    private org.robolectric.android.controller.ActivityController<SelectedFilesPreviewActivity> screen;

    @After
    public void closeScreen() {
        // Null when a test never called open(); otherwise pause, stop and destroy run in lifecycle
        // order.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Runs both before and after each test, so every test starts with an empty folder and leaves
     * no files for the next one.
     */
    @Before
    @After
    public void storage() {
        out = HostStorage.emptySavedFolder();
    }

    @Test
    public void pdfToJpgWritesAnImagePerPageAndOpensTheResult() throws Exception {
        // Two input pages, so the two-image assertion below checks one JPG per page.
        SelectedFilesPreviewActivity a = open(R.string.pdf_to_jpg, pdf("Hello page one", "Second page"));
        a.findViewById(R.id.btnConvert).performClick();
        Intent result = waitForResult(a);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File[] images = out.listFiles();
        // listFiles gives no order, so the list is sorted; images[1] is then the name that sorts
        // last, and the result extra must end with it.
        Arrays.sort(images);
        assertEquals(2, images.length);
        for (File image : images) {
            assertTrue(image.getName(), image.getName().endsWith(".jpg"));
            // Each page is 300 points wide and each image 300 pixels wide, so the output has one
            // pixel per point.
            assertEquals(300, BitmapFactory.decodeFile(image.getPath()).getWidth());
        }
        assertTrue(result.getStringExtra("SelectedImages").endsWith(images[1].getName()));
    }

    @Test
    public void imageToPdfMakesAOnePagePdfOfThePickedImageAndOpensTheResult() throws Exception {
        // The picked image is a 40x60 red PNG written by ImageToolsTest.image.
        SelectedFilesPreviewActivity a = open(R.string.image_to_pdf, new File(ImageToolsTest.image("pick.png").getPath()));
        a.findViewById(R.id.btnConvert).performClick();
        Intent result = waitForResult(a);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The folder was emptied before the test, so its only entry is the new PDF.
        try (PDDocument doc = Loader.loadPDF(out.listFiles()[0])) {
            assertEquals(1, doc.getNumberOfPages());
        }
    }

    @Test
    public void lockNeedsThePasswordAndUnlockTakesOnlyTheRightOne() throws Exception {
        SelectedFilesPreviewActivity a = open(R.string.lock_pdf, pdf("Secret page"));
        // An empty password is refused with a toast, before any file is written.
        convert(a, "");
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        Intent result = waitForResult(convert(a, "pass123"));
        File locked = out.listFiles()[0];
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The screen shows the size in KB with two decimals; for example, a 2560-byte file reads
        // "2.50 KB".
        assertEquals(String.format("%.2f KB", locked.length() / 1024.0),
                ((TextView) r.findViewById(R.id.textCreatedFileSize)).getText().toString());
        // Opening without the password throws; with the password, the reader reports the file as
        // encrypted.
        assertThrows(BadPasswordException.class, () -> new PdfReader(locked.getPath()));
        assertTrue(new PdfReader(locked.getPath(), "pass123".getBytes()).isEncrypted());

        // The locked output becomes the input of the unlock tool.
        a = open(R.string.unlock_pdf, locked);
        convert(a, "wrong");
        // The wrong-password toast is polled with waitFor rather than read at once.
        waitFor(() -> "Error: Incorrect password.".equals(ShadowToast.getTextOfLatestToast()));
        waitForResult(convert(a, "pass123"));
        // The locked file is still in the folder, so the unlocked output is found by its name
        // prefix.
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
        // drawn is static and shared by all canvases, so it is cleared here; afterwards it holds
        // only this conversion's text draws.
        RecordingCanvas.drawn.clear();
        Intent result = waitForResult(convert(a, "DRAFT"));
        assertTrue(result.getStringExtra("SelectedImages").contains("watermarked_"));
        assertEquals(2, new PdfReader(out.listFiles()[0].getPath()).getNumberOfPages());
        // the page's own content stays: dark text on white, as in the input
        try (PDDocument doc = Loader.loadPDF(out.listFiles()[0])) {
            // Page index 1 is the second page; at the renderer's default 72 DPI the 300x400-point
            // page becomes 300x400 pixels.
            BufferedImage page = new PDFRenderer(doc).renderImage(1);
            // The corner pixel (5,5) lies outside the text and must stay white.
            assertEquals(0xFFFFFF, page.getRGB(5, 5) & 0xFFFFFF);
            boolean dark = false;
            // The text baseline is 300 points up a 400-point page, 100 pixels from the top, so row
            // 90 crosses the 24-point glyphs. The low byte of getRGB is blue, and the blue
            // watermark has 0xFF there, so only the page's own dark text can bring it under 100.
            for (int x = 40; x < 120; x++) dark |= (page.getRGB(x, 90) & 0xFF) < 100;
            assertTrue(dark);
        }
        // Two text draws are recorded, one for each of the two pages.
        assertEquals(2, RecordingCanvas.drawn.size());
        for (RecordingCanvas canvas : RecordingCanvas.drawn) {
            ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(0);
            assertEquals("DRAFT", text.text);
            assertEquals(72f, text.paint.getTextSize(), 0);
            assertEquals(0xFF0000FF, text.paint.getColor());
            // An opacity of 0.8 becomes alpha 0.8 × 255 = 204.
            assertEquals(204, text.paint.getAlpha());
            // rotation is the sum of the rotate calls on that canvas, here a single 90.
            assertEquals(90f, canvas.rotation, 0);
            assertEquals("fonts/1.ttf", ((ShadowLegacyTypeface) Shadow.extract(text.paint.getTypeface()))
                    .getFontDescription().getFamilyName());
        }
    }

    @Test
    public void aWatermarkOnAFileThatIsNoPdfReportsTheError() throws Exception {
        // The name ends in .pdf but the content is plain text, so only reading the content can
        // reject it.
        File notPdf = File.createTempFile("input", ".pdf");
        Files.write(notPdf.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        SelectedFilesPreviewActivity a = convert(open(R.string.add_watermark, notPdf), "DRAFT");
        // Before any toast has appeared, String.valueOf turns the null text into "null", so the
        // poll keeps running instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
        assertTrue(!a.getLoadingDialog().isShowing());
        // A failed watermark leaves no partial output file.
        assertEquals(0, out.list().length);
    }

    @Test
    public void pdfToTextOnTheConversionServerSavesTheTextInDocuments() throws Exception {
        int port;
        // Binding port 0 gets a free loopback port, which is released at once so the Python server
        // can bind it.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // Needs python3 on the PATH. The server's output and errors go together into
        // target/conversion-server.log.
        Process server = new ProcessBuilder("python3", "stubs/server/conversion_server.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/conversion-server.log")).start();
        try {
            // Polls until a connection to the port succeeds, so no request is sent before the
            // server listens.
            waitFor(() -> {
                try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
                    return true;
                } catch (IOException e) {
                    return false;
                }
            });
            // Points the app's conversion requests at this server; the finally block removes the
            // property again.
            System.setProperty("converter.baseUrl", "http://127.0.0.1:" + port + "/");
            HostNetwork.internet(true);
            SelectedFilesPreviewActivity a = open(R.string.pdf_to_text, pdf("Hello page one", "Second page"));
            a.findViewById(R.id.btnConvert).performClick();
            waitForResult(a);
            File text = out.listFiles()[0];
            // The saved text file is named file_ followed by digits and .txt.
            assertTrue(text.getName().matches("file_\\d+\\.txt"));
            String content = new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8);
            // The file content is used as the failure message so a mismatch shows what came back.
            assertTrue(content, content.contains("Hello page one") && content.contains("Second page"));
        } finally {
            System.clearProperty("converter.baseUrl");
            // Stops the Python process even if an assertion failed.
            server.destroy();
        }
    }

    @Test
    public void toolNamesSendTheirFormatsAndDownloadsKeepTheUrlsExtension() throws Exception {
        // Handlers run on the HTTP server's own thread while the test thread reads the list, hence
        // a concurrent list.
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = fakeServer(asked, "/files/out.docx");
        try {
            HostNetwork.internet(true);
            File in = pdf("x");
            // Every answer points at /files/out.docx, so each tool should save a .docx containing
            // "converted".
            for (int tool : new int[] {R.string.pdf_to_word, R.string.excel_to_zip, R.string.ocr, R.string.doc_to_img}) {
                List<ConversionResult> results = convertPDF(tool, in);
                waitFor(() -> results.size() == 1);
                File saved = new File(results.get(0).getSelectedImages());
                // Each downloaded result goes into the same saved folder.
                assertEquals(out, saved.getParentFile());
                assertTrue(saved.getName(), saved.getName().matches("file_\\d+\\.docx"));
                assertEquals("converted", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            }
            // The requests appear in tool order as from>to pairs taken from the multipart form
            // fields.
            assertEquals(Arrays.asList("pdf>doc", "xlsx>zip", "png>txt", "doc>jpeg"), asked);
            asked.clear();
            // PPT to DOC: the PDF the server makes of the slides goes back to it for DOC, 2 s after it arrives
            List<ConversionResult> results = convertPDF(R.string.ppt_to_doc, in);
            waitFor(() -> {
                // Each poll advances the main looper's clock by 2 s, so work that the app posts
                // with a delay can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                return results.size() == 1;
            });
            // Two requests: the slides go to PDF, then that PDF goes to DOC.
            assertEquals(Arrays.asList("ppt>pdf", "pdf>doc"), asked);
            // PDF to Image is the PNG branch (a later branch of the same name would give JPG)
            convertPDF(R.string.pdf_to_image, in);
            // Polls until one file named image_ appears.
            waitFor(() -> out.list((dir, name) -> name.startsWith("image_")).length == 1);
            assertTrue(out.list((dir, name) -> name.startsWith("image_"))[0].endsWith(".png"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverErrorsReachTheUser() throws Exception {
        // The d_url answered here points at /missing.txt, which returns 404.
        HttpServer server = fakeServer(new ArrayList<>(), "/missing.txt");
        try {
            HostNetwork.internet(false);
            // With the internet capability removed, both tools report "No Internet" before any
            // request.
            assertEquals("No Internet", error(R.string.pdf_to_text));
            assertEquals("No Internet", error(R.string.pdf_to_word));
            HostNetwork.internet(true);
            assertEquals("HTTP Error: 404", error(R.string.pdf_to_text));
            server.removeContext("/data");
            // The .invalid top-level domain is reserved and never resolves, so the download host
            // cannot be reached.
            server.createContext("/data", x -> answer(x, 200, "{\"d_url\": \"http://nohost.invalid/out.txt\"}"));
            assertEquals("Host Unreachable", error(R.string.pdf_to_text));
            server.removeContext("/data");
            // A 500 answer with an empty JSON body must produce a message containing "No
            // Response".
            server.createContext("/data", x -> answer(x, 500, "{}"));
            assertTrue(error(R.string.pdf_to_text).contains("No Response"));
            // the connection breaks off while the file comes: an error, and no partial file
            try (ServerSocket broken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                new Thread(() -> {
                    // Reads the request once, then sends a chunked response with one 5-byte chunk
                    // and no closing zero-size chunk. Leaving the try closes the socket, which
                    // cuts the body short.
                    try (Socket s = broken.accept()) {
                        s.getInputStream().read(new byte[4096]);
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n".getBytes(StandardCharsets.US_ASCII));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }).start();
                server.removeContext("/data");
                // This handler sends the download to the broken socket's port.
                server.createContext("/data", x -> answer(x, 200, "{\"d_url\": \"http://127.0.0.1:" + broken.getLocalPort() + "/out.txt\"}"));
                assertTrue(error(R.string.pdf_to_text).startsWith("Error: "));
            }
            // The folder may not exist at this point; a missing folder counts as empty.
            assertEquals(0, out.exists() ? out.list().length : 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void freeUsersGetTheLimitDialogForNoConversionsLeftOrA3MbFile() throws Exception {
        // No free conversions are left, so Convert must open the limit dialog instead of
        // converting.
        new SharedPrefUtils(RuntimeEnvironment.getApplication()).setInt("remaining_conversions", 0);
        SelectedFilesPreviewActivity a = open(R.string.pdf_to_jpg, pdf("x"));
        a.findViewById(R.id.btnConvert).performClick();
        assertEquals("Limit reached", dialogText(R.id.textLimitReached));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
        // Subscribe on the dialog starts PremiumActivity.
        assertEquals(PremiumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // One conversion is left, so the second dialog comes from the file size alone.
        new SharedPrefUtils(RuntimeEnvironment.getApplication()).setInt("remaining_conversions", 1);
        File big = pdf("x");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // Grows the file to 3 × 1024 × 1024 = 3,145,728 bytes.
            f.setLength(3 * 1024 * 1024);
        }
        a = open(R.string.pdf_to_jpg, big);
        a.findViewById(R.id.btnConvert).performClick();
        assertEquals("File too large", dialogText(R.id.textLimitReached));
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Neither refused attempt wrote a file.
        assertEquals(0, out.exists() ? out.list().length : 0);
    }

    /**
     * Reads a TextView of whichever dialog was shown last, such as the limit dialog's heading.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** A conversion server on loopback: POST data answers the given path as d_url (asked gets "from>to"), GET /files/out.docx serves "converted". */
    private static HttpServer fakeServer(List<String> asked, String resultPath) throws IOException {
        // Port 0 picks a free loopback port; the server address below reports the real one.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/data", x -> {
            // ISO-8859-1 turns every byte into exactly one char, so the multipart body with its
            // binary PDF part decodes without loss and the regex can scan it.
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // DOTALL lets .*? cross line breaks. The blank line (\r\n\r\n) ends each part's
            // headers, and the following word is the field value. The "from" field must come
            // before "to".
            Matcher m = Pattern.compile("name=\"from\".*?\\r\\n\\r\\n(\\w+).*name=\"to\".*?\\r\\n\\r\\n(\\w+)", Pattern.DOTALL).matcher(body);
            // When the fields are not found, the whole body is recorded, so the list assertion
            // fails and shows it.
            asked.add(m.find() ? m.group(1) + ">" + m.group(2) : body);
            // d_url is an absolute URL on this server, so the app downloads from the same server.
            answer(x, 200, "{\"d_url\": \"" + base + resultPath + "\"}");
        });
        server.createContext("/files/out.docx", x -> answer(x, 200, "converted"));
        server.createContext("/missing.txt", x -> answer(x, 404, ""));
        server.start();
        // Every later conversion request goes to this server until the property is changed or
        // cleared.
        System.setProperty("converter.baseUrl", base + "/");
        return server;
    }

    private static void answer(HttpExchange x, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // For this server, a length of -1 means no body, while 0 would mean a chunked body of
        // unknown length; empty answers therefore use -1.
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }

    /** Runs the tool through the view model as the convert jobs do; returns the results it posts. */
    private static List<ConversionResult> convertPDF(int tool, File in) {
        // A new view model for each call, so results from earlier calls are not mixed in.
        DocumentsConversionViewModel vm = new DocumentsConversionViewModel();
        List<ConversionResult> results = new CopyOnWriteArrayList<>();
        // observeForever needs no lifecycle owner; every posted result is appended to the list
        // that is returned.
        vm.getConversionResult().observeForever(r -> results.add((ConversionResult) r));
        Context app = RuntimeEnvironment.getApplication();
        // The tool is passed by its display string, as the screens pass it.
        vm.convertPDF(new ConversionFilesModel(in, "", app.getString(tool)), app);
        return results;
    }

    private static String error(int tool) throws Exception {
        List<ConversionResult> results = convertPDF(tool, pdf("x"));
        waitFor(() -> results.size() == 1);
        // A failed conversion posts no output path; its error message is returned for the caller
        // to compare.
        assertEquals(null, results.get(0).getSelectedImages());
        return results.get(0).getErrorMessage();
    }

    /** Robolectric's record of a canvas's drawing, kept for each canvas that draws text, with its rotation. */
    @Implements(Canvas.class)
    public static class RecordingCanvas extends ShadowLegacyCanvas {
        /**
         * Shared by every RecordingCanvas; each drawText call adds the canvas once more.
         */
        static final List<RecordingCanvas> drawn = new CopyOnWriteArrayList<>();
        /**
         * Sum of the degrees passed to rotate on this canvas, starting at 0.
         */
        float rotation;

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            // Calling super keeps Robolectric's text history, which getDrawnTextEvent reads later.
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
        // The text must be set before the click, because Convert is what reads the field.
        a.findViewById(R.id.btnConvert).performClick();
        return a;
    }

    /** Picks the file for the tool as ToolsFragment's picker does, and opens the preview. */
    private SelectedFilesPreviewActivity open(int tool, File file) {
        // ConverterUtil is set before the activity is built, so the new screen sees this file and
        // tool.
        ConverterUtil.INSTANCE.setSelectedFileUri(Uri.fromFile(file));
        ConverterUtil.INSTANCE.setToolsName(RuntimeEnvironment.getApplication().getString(tool));
        // Closes the previous screen first, so only one preview activity is alive.
        closeScreen();
        screen = Robolectric.buildActivity(SelectedFilesPreviewActivity.class).setup();
        return screen.get();
    }

    /** A PDF of 300x400-point pages, each showing its text. */
    static File pdf(String... pages) throws Exception {
        File file = File.createTempFile("input", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                // Each page is 300x400 points, the size the tests' pixel checks assume.
                PDPage page = new PDPage(new PDRectangle(300, 400));
                doc.addPage(page);
                try (PDPageContentStream s = new PDPageContentStream(doc, page)) {
                    s.beginText();
                    s.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
                    // The text starts 40 points in and 300 points up from the bottom-left corner,
                    // in 24-point Helvetica.
                    s.newLineAtOffset(40, 300);
                    s.showText(text);
                    s.endText();
                }
            }
            // The document is saved before try-with-resources closes it.
            doc.save(file);
        }
        return file;
    }
}
