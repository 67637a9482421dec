// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config): one value, kept
// as the text Remote Config stores.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    final String text;

    FirebaseRemoteConfigValue(String text) {
        this.text = text;
    }
}
