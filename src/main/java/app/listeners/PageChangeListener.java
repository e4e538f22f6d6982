/*
 * Passes page changes of a ViewPager2 on to OtherAppsActivity. Once it is registered as the
 * pager's page-change callback, each selected page's zero-based position goes to updateIndicators,
 * so the dots follow the shown page.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;

/**
 * Index 1: moves OtherAppsActivity's page dots to the page shown.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OtherAppsActivity activity;
    public final int index;

    public PageChangeListener(OtherAppsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicators(position);
    }
}
