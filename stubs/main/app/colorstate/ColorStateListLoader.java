// Compile-only stand-in for a library internal.
package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import org.xmlpull.v1.XmlPullParser;

public final class ColorStateListLoader {
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        return null;
    }
}
