/*
 * Robolectric tests of the premium screen. They check plan prices built from store packages, plan
 * selection, the toast shown when the store refuses a purchase, the offline message, and the
 * dialog shown before leaving. setUp clears the purchases test state and the static
 * SplashActivity.offerings, so each test controls what the store returns. topToast() reads the
 * text from the custom toast layout.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Purchases.setTestState(null, null);
        SplashActivity.offerings = null;
    }

    /**
     * Prices are given in micros; for example, 2_990_000 stands for 2.99.
     */
    private static Package pkg(String id, long micros) {
        return new Package(id, new StoreProduct(id, new Price(micros, "USD")));
    }

    private static String topToast() {
        // Works only for toasts with a custom view holding a popup TextView.
        Toast t = ShadowToast.getLatestToast();
        return ((TextView) t.getView().findViewById(R.id.popup)).getText().toString();
    }

    private static String text(PremiumActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesShowPerPlanAndSubscribingShowsTheStoreRefusal() {
        HostNetwork.internet(true);
        // Of the six packages, the shown prices come from $rc_weekly, $rc_monthly and $rc_annual.
        // The others are priced at 1 micro.
        Purchases.setTestState(new Offerings(new Offering(Arrays.asList(pkg("a", 1), pkg("$rc_weekly", 2_990_000),
                pkg("$rc_monthly", 9_990_000), pkg("$rc_annual", 59_940_000), pkg("b", 1), pkg("c", 1)))), null);
        PremiumActivity a = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 2.99 formatted with "%.1f" gives 3.0, 9.99 gives 10.0 and 59.94 gives 59.9. Formatting
        // the expected value the same way keeps the locale's decimal separator matching.
        assertEquals(String.format("%.1f", 3.0), text(a, R.id.tvPriceW));
        assertEquals(String.format("%.1f", 10.0), text(a, R.id.tvPriceM));
        assertEquals(String.format("%.1f", 59.9), text(a, R.id.tvPriceY));
        // The currency code is shown as the price unit.
        assertEquals("USD", text(a, R.id.tvPUnitY));
        a.findViewById(R.id.layoutMonthly).performClick();
        // Monthly is plan 2 and weekly is plan 1.
        assertEquals(2, a.getSelectedPlan());
        a.findViewById(R.id.layoutWeek).performClick();
        assertEquals(1, a.getSelectedPlan());
        a.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the test state set, subscribing ends in the store's refusal toast.
        assertEquals("There was a problem with the store: purchases are not available here.", topToast());
    }

    @Test
    public void offlineTheScreenAndSubscribeSayThereIsNoInternet() {
        // This test never calls internet(true), so the screen shows the no-connection toast as
        // soon as it opens.
        PremiumActivity a = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertEquals("No internet connection", topToast());
        int shown = ShadowToast.shownToastCount();
        a.findViewById(R.id.btnSubscribe).performClick();
        // Subscribing adds exactly one more toast, with the same text.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("No internet connection", topToast());
    }

    @Test
    public void theBackArrowAsksBeforeLeavingAndDecliningLeaves() {
        PremiumActivity a = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The back arrow shows a dialog first; declining in it finishes the activity.
        a.findViewById(R.id.arrowback).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.txtDecline).performClick();
        assertTrue(a.isFinishing());
    }
}
