package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.MyFirebaseMessagingService;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host (README): launches the launcher activity (or -Dactivity=...) under Robolectric with
 * the stand-ins, follows every activity the app starts, and prints each screen's activity and visible texts.
 * -Dextras=name=value,name:int=1,name:bool=true  -Ddata=FILE_OR_URI  -Dtype=MIME  -Daction=ACTION
 * -Dtap=id,id,...  (a view id to click, "text:TEXT" to click the first shown view with it that can be clicked or lies
 * in one that can, "back", "wait:MS", "sleep:MS" (real time, for a server's work; the looper's clock stands), or
 * "type:id=text" to fill a field)  -Dwait=MS after each step.  -Dpick=FILE: the file a file picker returns
 * (FILE,FILE,...: several, as a gallery's multiple pick); permission asks are allowed (-Ddeny=true: denied).
 * -Dpush=TITLE|BODY: instead of the launch, a push message with that notification reaches the app's messaging service,
 * and the notification it posts is printed and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final long waitMs = Long.getLong("wait", 4000);
    private Activity current;
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        // as on a device, the public Documents folder lies in the external storage that FileProvider's paths name
        com.pelveno.converter.editor.jpgtopdf.maker.HostStorage.use();
        shadows.HostCamera.use();
        // the host's network has internet access, as a device's would
        com.pelveno.converter.editor.jpgtopdf.maker.HostNetwork.internet(true);
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        String activity = System.getProperty("activity");
        if (activity == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent.setClassName(app, activity.startsWith(".") ? app.getPackageName() + ".activities" + activity : activity);
        }
        String data = System.getProperty("data");
        if (data != null) {
            Uri uri = data.contains(":") ? Uri.parse(data) : fileUri(data);
            intent.setDataAndType(uri, System.getProperty("type"));
        }
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            String[] kv = extra.split("=", 2);
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
            else if (kv[0].endsWith(":bool")) intent.putExtra(kv[0].substring(0, kv[0].length() - 5), Boolean.parseBoolean(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        String push = System.getProperty("push");
        if (push == null) launch(intent);
        else push(push.split("\\|", 2));
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            System.out.println("> " + tap);
            if (tap.equals("back")) {
                current.onBackPressed();
            } else if (tap.startsWith("wait:")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(tap.substring(5))));
            } else if (tap.startsWith("sleep:")) {
                for (long end = System.currentTimeMillis() + Long.parseLong(tap.substring(6)); System.currentTimeMillis() < end; ) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } else if (tap.startsWith("text:")) {
                View v = findText(current.getWindow().getDecorView(), tap.substring(5));
                while (v == null && scroll(current.getWindow().getDecorView())) {
                    v = findText(current.getWindow().getDecorView(), tap.substring(5));
                }
                if (v == null) throw new IllegalArgumentException("no view shows " + tap.substring(5));
                v.performClick();
            } else if (tap.startsWith("type:")) {
                String[] kv = tap.substring(5).split("=", 2);
                // an empty id types into the open dialog's field (a field made in code has no id)
                ((EditText) (kv[0].isEmpty() ? field(openDialog().getWindow().getDecorView()) : find(kv[0]))).setText(kv[1]);
            } else {
                find(tap).performClick();
            }
            settle();
            follow();
            // a screen that finished gives the user back the one below it
            while (current.isFinishing() && !below.isEmpty()) current = below.pop();
            show();
        }
    }

    private void launch(Intent intent) throws InterruptedException {
        if (current != null && !current.isFinishing()) below.push(current);
        current = Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup().get();
        settle();
        show();
        follow();
    }

    private void follow() throws InterruptedException {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            if (c == null || !c.getPackageName().equals(app.getPackageName())) {
                System.out.println("== started outside the app: " + next);
                answer(next);
                continue;
            }
            launch(next);
        }
    }

    /** Hands the app's messaging service a message carrying that notification, as the platform would; prints the
     *  notification the app posts and taps it. */
    private void push(String[] titleAndBody) throws Exception {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", titleAndBody[0]);
        message.putString("gcm.n.body", titleAndBody.length > 1 ? titleAndBody[1] : "");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
        for (int i = 0; i < 200 && nm.size() == 0; i++) Thread.sleep(50);
        if (nm.size() == 0) throw new IllegalStateException("no notification posted");
        Notification n = nm.getAllNotifications().get(0);
        System.out.println("== notification on channel " + n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        n.contentIntent.send();
        follow();
    }

    /** Answers as the device's user would: a permission ask is allowed (denied with -Ddeny=true), a file picker
     *  returns -Dpick (several files as the clip data of a multiple pick). */
    private void answer(Intent next) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            ShadowActivity.PermissionsRequest r = shadowOf(current).getLastRequestedPermission();
            int[] results = new int[r.requestedPermissions.length];
            if (Boolean.getBoolean("deny")) Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            else shadowOf(app).grantPermissions(r.requestedPermissions);
            current.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        } else if (next.getAction() != null && next.getAction().matches(".*(GET_CONTENT|CHOOSER)") && System.getProperty("pick") != null) {
            String[] files = System.getProperty("pick").split(",");
            Intent picked = new Intent();
            if (files.length == 1) picked.setData(fileUri(files[0]));
            else picked.setClipData(ClipData.newRawUri("", fileUri(files[0])));
            for (int i = 1; i < files.length; i++) picked.getClipData().addItem(new ClipData.Item(fileUri(files[i])));
            shadowOf(current).receiveResult(next, Activity.RESULT_OK, picked);
        }
    }

    private static Uri fileUri(String path) {
        return Uri.fromFile(new File(path).getAbsoluteFile());
    }

    /** The first shown view with the text that can be tapped, or the view around it that takes its taps. */
    private View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) return c;
            }
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private View field(View v) {
        if (v instanceof EditText) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the first list that can go further down by half its height; false when none can. */
    private boolean scroll(View v) {
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2);
            return true;
        }
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (scroll(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(ComponentName c) {
        try {
            return (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not compiled yet: " + c.getClassName(), e);
        }
    }

    /** Runs the main looper for the wait, giving background work time to post its results. */
    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android"); // a dialog's button1/button2
        Dialog d = openDialog();
        View v = d != null ? d.findViewById(id) : null;
        if (v == null) v = current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on this screen");
        return v;
    }

    /** The last dialog shown that is still open (one closed on top of it gives it back). */
    private static Dialog openDialog() {
        Dialog open = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) open = d;
        return open;
    }

    private void show() {
        System.out.println("== " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        print(current.getWindow().getDecorView(), "  ");
        Dialog d = openDialog();
        if (d != null) {
            System.out.println("  -- dialog");
            print(d.getWindow().getDecorView(), "    ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  -- toast: " + toast);
        lastToast = toast;
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) System.out.println(indent + text + idOf(v));
        } else if (v.hasOnClickListeners() && v.getId() != View.NO_ID) {
            System.out.println(indent + "[tap]" + idOf(v));
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.getId() != View.NO_ID) {
            System.out.println(indent + "[image]" + idOf(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }

    private String idOf(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) return "";
        try {
            return "  #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
