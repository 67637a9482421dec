// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads). No ad network is reachable here: every request is
// filled at once with a local ad (see RewardedAd).
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) listener.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
    }
}
