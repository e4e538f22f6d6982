// Stand-in for the device's PDF renderer (pdfium behind android.graphics.pdf.PdfRenderer), which Robolectric does
// not have: PDFBox opens the file and renders each page into the caller's Bitmap.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  @RealObject private PdfRenderer real;
  private ParcelFileDescriptor input;
  private PDDocument document;
  private PDFRenderer renderer;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    this.input = input;
    try {
      // the stream is not closed: the descriptor belongs to the caller's ParcelFileDescriptor
      FileInputStream in = new FileInputStream(input.getFileDescriptor());
      in.getChannel().position(0);
      document = Loader.loadPDF(in.readAllBytes());
    } catch (InvalidPasswordException e) {
      closeInput();
      throw new SecurityException("password required or incorrect password");
    } catch (IOException e) {
      closeInput();
      throw e;
    }
    renderer = new PDFRenderer(document);
  }

  @Implementation
  protected int getPageCount() {
    throwIfClosed();
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    throwIfClosed();
    if (index < 0 || index >= document.getNumberOfPages()) {
      throw new IllegalArgumentException("Invalid page index");
    }
    // Page is an inner class: its private constructor takes the renderer first
    return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
  }

  @Implementation
  protected void close() {
    throwIfClosed();
    try {
      document.close();
    } catch (IOException ignored) {
      // nothing was written: PDFBox only lets go of the bytes
    }
    document = null;
    closeInput();
  }

  // closes the caller's descriptor, as the framework does; it logs and goes on when that fails
  private void closeInput() {
    try {
      input.close();
    } catch (IOException ignored) {
    }
  }

  private void throwIfClosed() {
    if (document == null) throw new IllegalStateException("Already closed");
  }

  /** The page: its constructor body, which would go to the missing native document, is replaced. */
  @Implements(PdfRenderer.Page.class)
  public static class ShadowPage {
    private ShadowPdfRenderer owner;
    private int index;
    private int width;
    private int height;
    private boolean closed;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
      owner = Shadow.extract(renderer);
      this.index = index;
      PDPage page = owner.document.getPage(index);
      boolean turned = page.getRotation() % 180 != 0;
      width = (int) (turned ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
      height = (int) (turned ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
    }

    @Implementation
    protected int getWidth() {
      return width;
    }

    @Implementation
    protected int getHeight() {
      return height;
    }

    /** Draws the page over the bitmap's pixels, stretched over the whole bitmap (the app passes no clip or transform). */
    @Implementation
    protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
      if (closed) throw new IllegalStateException("Already closed");
      owner.throwIfClosed();
      int bw = bitmap.getWidth(), bh = bitmap.getHeight();
      AffineTransform at = AffineTransform.getScaleInstance(bw / (double) width, bh / (double) height);
      // PDFBox clears the page area with the background colour: render on a transparent layer, then lay it over
      BufferedImage layer = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = layer.createGraphics();
      g.setBackground(new Color(0, 0, 0, 0));
      g.transform(at);
      try {
        owner.renderer.renderPageToGraphics(index, g, 1, 1,
            mode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      } finally {
        g.dispose();
      }
      int[] pixels = new int[bw * bh];
      bitmap.getPixels(pixels, 0, bw, 0, 0, bw, bh);
      BufferedImage target = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
      target.setRGB(0, 0, bw, bh, pixels, 0, bw);
      Graphics2D t = target.createGraphics();
      t.drawImage(layer, 0, 0, null);
      t.dispose();
      target.getRGB(0, 0, bw, bh, pixels, 0, bw);
      bitmap.setPixels(pixels, 0, bw, 0, 0, bw, bh);
    }

    @Implementation
    protected void close() {
      if (closed) throw new IllegalStateException("Already closed");
      closed = true;
    }
  }
}
