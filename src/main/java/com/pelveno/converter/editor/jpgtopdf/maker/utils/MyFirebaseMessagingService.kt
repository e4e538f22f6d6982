/*
 * Receives Firebase Cloud Messaging pushes and turns each message's notification title and body
 * into a local system notification that opens the app's launch screen when tapped. Display runs on
 * a background coroutine. On Android O and later, NotificationChannels calls prepare and configure
 * a channel in a fixed order before it is registered with the system.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelveno.converter.editor.jpgtopdf.maker.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // notification is null for data-only messages, so title and body may both be null.
        CoroutineScope(Dispatchers.Default).launch {
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body

        showNotification(title, message)
    }

    }

    override fun onNewToken(token: String) {
        println("Token::$token")
    }

    private fun showNotification(title: String?, message: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepareChannel()

            val channel = NotificationChannels.newChannel()

            NotificationChannels.applyFirstChannelSetting(channel)
            NotificationChannels.applySecondChannelSetting(channel)
            NotificationChannels.applyThirdChannelSetting(channel)


            notificationManager.createNotificationChannel(channel)
        }

        // On O and later, the id channel_id must name a channel that already exists, or the system
        // does not show the notification.
        val builder = NotificationCompat.Builder(this, "channel_id")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_logo)
            .setAutoCancel(true)
            .setContentIntent(android.app.PendingIntent.getActivity(this, 0, packageManager.getLaunchIntentForPackage(packageName), android.app.PendingIntent.FLAG_IMMUTABLE))

        // With the fixed id 0, each new push replaces the previous notification instead of adding
        // another one.
        notificationManager.notify(0, builder.build())
    }
}
