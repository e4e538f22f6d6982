/*
 * Robolectric test of push handling. It calls the messaging service directly with a notification
 * message and checks that a notification is posted on "channel_id", that the channel exists, and
 * that the notification has the given title, text and a content intent created by this app.
 */
package com.pelveno.converter.editor.jpgtopdf.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.messaging.RemoteMessage;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.MyFirebaseMessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void aMessagePostsANotificationThatOpensTheApp() throws Exception {
        Bundle data = new Bundle();
        // The keys follow the messaging library's bundle layout and give the message a
        // notification title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New tools");
        data.putString("gcm.n.body", "Try the OCR tool");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
        // The notification can arrive after the call returns, so the test polls until one is
        // posted.
        Waits.waitFor(() -> nm.size() > 0);
        Notification n = nm.getAllNotifications().get(0);
        // Posting on this channel needs the channel to be registered, which the next assert
        // confirms.
        assertEquals("channel_id", n.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("channel_id"));
        assertEquals("New tools", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the OCR tool", n.extras.getString(Notification.EXTRA_TEXT));
        // The content intent belongs to the app's own package.
        assertEquals(app.getPackageName(), n.contentIntent.getCreatorPackage());
    }
}
