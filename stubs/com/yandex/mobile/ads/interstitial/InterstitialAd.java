// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): a loaded ad. Showing it is logged
// (tag "YandexAds") and plays through at once: shown,
// impression, dismissed. Each ad shows once.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener l = listener;
        if (l == null) return;
        if (shown) {
            l.onAdFailedToShow(new AdError("Ad was already shown"));
            return;
        }
        shown = true;
        Log.i("YandexAds", "show " + adUnitId);
        l.onAdShown();
        l.onAdImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
        l.onAdDismissed();
    }
}
