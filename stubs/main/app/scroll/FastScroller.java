// Compile-only stand-in for a library internal.
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScroller {
    public RecyclerView recyclerView;
    public int viewWidth;
    public int viewHeight;
    public int scrollThreshold;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int thumbTop;
    public int thumbHeight;
    public int thumbLeft;
    public int thumbWidth;
    public int state;

    public void setState(int state) {
    }
}
