/*
 * Robolectric tests of onboarding. One test steps through the five pages with the Next button and
 * leaves to MainActivity with Start; the other leaves from the first page with Skip. start()
 * builds the activity and runs the looper so that posted work has finished before any assertion.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private OnBoardingActivity start() {
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void nextWalksTheFivePagesAndStartLeavesThroughTheInterstitialToMain() {
        OnBoardingActivity a = start();
        ViewPager2 pager = a.findViewById(R.id.onboardingViewPager);
        TextView next = a.findViewById(R.id.btngetStarted);
        assertEquals("Turn your images into PDF files", ((TextView) a.findViewById(R.id.textOnBoarding)).getText().toString());
        // One indicator view per page, so five pages give five children.
        assertEquals(5, ((LinearLayout) a.findViewById(R.id.layoutOnboardingIndicators)).getChildCount());
        // adShown is already true once start() returns.
        assertTrue(a.adShown);
        // Four clicks move the pager from page 0 to page 4. Before each click the button still
        // reads Next.
        for (int i = 1; i < 5; i++) {
            assertEquals("Next", next.getText().toString());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
        // On the last page the button reads Start and the skip button is gone.
        assertEquals("Start", next.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.btnSkip).getVisibility());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing onboarding starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipLeavesToMainFromTheFirstPage() {
        OnBoardingActivity a = start();
        // Skip works from page 0 without paging through the rest.
        a.findViewById(R.id.btnSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
