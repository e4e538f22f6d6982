package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.Context;

/**
 * Whether the tool name is the text of the given tool string.
 */
public final class ToolUtils {
    public static boolean isTool(Context context, int toolNameRes, String toolName) {
        return context.getString(toolNameRes).equals(toolName);
    }
}
