/*
 * Checks the free-conversion gate on the image preview's Convert button and the counter kept in
 * shared preferences under remaining_conversions. preview() writes the counter, fills
 * ConverterUtil with placeholder image entries, starts ImagePreviewActivity for Image to PDF and
 * taps Convert. heading() then reads the latest dialog's limit text, or an empty string when that
 * dialog has no such view; this is how a started conversion, with its loading dialog, is told
 * apart. The last test builds ResultActivity again and again and reads the counter after each
 * setup.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.imageModels.ImageData;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeConversionLimitTest {
    private final SharedPrefUtils prefs = new SharedPrefUtils(ApplicationProvider.getApplicationContext());

    private ImagePreviewActivity preview(int remaining, int images) {
        prefs.setInt("remaining_conversions", remaining);
        List<ImageData> list = new ArrayList<>();
        // The paths name no real files; these tests only check which dialog Convert opens.
        for (int i = 0; i < images; i++) list.add(new ImageData("file:///none" + i + ".png"));
        ConverterUtil.INSTANCE.setSelectedImages(list);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ImagePreviewActivity.class)
                .putExtra("ToolName", "Image to PDF");
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, start).setup().get();
        p.findViewById(R.id.btnConvert).performClick();
        return p;
    }

    private static String heading() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d.findViewById(R.id.textLimitReached);
        // The loading dialog has no textLimitReached view, so it yields "".
        return t == null ? "" : t.getText().toString();
    }

    @Test
    public void withNoFreeConversionLeftConvertShowsTheLimitDialogWhichOffersPremium() {
        ImagePreviewActivity p = preview(0, 1);
        assertEquals(p.getString(R.string.limit_reaced), heading());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // Close dismisses the limit dialog after Subscribe was used.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        org.junit.Assert.assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void freeUsersConvertAtMostFiveImagesAndTheOnlyCountsThatPassAreOneToThree() {
        // Six images with 3 conversions left give the file-too-large dialog.
        ImagePreviewActivity p = preview(3, 6);
        assertEquals(p.getString(R.string.file_to_large), heading());
        // Five images with 1 left pass the gate.
        p = preview(1, 5);
        assertEquals("", heading()); // the loading dialog: the conversion started
        // Four conversions left is refused like zero.
        p = preview(4, 1);
        assertEquals(p.getString(R.string.limit_reaced), heading());
    }

    @Test
    public void eachResultCountsAFreeConversionDown() {
        prefs.setInt("remaining_conversions", 3);
        Robolectric.buildActivity(ResultActivity.class).setup();
        // Each ResultActivity setup changes the counter: 3 becomes 2, then 1, and the third setup
        // turns 1 into 5.
        assertEquals(2, prefs.getInt("remaining_conversions", -1));
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertEquals(1, prefs.getInt("remaining_conversions", -1));
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertEquals(5, prefs.getInt("remaining_conversions", -1)); // 5: none left (only 1..3 may convert)
    }
}
