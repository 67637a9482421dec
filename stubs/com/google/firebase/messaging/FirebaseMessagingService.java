// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging): no push
// server reaches this machine; the system would start the service and hand it each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
