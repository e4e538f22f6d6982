/*
 * Text view that, after applying a text appearance, also reads a line height from that style and
 * sets it. This happens only when t81.n returns true for the textAppearanceLineHeightEnabled
 * attribute.
 */
package text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.or0;
import com.google.android.gms.internal.ads.t81;
import com.pelveno.converter.editor.jpgtopdf.maker.R;

import styles.Styleables;
import widget.BaseTextView;

public final class LineHeightTextView extends BaseTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (t81.n(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);
            Context viewContext = getContext();
            // Attribute indexes tried in order until one gives a line height
            int[] attrIndexes = {1, 2};
            int lineHeight = -1;
            // lineHeight starts at -1, and the loop ends at the first result that is not negative.
            // Index 2 is read only when index 1 gave a negative value.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = or0.D(viewContext, attributes, attrIndexes[index], -1);
            }
            // The TypedArray is recycled before the result is applied. A height that is still
            // negative leaves the view's current line height unchanged.
            attributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
