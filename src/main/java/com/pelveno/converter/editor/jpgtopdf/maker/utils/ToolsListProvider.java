/*
 * Builds lists of ToolItem entries for conversion tools, plus a fixed list of font file names.
 * Each entry pairs a label read from the passed Resources with a drawable id, a tag string and a
 * boolean flag. The shared instance holds no state, so every call rebuilds its list and calls can
 * come in any order. Four builders return fixed-size lists from listOf; getAllTools returns a
 * growable list from mutableListOf and getListFonts returns a new ArrayList, so only those two can
 * be changed by a caller. Only getAllTools fills the tag string; the other builders pass an empty
 * one.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.res.Resources;

import runtime.KotlinIntrinsics;

import kotlin.collections.CollectionsKt;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

import java.util.ArrayList;
import java.util.List;

import models.ToolItem;

/**
 * Holds no fields, so each result depends only on the Resources passed in and on the resource ids
 * written into the method bodies.
 */
public final class ToolsListProvider {
    /**
     * The only instance, since the constructor is private; callers reach every method through it.
     */
    public static final ToolsListProvider INSTANCE = new ToolsListProvider();

    /**
     * Private so that INSTANCE stays the single instance.
     */
    private ToolsListProvider() {
    }

    /**
     * Returns six to-PDF entries in this order: tiff, doc, bmp, ppt, jpg and png, each with an
     * empty tag. Only the doc and jpg entries carry true. The list is fixed-size, so add or remove
     * throws UnsupportedOperationException; copy it first if a caller needs to edit it.
     */
    public final List<ToolItem> getConvertToPDFList(Resources resources) {
        // Throws if resources is null, before any lookup is made, so a caller never receives a
        // partly built list.
        KotlinIntrinsics.checkNotNullParameter(resources, "resources");
        // Labels are read again on every call and are never cached, so a configuration change such
        // as a new locale shows up the next time the list is built.
        String string = resources.getString(R.string.tiff_to_pdf);
        // getString throws Resources.NotFoundException for an id it cannot resolve; this check
        // only guards against a null return.
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = resources.getString(R.string.doc_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = resources.getString(R.string.bmp_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = resources.getString(R.string.ppt_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = resources.getString(R.string.jpg_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = resources.getString(R.string.png_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        // Entry order follows argument order, and each entry's label and icon come from matching
        // string and drawable ids, so moving one without the other puts the wrong icon beside a
        // label.
        return CollectionsKt.listOf(new ToolItem(string, R.drawable.tiff_to_pdf, "", false), new ToolItem(string2, R.drawable.doc_to_pdf, "", true), new ToolItem(string3, R.drawable.bmp_to_pdf, "", false), new ToolItem(string4, R.drawable.ppt_to_pdf, "", false), new ToolItem(string5, R.drawable.jpg_to_pdf, "", true), new ToolItem(string6, R.drawable.png_to_pdf, "", false));
    }

    /**
     * Returns ten from-PDF entries, each with flag true and an empty tag, in a fixed-size list.
     * The pdf_to_text label is drawn with the ic_pdf_to_text drawable, so drawable names don't
     * always match label names.
     */
    public final List<ToolItem> getConvertFromPDFList(Resources resources) {
        KotlinIntrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.pdf_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = resources.getString(R.string.pdf_to_text);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = resources.getString(R.string.pdf_to_ppt);
        KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = resources.getString(R.string.pdf_to_image);
        KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = resources.getString(R.string.pdf_to_bmp);
        KotlinIntrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = resources.getString(R.string.pdf_to_tiff);
        KotlinIntrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String string7 = resources.getString(R.string.pdf_to_svg);
        KotlinIntrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String string8 = resources.getString(R.string.pdf_to_html);
        KotlinIntrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        String string9 = resources.getString(R.string.pdf_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = resources.getString(R.string.pdf_to_doc);
        KotlinIntrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        // Position equals argument order: index 0 is pdf_to_jpg and index 9 is pdf_to_doc, so any
        // caller that acts on a position depends on this order staying as it is.
        return CollectionsKt.listOf(new ToolItem(string, R.drawable.pdf_to_jpg, "", true), new ToolItem(string2, R.drawable.ic_pdf_to_text, "", true), new ToolItem(string3, R.drawable.pdf_to_ppt, "", true), new ToolItem(string4, R.drawable.pdf_to_image, "", true), new ToolItem(string5, R.drawable.pdf_to_bmp, "", true), new ToolItem(string6, R.drawable.pdf_to_tiff, "", true), new ToolItem(string7, R.drawable.pdf_to_svg, "", true), new ToolItem(string8, R.drawable.pdf_to_html, "", true), new ToolItem(string9, R.drawable.ppt_to_zip, "", true), new ToolItem(string10, R.drawable.pdf_to_doc, "", true));
    }

    /**
     * Returns sixteen further tools in a fixed-size list with empty tags, from lock_pdf,
     * add_watermark and unlock_pdf through image-format and zip conversions to ppt_to_doc.
     */
    public final List<ToolItem> getOtherConvertersList(Resources resources) {
        KotlinIntrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.lock_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = resources.getString(R.string.add_watermark);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = resources.getString(R.string.unlock_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = resources.getString(R.string.ppt_to_images);
        KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = resources.getString(R.string.doc_to_ppt);
        KotlinIntrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        // ocr is the first entry, at index 5, whose flag is false in this list; the five entries
        // before it all carry true.
        String string6 = resources.getString(R.string.ocr);
        KotlinIntrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String string7 = resources.getString(R.string.jpg_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String string8 = resources.getString(R.string.gif_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        String string9 = resources.getString(R.string.gif_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = resources.getString(R.string.tiff_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        String string11 = resources.getString(R.string.tiff_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string11, "getString(...)");
        String string12 = resources.getString(R.string.text_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string12, "getString(...)");
        String string13 = resources.getString(R.string.excel_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string13, "getString(...)");
        String string14 = resources.getString(R.string.html_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string14, "getString(...)");
        String string15 = resources.getString(R.string.doc_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string15, "getString(...)");
        String string16 = resources.getString(R.string.ppt_to_doc);
        KotlinIntrinsics.checkNotNullExpressionValue(string16, "getString(...)");
        // Seven entries carry false: ocr, jpg_to_png, gif_to_png, tiff_to_png, text_to_zip,
        // excel_to_zip and html_to_zip. The other nine carry true.
        return CollectionsKt.listOf(new ToolItem(string, R.drawable.lock_pdf, "", true), new ToolItem(string2, R.drawable.ic_watermark, "", true), new ToolItem(string3, R.drawable.unlock_pdf, "", true), new ToolItem(string4, R.drawable.ppt_to_images, "", true), new ToolItem(string5, R.drawable.doc_to_ppt, "", true), new ToolItem(string6, R.drawable.ic_ocr, "", false), new ToolItem(string7, R.drawable.jpg_to_png, "", false), new ToolItem(string8, R.drawable.gif_to_jpg, "", false), new ToolItem(string9, R.drawable.gif_to_jpg, "", true), new ToolItem(string10, R.drawable.tiff_to_png, "", false), new ToolItem(string11, R.drawable.tiff_to_jpg, "", true), new ToolItem(string12, R.drawable.text_to_zip, "", false), new ToolItem(string13, R.drawable.excel_to_zip, "", false), new ToolItem(string14, R.drawable.html_to_zip, "", false), new ToolItem(string15, R.drawable.doc_to_jpg, "", true), new ToolItem(string16, R.drawable.ppt_to_doc, "", true));
    }

    /**
     * Returns all 38 entries in a growable list, so a caller may add, remove or sort without
     * copying. The six popular tools come first, then the to-PDF group in a different order from
     * getConvertToPDFList, then the ten from-PDF and sixteen other tools in the same order as
     * their own builders: 6 + 6 + 10 + 16 = 38. Only this builder sets non-empty tags.
     */
    public final List<ToolItem> getAllTools(Resources resources) {
        KotlinIntrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.image_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = resources.getString(R.string.pdf_to_word);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = resources.getString(R.string.doc_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // doc_to_img is shown with the doc_to_jpg drawable, the same pairing getPopularToolsList
        // uses.
        String string4 = resources.getString(R.string.doc_to_img);
        KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = resources.getString(R.string.pdf_to_image);
        KotlinIntrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = resources.getString(R.string.excel_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String string7 = resources.getString(R.string.tiff_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String string8 = resources.getString(R.string.bmp_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        String string9 = resources.getString(R.string.doc_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = resources.getString(R.string.ppt_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        String string11 = resources.getString(R.string.png_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string11, "getString(...)");
        String string12 = resources.getString(R.string.jpg_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string12, "getString(...)");
        // Each builder sets its flags on its own: pdf_to_jpg carries false here but true in
        // getConvertFromPDFList. A flag read from one list can't be assumed for the same tool in
        // another list.
        String string13 = resources.getString(R.string.pdf_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string13, "getString(...)");
        String string14 = resources.getString(R.string.pdf_to_text);
        KotlinIntrinsics.checkNotNullExpressionValue(string14, "getString(...)");
        String string15 = resources.getString(R.string.pdf_to_ppt);
        KotlinIntrinsics.checkNotNullExpressionValue(string15, "getString(...)");
        String string16 = resources.getString(R.string.pdf_to_image);
        KotlinIntrinsics.checkNotNullExpressionValue(string16, "getString(...)");
        String string17 = resources.getString(R.string.pdf_to_bmp);
        KotlinIntrinsics.checkNotNullExpressionValue(string17, "getString(...)");
        String string18 = resources.getString(R.string.pdf_to_tiff);
        KotlinIntrinsics.checkNotNullExpressionValue(string18, "getString(...)");
        String string19 = resources.getString(R.string.pdf_to_svg);
        KotlinIntrinsics.checkNotNullExpressionValue(string19, "getString(...)");
        String string20 = resources.getString(R.string.pdf_to_html);
        KotlinIntrinsics.checkNotNullExpressionValue(string20, "getString(...)");
        String string21 = resources.getString(R.string.pdf_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string21, "getString(...)");
        String string22 = resources.getString(R.string.pdf_to_doc);
        KotlinIntrinsics.checkNotNullExpressionValue(string22, "getString(...)");
        // From here to ppt_to_doc the labels follow the same order as getOtherConvertersList, so a
        // change to one list is easy to copy into the other.
        String string23 = resources.getString(R.string.lock_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string23, "getString(...)");
        String string24 = resources.getString(R.string.add_watermark);
        KotlinIntrinsics.checkNotNullExpressionValue(string24, "getString(...)");
        String string25 = resources.getString(R.string.unlock_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string25, "getString(...)");
        String string26 = resources.getString(R.string.ppt_to_images);
        KotlinIntrinsics.checkNotNullExpressionValue(string26, "getString(...)");
        String string27 = resources.getString(R.string.doc_to_ppt);
        KotlinIntrinsics.checkNotNullExpressionValue(string27, "getString(...)");
        String string28 = resources.getString(R.string.ocr);
        KotlinIntrinsics.checkNotNullExpressionValue(string28, "getString(...)");
        String string29 = resources.getString(R.string.jpg_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string29, "getString(...)");
        String string30 = resources.getString(R.string.gif_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string30, "getString(...)");
        String string31 = resources.getString(R.string.gif_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string31, "getString(...)");
        String string32 = resources.getString(R.string.tiff_to_png);
        KotlinIntrinsics.checkNotNullExpressionValue(string32, "getString(...)");
        String string33 = resources.getString(R.string.tiff_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string33, "getString(...)");
        String string34 = resources.getString(R.string.text_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string34, "getString(...)");
        String string35 = resources.getString(R.string.excel_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string35, "getString(...)");
        String string36 = resources.getString(R.string.html_to_zip);
        KotlinIntrinsics.checkNotNullExpressionValue(string36, "getString(...)");
        String string37 = resources.getString(R.string.doc_to_jpg);
        KotlinIntrinsics.checkNotNullExpressionValue(string37, "getString(...)");
        String string38 = resources.getString(R.string.ppt_to_doc);
        KotlinIntrinsics.checkNotNullExpressionValue(string38, "getString(...)");
        // Tags are lowercase words separated by spaces, normally the source format and then the
        // target, for example "pdf word" or "excel zip". The lock_pdf and unlock_pdf entries both
        // carry "pdf", and watermark and ocr carry one word each. Each tag sits at the same
        // argument position as its label and icon, so all three must move together.
        return CollectionsKt.mutableListOf(new ToolItem(string, R.drawable.image_to_pdf, "image pdf", false), new ToolItem(string2, R.drawable.pdf_to_word, "pdf word", true), new ToolItem(string3, R.drawable.doc_to_pdf, "doc pdf", true), new ToolItem(string4, R.drawable.doc_to_jpg, "doc jpg", true), new ToolItem(string5, R.drawable.pdf_to_image, "pdf image", false), new ToolItem(string6, R.drawable.excel_to_pdf, "excel pdf", true), new ToolItem(string7, R.drawable.tiff_to_pdf, "tiff pdf", false), new ToolItem(string8, R.drawable.bmp_to_pdf, "bmp pdf", false), new ToolItem(string9, R.drawable.doc_to_pdf, "doc pdf", true), new ToolItem(string10, R.drawable.ppt_to_pdf, "ppt pdf", false), new ToolItem(string11, R.drawable.png_to_pdf, "png pdf", false), new ToolItem(string12, R.drawable.jpg_to_pdf, "jpg pdf", true), new ToolItem(string13, R.drawable.pdf_to_jpg, "pdf jpg", false), new ToolItem(string14, R.drawable.ic_pdf_to_text, "pdf text", true), new ToolItem(string15, R.drawable.pdf_to_ppt, "pdf ppt", true), new ToolItem(string16, R.drawable.pdf_to_image, "pdf image", true), new ToolItem(string17, R.drawable.pdf_to_bmp, "pdf bmp", false), new ToolItem(string18, R.drawable.pdf_to_tiff, "pdf tiff", true), new ToolItem(string19, R.drawable.pdf_to_svg, "pdf svg", false), new ToolItem(string20, R.drawable.pdf_to_html, "pdf html", true), new ToolItem(string21, R.drawable.ppt_to_zip, "pdf zip", true), new ToolItem(string22, R.drawable.pdf_to_doc, "pdf doc", true), new ToolItem(string23, R.drawable.lock_pdf, "pdf", true), new ToolItem(string24, R.drawable.ic_watermark, "watermark", true), new ToolItem(string25, R.drawable.unlock_pdf, "pdf", true), new ToolItem(string26, R.drawable.ppt_to_images, "ppt image", true), new ToolItem(string27, R.drawable.doc_to_ppt, "doc ppt", true), new ToolItem(string28, R.drawable.ic_ocr, "ocr", false), new ToolItem(string29, R.drawable.jpg_to_png, "jpg png", true), new ToolItem(string30, R.drawable.gif_to_jpg, "gif png", true), new ToolItem(string31, R.drawable.gif_to_jpg, "gif jpg", true), new ToolItem(string32, R.drawable.tiff_to_png, "tiff png", true), new ToolItem(string33, R.drawable.tiff_to_jpg, "tiff jpg", true), new ToolItem(string34, R.drawable.text_to_zip, "text zip", true), new ToolItem(string35, R.drawable.excel_to_zip, "excel zip", true), new ToolItem(string36, R.drawable.html_to_zip, "html zip", true), new ToolItem(string37, R.drawable.doc_to_jpg, "doc jpg", true), new ToolItem(string38, R.drawable.ppt_to_doc, "ppt doc", true));
    }

    /**
     * Returns the same six labels and icons that open getAllTools, in the same order, but with
     * empty tags and in a fixed-size list. Its flags are set separately and differ from
     * getAllTools for doc_to_img and pdf_to_image.
     */
    public final List<ToolItem> getPopularToolsList(Resources resources) {
        KotlinIntrinsics.checkNotNullParameter(resources, "resources");
        String string = resources.getString(R.string.image_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = resources.getString(R.string.pdf_to_word);
        KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = resources.getString(R.string.doc_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = resources.getString(R.string.doc_to_img);
        KotlinIntrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = resources.getString(R.string.pdf_to_image);
        KotlinIntrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = resources.getString(R.string.excel_to_pdf);
        KotlinIntrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        return CollectionsKt.listOf(new ToolItem(string, R.drawable.image_to_pdf, "", false), new ToolItem(string2, R.drawable.pdf_to_word, "", true), new ToolItem(string3, R.drawable.doc_to_pdf, "", true), new ToolItem(string4, R.drawable.doc_to_jpg, "", false), new ToolItem(string5, R.drawable.pdf_to_image, "", true), new ToolItem(string6, R.drawable.excel_to_pdf, "", true));
    }

    /**
     * Returns 42 font file names: "font.ttf" at index 0, then numbers 0 through 40 at indices 1
     * through 41. The names for 2 and 39 end in .otf and all others end in .ttf, so a name can't
     * be built from its number with a fixed extension; read it from this list.
     */
    public final List<String> getListFonts() {
        // A new list on each call, so a caller that edits the result does not change what later
        // calls return.
        ArrayList<String> arrayList = new ArrayList<>();
        // Putting this name first shifts every numbered name up by one: number n sits at index n +
        // 1, so index 3 holds "2.otf" and index 40 holds "39.otf".
        arrayList.add("font.ttf");
        arrayList.add("0.ttf");
        arrayList.add("1.ttf");
        arrayList.add("2.otf");
        arrayList.add("3.ttf");
        arrayList.add("4.ttf");
        arrayList.add("5.ttf");
        arrayList.add("6.ttf");
        arrayList.add("7.ttf");
        arrayList.add("8.ttf");
        arrayList.add("9.ttf");
        arrayList.add("10.ttf");
        arrayList.add("11.ttf");
        arrayList.add("12.ttf");
        arrayList.add("13.ttf");
        arrayList.add("14.ttf");
        arrayList.add("15.ttf");
        arrayList.add("16.ttf");
        arrayList.add("17.ttf");
        arrayList.add("18.ttf");
        arrayList.add("19.ttf");
        arrayList.add("20.ttf");
        arrayList.add("21.ttf");
        arrayList.add("22.ttf");
        arrayList.add("23.ttf");
        arrayList.add("24.ttf");
        arrayList.add("25.ttf");
        arrayList.add("26.ttf");
        arrayList.add("27.ttf");
        arrayList.add("28.ttf");
        arrayList.add("29.ttf");
        arrayList.add("30.ttf");
        arrayList.add("31.ttf");
        arrayList.add("32.ttf");
        arrayList.add("33.ttf");
        arrayList.add("34.ttf");
        arrayList.add("35.ttf");
        arrayList.add("36.ttf");
        arrayList.add("37.ttf");
        arrayList.add("38.ttf");
        arrayList.add("39.otf");
        arrayList.add("40.ttf");
        return arrayList;
    }
}
