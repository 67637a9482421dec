// Stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads): no ad network is reachable
// here, so initialisation completes at once with the one adapter this machine has, the stand-in.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus local = new AdapterStatus() {
            @Override
            public String getDescription() {
                return "local stand-in, ready";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        Map<String, AdapterStatus> adapters = Collections.singletonMap(MobileAds.class.getName(), local);
        if (listener != null) listener.onInitializationComplete(() -> adapters);
    }
}
