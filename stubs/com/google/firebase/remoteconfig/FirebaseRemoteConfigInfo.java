// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config): when values were
// last fetched.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
