/*
 * Holds app-wide state and lookup helpers, all kept in static fields: preference and extra key
 * strings, flags for permission, result and banner state, and a LiveData for permission updates.
 * The two static lookups compare a tool name with localized string resources in a fixed order and
 * return the first matching file extension or MIME type. Because matching uses resource text,
 * callers must pass the same localized label that the context's resources produce. The instance
 * getters and setters on INSTANCE read and write the same static fields, so a change made through
 * the field or through an accessor is seen both ways.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

/**
 * Final, with a private constructor, so INSTANCE is the only object; it exists so the
 * instance-style accessors below can be called on a single shared receiver.
 */
public final class StringsUtils {

    /**
     * Single shared instance; every accessor on it reads or writes static state, so no
     * per-instance data exists.
     */
    public static final StringsUtils INSTANCE = new StringsUtils();

    /**
     * SELECTED_IMAGES and RESULTS below hold the same text, so wherever both are used as keys in
     * one Bundle or map they address the same entry.
     */
    public static final String SELECTED_IMAGES = "SelectedImages";
    /**
     * Holds the same text as USER_SHARED_PREFERENCE on the next line, so either constant resolves
     * to the same preference name.
     */
    public static final String USER_FIRST_TIME = "user_shared_pref";
    public static final String USER_SHARED_PREFERENCE = "user_shared_pref";
    public static final String REMAINING_CONVERSIONS = "remaining_conversions";
    public static final String DARK_MODE = "dark_mode";
    public static final String TOOL_NAME_EXTRA = "ToolName";
    public static final String RESULTS = "SelectedImages";
    /**
     * Starts false and is private, so it changes only through setPremBanner and is read through
     * getPremBanner.
     */
    private static boolean PremBanner = false;
    /**
     * Unlike the other key constants this one is not final; setIS_REVIEWED can replace it at run
     * time, and every later read of the key then sees the new text.
     */
    public static String IS_REVIEWED = "isReviewed";
    /**
     * Public and static, and also exposed through getPermissionBol/setPermissionBol; both paths
     * touch this one field, starting at false.
     */
    public static boolean permissionBol = false;
    private StringsUtils() {
    }

    public final String getIS_REVIEWED() {
        return IS_REVIEWED;
    }

    public final void setIS_REVIEWED(String str) {
        // Throws when str is null, so IS_REVIEWED cannot be set to null through this setter;
        // direct assignment to the public field skips the check.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        IS_REVIEWED = str;
    }

    /**
     * Created holding the boxed Integer 1, so an observer that becomes active before any other
     * value is set receives 1 first; the Object type lets any value be set later.
     */
    public static MutableLiveData<Object> permissions = new MutableLiveData<>(1);
    /**
     * Defaults to false until setFromResult changes it; shared by every caller because it is
     * static.
     */
    private static boolean isFromResult = false;

    // Extension of the input files the given tool works on.
    public static String getFileExtensionsFromToolName(String toolName, Context context) {
        Resources resources;
        Resources resources2;
        Resources resources3;
        Resources resources4;
        Resources resources5;
        Resources resources6;
        Resources resources7;
        Resources resources8;
        Resources resources9;
        Resources resources10;
        Resources resources11;
        Resources resources12;
        Resources resources13;
        Resources resources14;
        Resources resources15;
        Resources resources16;
        Resources resources17;
        Resources resources18;
        Resources resources19;
        Resources resources20;
        Resources resources21;
        Resources resources22;
        Resources resources23;
        // Both checks throw on a null argument before any resource is read, so the lookup never
        // runs with a null tool name or context.
        Intrinsics.checkNotNullParameter(toolName, "toolName");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each branch fetches context.getResources(), reads one string resource and compares it
        // with toolName through Intrinsics.areEqual, which is null-safe; the first match decides
        // and later branches are not evaluated. For example, a toolName equal to the jpg_to_pdf
        // label fails every earlier comparison and returns ".jpeg", while either GIF label returns
        // ".gif". If getResources() is null the comparison is against null, which is false for the
        // non-null toolName, so the chain moves on; an unmatched name falls through to ".pdf". If
        // two resources resolve to the same text, the earlier branch wins, so reordering can
        // change results.
        return Intrinsics.areEqual(toolName, ((resources23 = context.getResources()) == null) ? null : resources23.getString(R.string.pdf_to_jpg)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources22 = context.getResources()) == null) ? null : resources22.getString(R.string.pdf_to_text)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources21 = context.getResources()) == null) ? null : resources21.getString(R.string.pdf_to_ppt)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources20 = context.getResources()) == null) ? null : resources20.getString(R.string.pdf_to_image)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources19 = context.getResources()) == null) ? null : resources19.getString(R.string.pdf_to_bmp)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources18 = context.getResources()) == null) ? null : resources18.getString(R.string.pdf_to_tiff)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources17 = context.getResources()) == null) ? null : resources17.getString(R.string.pdf_to_svg)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources16 = context.getResources()) == null) ? null : resources16.getString(R.string.pdf_to_html)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources15 = context.getResources()) == null) ? null : resources15.getString(R.string.pdf_to_zip)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources14 = context.getResources()) == null) ? null : resources14.getString(R.string.pdf_to_doc)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources13 = context.getResources()) == null) ? null : resources13.getString(R.string.image_to_pdf)) ? ".png" : Intrinsics.areEqual(toolName, ((resources12 = context.getResources()) == null) ? null : resources12.getString(R.string.pdf_to_word)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources11 = context.getResources()) == null) ? null : resources11.getString(R.string.doc_to_pdf)) ? ".doc" : Intrinsics.areEqual(toolName, ((resources10 = context.getResources()) == null) ? null : resources10.getString(R.string.doc_to_img)) ? ".doc" : Intrinsics.areEqual(toolName, ((resources9 = context.getResources()) == null) ? null : resources9.getString(R.string.doc_to_ppt)) ? ".doc" : Intrinsics.areEqual(toolName, ((resources8 = context.getResources()) == null) ? null : resources8.getString(R.string.excel_to_pdf)) ? ".xlsx" : Intrinsics.areEqual(toolName, ((resources7 = context.getResources()) == null) ? null : resources7.getString(R.string.svg_to_pdf)) ? ".svg" : Intrinsics.areEqual(toolName, ((resources6 = context.getResources()) == null) ? null : resources6.getString(R.string.tiff_to_pdf)) ? ".tiff" : Intrinsics.areEqual(toolName, ((resources5 = context.getResources()) == null) ? null : resources5.getString(R.string.bmp_to_pdf)) ? ".bmp" : Intrinsics.areEqual(toolName, ((resources4 = context.getResources()) == null) ? null : resources4.getString(R.string.ppt_to_pdf)) ? ".ppt" : Intrinsics.areEqual(toolName, ((resources3 = context.getResources()) == null) ? null : resources3.getString(R.string.png_to_pdf)) ? ".png" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.jpg_to_pdf)) ? ".jpeg" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.lock_pdf)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.add_watermark)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.unlock_pdf)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.ppt_to_images)) ? ".ppt" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.pdf_to_doc)) ? ".pdf" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.ocr)) ? ".png" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.jpg_to_png)) ? ".jpeg" : (Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.gif_to_png)) || Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.gif_to_jpg))) ? ".gif" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.tiff_to_png)) ? ".tiff" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.tiff_to_jpg)) ? ".tiff" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.text_to_zip)) ? ".txt" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.excel_to_zip)) ? ".xlsx" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.html_to_zip)) ? ".html" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.doc_to_jpg)) ? ".doc" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.ppt_to_doc)) ? ".ppt" : ".pdf";
    }

    /**
     * Returns the current shared LiveData; callers observing it must observe this object, not a
     * copy.
     */
    public final MutableLiveData<Object> getPermissions() {
        return permissions;
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the previous instance receive
     * no values set on the new one; null is rejected by the check below.
     */
    public final void setPermissions(MutableLiveData<Object> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        permissions = value;
    }

    /**
     * Reads the shared flag; it is false until setFromResult(true) runs in this process.
     */
    public final boolean isFromResult() {
        return isFromResult;
    }

    /**
     * Writes the static flag, so the new value is visible to every caller that reads isFromResult
     * afterwards.
     */
    public final void setFromResult(boolean value) {
        isFromResult = value;
    }

    /**
     * Same field as the public permissionBol, read through the singleton.
     */
    public final boolean getPermissionBol() {
        return permissionBol;
    }

    /**
     * Writes the same static field that code reading permissionBol directly sees.
     */
    public final void setPermissionBol(boolean value) {
        permissionBol = value;
    }

    /**
     * Only read path for the private banner flag.
     */
    public final boolean getPremBanner() {
        return PremBanner;
    }

    /**
     * Only write path for the private banner flag; the value lasts for the life of the process,
     * since nothing here persists it.
     */
    public final void setPremBanner(boolean value) {
        PremBanner = value;
    }

    // MIME type of the input files the given tool works on.
    public static String getMemeTypeFromToolName(String toolName, Context context) {
        Resources resources;
        Resources resources2;
        Resources resources3;
        Resources resources4;
        Resources resources5;
        Resources resources6;
        Resources resources7;
        Resources resources8;
        Resources resources9;
        Resources resources10;
        Resources resources11;
        Resources resources12;
        Resources resources13;
        Resources resources14;
        Resources resources15;
        Resources resources16;
        Resources resources17;
        Resources resources18;
        Resources resources19;
        Resources resources20;
        Resources resources21;
        Resources resources22;
        Resources resources23;
        Resources resources24;
        // Null toolName or context throws here, before any resource lookup.
        Intrinsics.checkNotNullParameter(toolName, "toolName");
        Intrinsics.checkNotNullParameter(context, "context");
        return Intrinsics.areEqual(toolName, ((resources24 = context.getResources()) == null) ? null : resources24.getString(R.string.pdf_to_jpg)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources23 = context.getResources()) == null) ? null : resources23.getString(R.string.pdf_to_text)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources22 = context.getResources()) == null) ? null : resources22.getString(R.string.pdf_to_ppt)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources21 = context.getResources()) == null) ? null : resources21.getString(R.string.pdf_to_image)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources20 = context.getResources()) == null) ? null : resources20.getString(R.string.pdf_to_bmp)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources19 = context.getResources()) == null) ? null : resources19.getString(R.string.pdf_to_tiff)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources18 = context.getResources()) == null) ? null : resources18.getString(R.string.pdf_to_svg)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources17 = context.getResources()) == null) ? null : resources17.getString(R.string.pdf_to_html)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources16 = context.getResources()) == null) ? null : resources16.getString(R.string.pdf_to_zip)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources15 = context.getResources()) == null) ? null : resources15.getString(R.string.pdf_to_doc)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources14 = context.getResources()) == null) ? null : resources14.getString(R.string.image_to_pdf)) ? "image/*" : Intrinsics.areEqual(toolName, ((resources13 = context.getResources()) == null) ? null : resources13.getString(R.string.pdf_to_word)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources12 = context.getResources()) == null) ? null : resources12.getString(R.string.doc_to_pdf)) ? "application/msword" : Intrinsics.areEqual(toolName, ((resources11 = context.getResources()) == null) ? null : resources11.getString(R.string.doc_to_ppt)) ? "application/msword" : Intrinsics.areEqual(toolName, ((resources10 = context.getResources()) == null) ? null : resources10.getString(R.string.doc_to_img)) ? "application/msword" : Intrinsics.areEqual(toolName, ((resources9 = context.getResources()) == null) ? null : resources9.getString(R.string.excel_to_pdf)) ? "application/vnd.ms-excel" : Intrinsics.areEqual(toolName, ((resources8 = context.getResources()) == null) ? null : resources8.getString(R.string.svg_to_pdf)) ? "image/svg+xml" : Intrinsics.areEqual(toolName, ((resources7 = context.getResources()) == null) ? null : resources7.getString(R.string.tiff_to_pdf)) ? "image/tiff" : Intrinsics.areEqual(toolName, ((resources6 = context.getResources()) == null) ? null : resources6.getString(R.string.bmp_to_pdf)) ? "image/bmp" : Intrinsics.areEqual(toolName, ((resources5 = context.getResources()) == null) ? null : resources5.getString(R.string.ppt_to_pdf)) ? "application/vnd.ms-powerpoint" : Intrinsics.areEqual(toolName, ((resources4 = context.getResources()) == null) ? null : resources4.getString(R.string.png_to_pdf)) ? "image/png" : Intrinsics.areEqual(toolName, ((resources3 = context.getResources()) == null) ? null : resources3.getString(R.string.jpg_to_pdf)) ? "image/jpeg" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.lock_pdf)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.add_watermark)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.unlock_pdf)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.ppt_to_images)) ? "application/vnd.ms-powerpoint" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.pdf_to_doc)) ? "application/pdf" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.ocr)) ? "image/png" : Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.jpg_to_png)) ? "image/jpeg" : (Intrinsics.areEqual(toolName, ((resources2 = context.getResources()) == null) ? null : resources2.getString(R.string.gif_to_png)) || Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.gif_to_jpg))) ? "image/gif" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.tiff_to_png)) ? "image/tiff" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.tiff_to_jpg)) ? "image/tiff" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.text_to_zip)) ? "text/plain" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.excel_to_zip)) ? "application/vnd.ms-excel" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.html_to_zip)) ? "text/html" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.doc_to_jpg)) ? "application/msword" : Intrinsics.areEqual(toolName, ((resources = context.getResources()) == null) ? null : resources.getString(R.string.ppt_to_doc)) ? "application/vnd.ms-powerpoint" : "image/*";
    }
}
