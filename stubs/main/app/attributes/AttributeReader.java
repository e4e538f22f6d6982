// Compile-only stand-in for a library internal.
package app.attributes;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import org.xmlpull.v1.XmlPullParser;

public final class AttributeReader {
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return null;
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return false;
    }
}
