// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (firebase-iid, older releases): the
// service the system starts when the app's push token changes; nothing here issues tokens.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
