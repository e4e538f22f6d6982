// Stand-in for the bundled PDF viewer library's render quality: the width in pixels each page is drawn at.
package pdfquality;

public enum PdfQuality {
    QUALITY_1440(1440);

    public final int width;

    PdfQuality(int width) {
        this.width = width;
    }
}
