/*
 * Turns each incoming Firebase message into a local notification that opens AndroidLauncher. The
 * title and body come from the message's notification part, then from the "title" and "body" keys
 * of the data payload, and finally from a string resource or an empty body. The result goes to
 * Notifier.show on the channel from NotificationSettings.
 */
package com.bradario.dungeon.android.firebasenotification;

import notifications.NotificationBuilder;
import notifications.Notifier;

import game.Drawables;
import game.Strings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bradario.dungeon.android.AndroidLauncher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import config.NotificationSettings;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Context context = getApplicationContext();
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        String title = null;
        String body = null;

        // Data-only messages have no notification part, so both values stay null here.
        if (notification != null) {
            title = notification.c();
            body = notification.a();
        }

        // Fall back to the data payload when the message carries no notification part
        if (title == null) {
            title = remoteMessage.getData().get("title");
        }
        if (body == null) {
            body = remoteMessage.getData().get("body");
        }

        // After these defaults neither value is null, so the builder always gets text.
        if (title == null) {
            title = getString(Strings.notificationTitle);
        }
        if (body == null) {
            body = "";
        }

        // Every message uses the same id, 100, and the launcher is named by its class name.
        Notifier.show(new NotificationBuilder(context).setTitle(title).setText(body).setChannel(NotificationSettings.channelId)
                .setIcon(Drawables.notificationIcon).setId(100).setActivity(AndroidLauncher.class.getName()));
    }

    @Override
    public void r(@NonNull String s) {
        super.r(s);
    }
}
