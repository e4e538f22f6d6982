package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of MyFirebaseMessagingService (API 26+ calls kept out of its class):
 * id "channel_id", the id its notifications are posted to.
 */
public final class NotificationChannels {
    public static void prepareChannel() {
    }

    public static NotificationChannel newChannel() {
        return new NotificationChannel("channel_id", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void applyFirstChannelSetting(NotificationChannel channel) {
        channel.setDescription("Messages from PDF Converter");
    }

    public static void applySecondChannelSetting(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void applyThirdChannelSetting(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
