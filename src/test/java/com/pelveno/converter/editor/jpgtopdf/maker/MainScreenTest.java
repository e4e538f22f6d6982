/*
 * Robolectric tests of the main screen. They cover the bottom tabs and the fragment each one
 * shows, when the premium screen is launched, the rating and exit dialogs, and how a stored
 * remaining-conversion count decides which tab is shown after a resume. setUp resets the purchases
 * test state, the static SplashActivity.offerings and the network flag before every test, because
 * these values are shared static state that one test would otherwise pass on to the next. next()
 * reports which activity class was started, and destination() reports the current navigation
 * destination.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        HostStorage.use();
        // Passing null for both leaves the store with no offerings, and the first test's "no
        // offerings" toast depends on that.
        Purchases.setTestState(null, null);
        // The first test assigns this field, so it is cleared here to keep later tests starting
        // without offerings.
        SplashActivity.offerings = null;
        HostNetwork.internet(true);
    }

    /**
     * Uses the same id for the package and its product; the price is given in micros, so 4_990_000
     * is 4.99 USD.
     */
    private static Package pkg(String id) {
        return new Package(id, new StoreProduct(id, new Price(4_990_000, "USD")));
    }

    private String next() {
        Intent i;
        // Skips started intents that have no explicit component, such as chooser or implicit
        // intents, and returns the first explicit one. It returns null once the queue is empty.
        do i = shadowOf(app).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getClassName();
    }

    private static int destination(MainActivity a) {
        NavController nav = ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void tabsNavigatePremiumOpensAndBackOffersExit() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the posted tasks is what makes the store failure toast appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There was a problem with the store: no offerings here.", ShadowToast.getTextOfLatestToast());
        // Premium has not opened yet at this point, so the launch is delayed rather than
        // immediate.
        assertNull(next());
        // Advancing the clock by 7 seconds lets the delayed premium launch fire; the test only
        // shows it arrives within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(PremiumActivity.class.getName(), next());

        a.findViewById(R.id.bottomMore).performClick();
        assertEquals(R.id.moreFragment, destination(a));
        // The label of the selected tab takes the primary color.
        int primary = ContextCompat.getColor(a, R.color.primary_color);
        assertEquals(primary, ((TextView) a.findViewById(R.id.textBottomMore)).getCurrentTextColor());
        // The ids do not match the destinations: bottomTools leads to savedFragment and bottomHome
        // leads to toolsFragment. Opening the saved tab also shows the rating dialog.
        a.findViewById(R.id.bottomTools).performClick();
        assertEquals(R.id.savedFragment, destination(a));
        assertEquals(primary, ((TextView) a.findViewById(R.id.textBottomTools)).getCurrentTextColor());
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The dialog is dismissed so that the later getLatestDialog call returns the exit dialog
        // instead.
        rating.dismiss();
        a.findViewById(R.id.bottomHome).performClick();
        assertEquals(R.id.toolsFragment, destination(a));

        // With offerings still null, the diamond opens premium straight away.
        a.findViewById(R.id.layoutImgDiamond).performClick();
        assertEquals(PremiumActivity.class.getName(), next());
        // With offerings present (weekly and three-day packages), the pro banner also opens
        // premium, but only after the looper has run.
        SplashActivity.offerings = new Offerings(new Offering(Arrays.asList(pkg("$rc_weekly"), pkg("$rc_three_day"))));
        a.findViewById(R.id.layoutProBanner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PremiumActivity.class.getName(), next());

        // Back does not finish the activity directly; it shows an exit dialog, and only btnExit
        // finishes it.
        a.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterLaunchesOpenPremiumAtOnce() {
        // Storing false under this key makes premium start during setup itself, with no idle and
        // no delay, unlike the first test.
        new SharedPrefUtils(app).setBoolean("user_shared_pref", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(PremiumActivity.class.getName(), next());
    }

    @Test
    public void aRemainingCountOutsideOneToThreeSendsTheUserToTools() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPrefUtils prefs = new SharedPrefUtils(app);
        // Counts 0 and 4 fall outside 1..3 and send the user to tools, while 1 and 3 are the edges
        // that stay on More. Each pass reopens More first, so any change of destination comes only
        // from the resume.
        for (int count : new int[] {0, 1, 3, 4}) {
            c.get().findViewById(R.id.bottomMore).performClick();
            prefs.setInt("remaining_conversions", count);
            // Pausing and resuming makes the activity act on the newly stored count.
            c.pause().resume();
            assertEquals("count " + count, count >= 1 && count <= 3 ? R.id.moreFragment : R.id.toolsFragment, destination(c.get()));
        }
    }
}
