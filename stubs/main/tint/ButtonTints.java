// Compile-only stand-in for a library internal.
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTints {
    public static ColorStateList getTintList(CompoundButton button) {
        return null;
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
    }
}
