/*
 * Robolectric test of the other-apps screen. Its pager holds three cards with matching indicators,
 * tapping a card opens a store page, the pager advances by itself as time passes, and the back
 * button finishes the activity.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void cardsAdvanceOnTheirOwnOpenTheStoreAndBackCloses() throws Exception {
        OtherAppsActivity a = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
        ViewPager2 pager = a.findViewById(R.id.otherAppsViewPager);
        // Three cards and three indicators; the first card's heading is the photos-to-PDF string.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.layoutOtherAppsIndicators)).getChildCount());
        assertEquals(a.getString(R.string.photos_to_pdf), ((TextView) a.findViewById(R.id.item_heading)).getText().toString());

        // Tapping the first card starts a view intent whose link ends with that app's package id.
        a.findViewById(R.id.itemCardView).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.pelveno.photos.converter.image.pic"));

        // Advancing the clock 2 seconds starts the automatic advance. waitFor then polls until the
        // page changes, and the assert checks that it moved exactly one card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Waits.waitFor(() -> pager.getCurrentItem() != 0);
        assertEquals(1, pager.getCurrentItem());

        // Back finishes the activity.
        a.findViewById(R.id.backButton).performClick();
        assertTrue(a.isFinishing());
    }
}
