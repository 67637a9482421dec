/*
 * Sends analytics events to Firebase Analytics. The constructor registers the instance as both the
 * inherited `ins` and the static `androidIns`. `Init` must run before either `logEvent` overload,
 * because both use the `firebase` field, which stays null until then.
 */
package com.bradario.dungeon.analytics;

import android.os.Bundle;

import com.talmetec.Analytic;
import com.talmetec.EventBundle;
import com.badlogic.gdx.pay.Transaction;
import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.purchases.AndroidPurchaseDetail;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class AndroidAnalytic extends Analytic {
    /**
     * Static handle to the most recently constructed instance, for Android-side code that needs
     * this subclass rather than the base `Analytic` type.
     */
    public static AndroidAnalytic androidIns;
    private final String YANDEX_API_Key = "YOUR_YANDEX_API_KEY";
    private FirebaseAnalytics firebase;

    public AndroidAnalytic() {
        ins = this;
        androidIns = this;
    }

    public void Init(AndroidLauncher context) {
        firebase = FirebaseAnalytics.getInstance(context);
        firebase.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void logEvent(String eventName) {
        // Sends the event with an empty Bundle, so Firebase records only the event name.
        firebase.logEvent(eventName, new Bundle());
    }

    public void logRevenue(Transaction purchase, AndroidPurchaseDetail purchaseDetail) {
    }

    @Override
    public void yandexUpdateUserAttribute(int groupIndex, long abTestGroupId) {
    }

    @Override
    public void logEvent(EventBundle eventBundle) {
        // Converts the event's map into an Android Bundle, copying only Integer, String and
        // Boolean values. Any other value type is skipped without a trace. For example, {level: 3,
        // name: "x", score: 2.5} produces a Bundle holding only level and name.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> obj : eventBundle.map.entrySet()) {
            String key = obj.getKey();
            Object val = obj.getValue();
            if (val instanceof Integer)
                bundle.putInt(key, (Integer) val);
            else if (val instanceof String)
                bundle.putString(key, (String) val);
            else if (val instanceof Boolean)
                bundle.putBoolean(key, (Boolean) val);
        }
        firebase.logEvent(eventBundle.id, bundle);
    }
}
