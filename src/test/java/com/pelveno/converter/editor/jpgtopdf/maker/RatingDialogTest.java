/*
 * Robolectric tests of the rating dialog that appears when the saved tab is opened. The star count
 * chooses between a feedback mail (one to three stars) and a store rating (four or five), a rating
 * stores IS_REVIEWED so that the dialog does not return, and the close box dismisses without
 * storing anything. setUp opens MainActivity and clears the activities started during launch.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * In star order, so index i means i + 1 stars.
     */
    private static final int[] STARS = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
    private MainActivity activity;

    @Before
    public void setUp() {
        HostStorage.use();
        // MainScreenTest shows that false launches premium at startup; true avoids that here.
        new SharedPrefUtils(app).setBoolean("user_shared_pref", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Opening the saved tab must show the dialog; the helper fails at once if it does not.
     */
    private Dialog openFromSavedTab() {
        activity.findViewById(R.id.bottomTools).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveStarsOpenTheStorePageAndTheDialogStaysAwayOnceReviewed() {
        Dialog d = openFromSavedTab();
        // Five stars and the give button dismiss the dialog, store IS_REVIEWED and start a store
        // view intent.
        d.findViewById(R.id.star_5).performClick();
        d.findViewById(R.id.give_button).performClick();
        assertFalse(d.isShowing());
        assertTrue(new SharedPrefUtils(app).getBoolean(StringsUtils.IS_REVIEWED, false));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.pelveno.converter.editor.jpgtopdf.maker"));
        // After leaving and coming back to the saved tab, the latest dialog is still the old one,
        // so no new dialog was shown.
        activity.findViewById(R.id.bottomHome).performClick();
        activity.findViewById(R.id.bottomTools).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == d);
    }

    @Test
    public void oneToThreeStarsAskForFeedbackByMailAndFourToFiveForARating() {
        Dialog d = openFromSavedTab();
        // Indexes 0 to 2 (one to three stars) give the low texts, and 3 and 4 give the rating
        // texts.
        for (int i = 0; i < 5; i++) {
            d.findViewById(STARS[i]).performClick();
            boolean low = i < 3;
            assertEquals(low ? "Oh no!" : "We like you too!", text(d, R.id.textview_one));
            assertEquals(low ? "Please leave us some feedback." : "Thank you for your support.", text(d, R.id.textview_two));
            assertEquals(low ? "Give Feedback" : "Rate Us", text(d, R.id.give_button));
        }
        // Going back to one star and pressing give sends a mail whose body includes the device
        // model.
        d.findViewById(R.id.star_1).performClick();
        d.findViewById(R.id.give_button).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model: "));
    }

    @Test
    public void theCloseBoxDismissesWithoutStoringAReview() {
        Dialog d = openFromSavedTab();
        // Closing dismisses the dialog and leaves IS_REVIEWED at its default of false.
        d.findViewById(R.id.close_box).performClick();
        assertFalse(d.isShowing());
        assertFalse(new SharedPrefUtils(app).getBoolean(StringsUtils.IS_REVIEWED, false));
    }
}
