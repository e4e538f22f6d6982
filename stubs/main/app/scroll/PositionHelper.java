// Compile-only stand-in for a library internal.
package app.scroll;

import android.view.View;

public final class PositionHelper {
    public int mode;
    public PositionHelper layout;
    public int width;
    public int height;

    public int startCoord() {
        return 0;
    }

    public int endCoord() {
        return 0;
    }

    public int startPadding() {
        return 0;
    }

    public int endPadding() {
        return 0;
    }

    public View child(int index) {
        return null;
    }

    public int getStart(View view) {
        return 0;
    }

    public int getEnd(View view) {
        return 0;
    }
}
