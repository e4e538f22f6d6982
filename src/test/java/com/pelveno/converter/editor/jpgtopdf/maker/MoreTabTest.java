/*
 * Robolectric tests of the More tab. They check which intent each entry starts, the privacy and
 * terms links reached from both text and icon, the shown version string, and the dark mode switch,
 * which only takes effect when the splash screen next starts. setUp opens MainActivity, moves to
 * the More tab, runs the looper and then clears started activities, so that tap() sees only what
 * the tapped view launched.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A new activity is built for each test by setUp.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        HostStorage.use();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottomMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started during launch, such as premium, so that the queue starts
        // empty.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Returns null when the click starts nothing, and the callers would then fail when they read
     * the component or data.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        assertEquals(PremiumActivity.class.getName(), tap(R.id.LayoutPro).getComponent().getClassName());
        assertEquals(OtherAppsActivity.class.getName(), tap(R.id.textMoreApps).getComponent().getClassName());
        // Sharing goes through a chooser, so the started action is ACTION_CHOOSER rather than a
        // plain send.
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.textShareUS).getAction());
        // Feedback is also wrapped in a chooser; the mail intent sits in EXTRA_INTENT, and its
        // body contains a device model line.
        Intent mail = tap(R.id.textFeedBack).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("MODEL : "));
        assertTrue(tap(R.id.textWebsite).getDataString().startsWith("https://"));
        // The rate link ends in the app's own package id.
        assertTrue(tap(R.id.textRateUS).getDataString().endsWith("id=com.pelveno.converter.editor.jpgtopdf.maker"));
        // The version label ends with the version name.
        assertTrue(((TextView) activity.findViewById(R.id.textVersion)).getText().toString().endsWith(": 1.195.5"));
    }

    @Test
    public void privacyAndTermsOpenTheirOwnPagesByTextAndIcon() {
        // The text and the icon of each entry lead to the same page suffix.
        assertTrue(tap(R.id.textPrivacyPolicy).getDataString().endsWith("/privacy-policy"));
        assertTrue(tap(R.id.imgPrivacyPolicy).getDataString().endsWith("/privacy-policy"));
        assertTrue(tap(R.id.textTermsOfServices).getDataString().endsWith("/terms"));
        assertTrue(tap(R.id.imgTermsOfServices).getDataString().endsWith("/terms"));
    }

    @Test
    public void theDarkModeSwitchIsStoredAndAppliedOnTheNextStart() {
        ((CompoundButton) activity.findViewById(R.id.switchDarkMode)).setChecked(true);
        // Runs any work that the switch listener posted before the night mode is reset below.
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting to NO means that YES after the splash starts can only come from the stored
        // switch value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
