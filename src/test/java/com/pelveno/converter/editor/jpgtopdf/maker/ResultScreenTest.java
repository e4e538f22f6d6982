/*
 * Robolectric tests of the result screen. Each test writes a file into the saved folder from
 * HostStorage and records the tool name in ConverterUtil's shared state. The tool name is set
 * before ResultActivity is built with the file's path under the "SelectedImages" extra. The tests
 * then check the shown name, size and icon, and what tapping the open button starts or says.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * Builds and returns a fully set-up ResultActivity for a new file called name, made under the
     * given tool name.
     */
    private ResultActivity result(String tool, String name) throws Exception {
        File f = new File(HostStorage.emptySavedFolder(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 2048 zero bytes, which the screen shows as 2048 / 1024 = "2.00 KB".
            out.write(new byte[2048]);
        }
        ConverterUtil.INSTANCE.setToolsName(tool);
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), ResultActivity.class)
                .putExtra("SelectedImages", f.getPath());
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, start).setup().get();
        // Advances the main looper clock by one second and runs every task due by then, so the
        // views are filled before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return r;
    }

    @Test
    public void resultShowsTheOutputsNameSizeAndIconAndOpensAPdfInTheViewer() throws Exception {
        ResultActivity r = result("PDF to Word", "out.pdf");
        assertEquals("out.pdf", ((TextView) r.findViewById(R.id.textCreatedFile)).getText().toString());
        assertEquals("2.00 KB", ((TextView) r.findViewById(R.id.textCreatedFileSize)).getText().toString());
        // getCreatedFromResId tells which drawable resource the icon came from. A .pdf name gets
        // ic_pdf even under the "PDF to Word" tool.
        assertEquals(R.drawable.ic_pdf, shadowOf(((ImageView) r.findViewById(R.id.fileIcon)).getDrawable()).getCreatedFromResId());
        r.findViewById(R.id.btnOpenFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the intent the activity started, or gives null if it started none.
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherFilesOpenWithViewAndTheLockToolsResultOnlySaysItIsLocked() throws Exception {
        ResultActivity r = result("PDF to Word", "out.doc");
        assertEquals(R.drawable.ic_word, shadowOf(((ImageView) r.findViewById(R.id.fileIcon)).getDrawable()).getCreatedFromResId());
        r.findViewById(R.id.btnOpenFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("application/msword", next.getType());
        // the server's result is a path: the viewer gets it as the provider's content URI, which it may read
        assertEquals("content://" + r.getPackageName() + ".provider/converted/out.doc", next.getDataString());
        // assertEquals on the whole flag word proves the read grant is the only flag set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, next.getFlags());

        // The lock tool's name comes from the lock_pdf string resource. Under it the open button
        // only shows a toast, even for a .pdf.
        r = result(ApplicationProvider.getApplicationContext().getString(R.string.lock_pdf), "locked.pdf");
        r.findViewById(R.id.btnOpenFile).performClick();
        assertEquals("File is Encrypted(Locked)", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(r).getNextStartedActivity());
    }
}
