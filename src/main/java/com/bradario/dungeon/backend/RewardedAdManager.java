/*
 * Forwards game analytics events to Firebase Analytics. The constructor binds the instance to the
 * activity and switches collection on. send() copies each typed map of the game's own Bundle into
 * an android.os.Bundle, then logs it under the event name.
 */
package com.bradario.dungeon.backend;

import android.app.Activity;

import com.bradario.dungeon.util.GameUtils;
import com.talmetec.Bundle;

import java.util.Map;

public class RewardedAdManager {
    private Activity activity;
    private com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics;

    public RewardedAdManager(Activity act) {
        activity = act;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        // Collection is switched on each time a manager is constructed.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public void send(String eventName, Bundle bundle) {
        // Types are copied in a fixed order: CharSequence, String, char, int, long, float, double,
        // then boolean. A key present in several maps keeps the value of the last type copied,
        // because each put replaces the earlier entry.
        android.os.Bundle androidBundle = new android.os.Bundle();
        for (Map.Entry<String, CharSequence> entry : bundle.getCharSequenceCollection().entrySet()) {
            androidBundle.putCharSequence(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : bundle.getStringCollection().entrySet()) {
            androidBundle.putString(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Character> entry : bundle.getCharCollection().entrySet()) {
            androidBundle.putChar(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Integer> entry : bundle.getIntegerCollection().entrySet()) {
            androidBundle.putInt(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Long> entry : bundle.getLongCollection().entrySet()) {
            androidBundle.putLong(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Float> entry : bundle.getFloatCollection().entrySet()) {
            androidBundle.putFloat(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Double> entry : bundle.getDoubleCollection().entrySet()) {
            androidBundle.putDouble(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Boolean> entry : bundle.getBooleanCollection().entrySet()) {
            androidBundle.putBoolean(entry.getKey(), entry.getValue());
        }
        // Any Exception thrown by logEvent is caught and written to the game log, so a failed
        // analytics call does not reach the caller.
        try {
            mFirebaseAnalytics.logEvent(eventName, androidBundle);
        }catch (Exception e){
            GameUtils.log("logEvent error "+e);
        }
    }
}
