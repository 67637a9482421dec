/*
 * Manages one interstitial ad from load to display and reload. The loader's listener stores each
 * ad it delivers, isLoaded reports whether one is stored, and showInterstitial shows it only then.
 * Loading and showing both run on the launcher's UI thread; after the ad is dismissed or fails to
 * show, the stored ad is dropped and a new load starts. onDestroy detaches the listeners and drops
 * both references.
 */
package com.bradario.dungeon.playgames;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradario.dungeon.AndroidLauncher;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class OfflineMiningService {
    @Nullable
    private InterstitialAd mInterstitialAd = null;
    @Nullable
    private InterstitialAdLoader mInterstitialAdLoader = null;
    private AndroidLauncher launcher;
    private static final String AdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public OfflineMiningService(AndroidLauncher launcher) {
        this.launcher = launcher;
        // The loader is built once per service; its listener is the only place mInterstitialAd
        // gets a non-null value.
        mInterstitialAdLoader = new InterstitialAdLoader(launcher);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // A failed load leaves the field unchanged, so isLoaded stays false until another
                // onAdsInitialized() or a dismissal loads one.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });
    }

    private void destroyInterstitialAd() {
        if (mInterstitialAd != null) {
            // Detaching the listener before dropping the reference keeps events of the discarded
            // ad from reaching the reload logic.
            mInterstitialAd.setAdEventListener(null);
            mInterstitialAd = null;
        }
    }

    private void loadInUiThread() {
        // Loads go through runOnUiThread, so callers on any thread can trigger them.
        launcher.runOnUiThread(() -> requestNewInterstitial());
    }

    private void loadInterstitialAd() {
        // After onDestroy the loader is null and loads are skipped.
        if (mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(AdUnitId).build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private void requestNewInterstitial() {
        loadInterstitialAd();
    }

    private void showAd() {
        if (mInterstitialAd != null) {
            // The listener is attached just before show, so each display gets its own handling of
            // dismissal and failure.
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {
                    // A failed display drops the ad and loads a replacement, so isLoaded is false
                    // until that load succeeds.
                    destroyInterstitialAd();
                    loadInUiThread();
                }

                @Override
                public void onAdDismissed() {
                    // The null check covers the ad already having been cleared, e.g. by onDestroy
                    // during display.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.setAdEventListener(null);
                        mInterstitialAd = null;
                    }
                    loadInUiThread();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }
            });
            mInterstitialAd.show(launcher);
        }
    }

    private void showInUiThread() {
        // The ad can be cleared between the check in showInterstitial and this run, which showAd's
        // null check covers.
        launcher.runOnUiThread(() -> showAd());
    }

    public boolean isLoaded() {
        return mInterstitialAd != null;
    }

    protected void onDestroy() {
        if (mInterstitialAdLoader != null) {
            mInterstitialAdLoader.setAdLoadListener(null);
            mInterstitialAdLoader = null;
        }
        destroyInterstitialAd();
    }

    /**
     * Loads the first ad once the ads SDK is ready.
     */
    public void onAdsInitialized() {
        loadInUiThread();
    }

    public void showInterstitial() {
        if (isLoaded()) {
            showInUiThread();
        }
    }
}
