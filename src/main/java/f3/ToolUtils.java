package f3;

import android.content.Context;

/**
 * R8-outlined helper: whether the tool name is the text of the given tool string.
 */
public final class ToolUtils {
    public static boolean isTool(Context context, int toolNameRes, String toolName) {
        return context.getString(toolNameRes).equals(toolName);
    }
}
