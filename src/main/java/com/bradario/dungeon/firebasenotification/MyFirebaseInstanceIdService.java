/*
 * Registers a messaging instance-ID service that adds nothing to its base class.
 */
package com.bradario.dungeon.firebasenotification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    public MyFirebaseInstanceIdService() {
        super();
    }
}
