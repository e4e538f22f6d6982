// Stand-in for the device's PDF writer (Skia's PDF back end behind android.graphics.pdf.PdfDocument), which
// Robolectric does not have: each page is a white bitmap the size of the page (1 px per point) that the page's
// Canvas draws on, and writeTo puts each page's bitmap, over white, on a PDF page of that size with PDFBox. In
// Robolectric's default LEGACY graphics mode only drawBitmap(b, x, y, null), setPixel(s) and eraseColor reach
// those pixels.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  @RealObject private PdfDocument real;
  private final List<Bitmap> pages = new ArrayList<>();
  private Bitmap current;

  // the framework takes a handle of 0 as a closed document; close() sets it back to 0
  @Implementation
  protected long nativeCreateDocument() {
    return 1;
  }

  // the framework's own startPage wraps a native page in a PdfCanvas; here the page is a plain Canvas on a bitmap
  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
    ReflectionHelpers.callInstanceMethod(real, "throwIfClosed");
    ReflectionHelpers.callInstanceMethod(real, "throwIfCurrentPageNotFinished");
    current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
    current.eraseColor(Color.WHITE);
    PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
        ClassParameter.from(Canvas.class, new Canvas(current)),
        ClassParameter.from(PdfDocument.PageInfo.class, info));
    ReflectionHelpers.setField(real, "mCurrentPage", page);
    return page;
  }

  // called by finishPage() after its checks
  @Implementation
  protected void nativeFinishPage(long document) {
    pages.add(current);
    current = null;
  }

  @Implementation
  protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (PDDocument pdf = new PDDocument()) {
      for (Bitmap bitmap : pages) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage drawn = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        drawn.setRGB(0, 0, w, h, pixels, 0, w);
        // what is transparent on the page shows the white page beneath, as on a device
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(drawn, 0, 0, null);
        g.dispose();
        PDPage page = new PDPage(new PDRectangle(w, h));
        pdf.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
          content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, w, h);
        }
      }
      pdf.save(bytes); // save() closes the stream it writes to; the framework leaves the caller's stream open
    }
    bytes.writeTo(out);
  }
}
