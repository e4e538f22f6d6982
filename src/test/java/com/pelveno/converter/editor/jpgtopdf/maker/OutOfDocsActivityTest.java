/*
 * Robolectric test of the screen shown when a tool's free conversions are used up. The
 * "conversion" extra becomes the toolbar heading, the details text mentions the free conversion
 * limit, and back finishes the activity.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.tools.OutOfDocsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OutOfDocsActivityTest {
    @Test
    public void showsTheToolWhoseFreeConversionsAreUsedUpAndCloses() {
        // The tool name passed in this extra is shown unchanged as the heading.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OutOfDocsActivity.class)
                .putExtra("conversion", "PDF to JPG");
        ActivityController<OutOfDocsActivity> c = Robolectric.buildActivity(OutOfDocsActivity.class, intent).setup();
        OutOfDocsActivity a = c.get();
        assertEquals("PDF to JPG", ((TextView) a.findViewById(R.id.textToolbarHeading)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.textDetails)).getText().toString().contains("free conversion limit"));
        a.findViewById(R.id.backButton).performClick();
        assertTrue(a.isFinishing());
    }
}
