// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads). No ad network is reachable here: every request is
// filled at once with a local ad (see InterstitialAd).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) listener.onAdLoaded(new InterstitialAd(configuration.getAdUnitId()));
    }
}
