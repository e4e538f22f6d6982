/*
 * Single-method callback that reports a finished PDF creation with a path and an error message.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.pdfConverters;

public interface PdfCreationCallback {
    void onPdfCreationComplete(String pdfPath, String errorMessage);
}
