/*
 * Robolectric tests of startup. SplashActivity hands off after a delay to onboarding or
 * MainActivity, and PurchaseInstance sets BillingModel's plan from entitlements. setUp resets host
 * storage, the purchase test state and SplashActivity's static offerings, so no test inherits
 * another's state. Timing is measured by advancing the main looper clock and popping the next
 * started activity.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.PurchaseInstance;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        HostStorage.use();
        Purchases.setTestState(null, null);
        SplashActivity.offerings = null;
    }

    /**
     * Advances the clock by ms and runs the tasks due. Because each call pops the intent,
     * consecutive calls measure successive windows.
     */
    private String startedAfter(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboardingWithThreeFreeConversions() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // On a first run nothing starts in 2900 ms, onboarding starts by 3000 ms, and three free
        // conversions are stored.
        assertNull(startedAfter(2900));
        assertEquals(OnBoardingActivity.class.getName(), startedAfter(100));
        assertEquals(3, new SharedPrefUtils(app).getInt("remaining_conversions", 0));
    }

    @Test
    public void laterRunsOpenMainAtOnceForPremiumAndAfterTheAppOpenAdOtherwise() {
        // user_shared_pref set to false sends the splash to MainActivity. A free user gets it only
        // between 3 and 4 s.
        new SharedPrefUtils(app).setBoolean("user_shared_pref", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(startedAfter(3000));
        assertEquals(MainActivity.class.getName(), startedAfter(1000));

        // setBasicPlan(true) is the state that every entitlement below produces; with it
        // MainActivity starts within 3 s.
        new BillingModel(app).setBasicPlan(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), startedAfter(3000));
    }

    @Test
    public void eachOfTheFourEntitlementsMakesThePlanPremiumAndNoneLeavesItFree() {
        BillingModel billing = new BillingModel(app);
        String[] ids = {PurchaseInstance.PREMIUM_ENTITLEMENT_ID_WEEKLY, PurchaseInstance.PREMIUM_ENTITLEMENT_ID_MONTHLY,
                PurchaseInstance.PREMIUM_ENTITLEMENT_ID_YEARLY, PurchaseInstance.PREMIUM_ENTITLEMENT_ID_YEARLY_DISC, "other"};
        for (String id : ids) {
            // Sets the plan to the opposite of the expected result, so the assert proves
            // checkActivePurchase changed it. For "other" it starts true and must end false.
            billing.setBasicPlan(id.equals("other"));
            // Customer info with a single entitlement under the id.
            Purchases.setTestState(null, new CustomerInfo(new EntitlementInfos(Collections.singletonMap(id, new EntitlementInfo()))));
            new PurchaseInstance(app).checkActivePurchase();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(id, !id.equals("other"), billing.isBasicPlan());
        }
    }
}
