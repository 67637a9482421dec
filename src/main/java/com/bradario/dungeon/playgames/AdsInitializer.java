/*
 * Starts the Mobile Ads SDK as soon as it is constructed. When the SDK reports its status, it logs
 * each adapter's name, description and latency under the ADSTEST tag, then tells the progress
 * service and the offline mining service that ads are ready.
 */
package com.bradario.dungeon.playgames;

import android.util.Log;

import com.bradario.dungeon.AndroidLauncher;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

public class AdsInitializer {

    public AdsInitializer(AndroidLauncher androidLauncher, ProgressService progressService, OfflineMiningService miningService) {
        MobileAds.initialize(androidLauncher, initializationStatus -> {
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            for (String adapterClass : statusMap.keySet()) {
                AdapterStatus status = statusMap.get(adapterClass);
                Log.d("ADSTEST", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.getDescription(), status.getLatency()));
            }
            // These calls sit inside the completion callback, so neither service is notified
            // before initialization finishes.
            progressService.onAdsInitialized();
            miningService.onAdsInitialized();

        });
    }
}
