// Compile-only stand-in for a library internal.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerScreen {
    public ViewPager2 viewPager;
}
