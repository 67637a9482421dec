// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): a loaded ad. Showing it is logged
// (tag "YandexAds"), plays through at once and is
// watched to the end: shown, impression, rewarded, dismissed. Each ad shows once.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        if (l == null) return;
        if (shown) {
            l.onAdFailedToShow(new AdError("Ad was already shown"));
            return;
        }
        shown = true;
        Log.i("YandexAds", "show " + adUnitId);
        l.onAdShown();
        l.onAdImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
        l.onRewarded(new Reward(1, "reward"));
        l.onAdDismissed();
    }
}
