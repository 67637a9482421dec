/*
 * Turns each received push message into a local notification, taking the title and body from the
 * message's notification payload and handing them to AlarmNotifier along with AndroidLauncher's
 * class.
 */
package com.bradario.dungeon.firebasenotification;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.notifications.AlarmNotifier;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        remoteMessage.getData().size();
        // Title and body come from the notification part of the message, not from its data map.
        String title = remoteMessage.getNotification().getTitle();
        String description = remoteMessage.getNotification().getBody();


        AlarmNotifier.showNotification(getBaseContext(), AndroidLauncher.class, title, description, 102, "message_firebase");


    }

}
