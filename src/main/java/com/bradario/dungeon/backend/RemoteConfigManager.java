/*
 * Serves game settings from Firebase Remote Config as a ValueSource. fetch() takes the shared
 * instance, sets the minimum fetch interval from CACHE_TIME and starts an asynchronous
 * fetch-and-activate whose outcome is only logged. Each getter reads whatever values are active
 * when it is called, so its results can change once that fetch completes. Nothing here waits for
 * the fetch to finish.
 */
package com.bradario.dungeon.backend;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.misc.ValueSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;
import java.util.Set;

/**
 * All getters call through to mFirebaseRemoteConfig, which only fetch() assigns. Calling any getter
 * or setDefaults before fetch() throws a NullPointerException.
 */
public class RemoteConfigManager implements ValueSource {
    public static String TAG = "RemoteConfigManager";
    /**
     * Fetches are throttled to once per 60 * 60 = 3600 seconds.
     */
    private static long CACHE_TIME = 60 * 60;
    /**
     * Null until fetch() runs; after that it holds the process-wide instance returned by
     * getInstance.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The activity the completion listener is registered with; the Tasks API drops an
     * activity-scoped listener when that activity stops, so a result arriving later is not logged.
     */
    private AndroidLauncher context;

    public RemoteConfigManager(AndroidLauncher context) {
        this.context = context;
    }

    public boolean getBoolean(String key) {
        return mFirebaseRemoteConfig.getBoolean(key);
    }

    @Override
    public double getDouble(String key) {
        return mFirebaseRemoteConfig.getDouble(key);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return mFirebaseRemoteConfig.getInfo();
    }

    public Set<String> getKeysByPrefix(String prefix) {
        return mFirebaseRemoteConfig.getKeysByPrefix(prefix);
    }

    @Override
    public long getLong(String key) {
        return mFirebaseRemoteConfig.getLong(key);
    }

    public String getString(String key) {
        return mFirebaseRemoteConfig.getString(key);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return mFirebaseRemoteConfig.getValue(key);
    }

    public void fetch() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(CACHE_TIME);
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettingsBuilder.build());

        // fetch and activate
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(context, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // True when newly fetched values were activated, false when the values
                            // already active were current.
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                        } else {
                            // On failure the previously active values or the defaults stay in use;
                            // the error is only logged.
                            Log.d(TAG, "Fetch And Activate: FALSE " + task.getException());
                        }

                    }
                });

    }

    /**
     * The defaults are applied asynchronously and the returned task is not awaited, so a getter
     * called right after this may not see them yet.
     */
    public void setDefaults(Map<String, Object> values) {
        mFirebaseRemoteConfig.setDefaultsAsync(values);
    }

}
