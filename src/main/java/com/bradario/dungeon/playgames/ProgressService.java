/*
 * Loads and shows a rewarded ad and reports each step to a VideoRewardAd. loadVideoReward answers
 * at once when an ad is already stored, otherwise stores the request and starts a load whose
 * result goes to reportVideoLoaded. showVideoReward stores the request and plays the ad on the UI
 * thread; a reward calls grantReward, and a dismissal or a failure to show clears the ad and calls
 * cancelReward. The stored ad is the only state that tells whether a load is needed, and each
 * display consumes it.
 */
package com.bradario.dungeon.playgames;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

/**
 * Wraps one rewarded ad and sends its events to the most recently stored VideoRewardAd.
 * When that request is null, loads and plays still happen, but no one is notified.
 */
public class ProgressService {
    @Nullable
    private RewardedAd mRewardedAd = null;
    @Nullable
    private RewardedAdLoader mRewardedAdLoader = null;
    private AndroidLauncher launcher;
    /**
     * Last request passed to loadVideoReward or showVideoReward; null until then and after
     * cancelVideoRewardRequest. Callbacks report to this field as it is when they fire, not to the
     * request that started them.
     */
    private VideoRewardAd request;

    private static final String AdUnitId = "YOUR_REWARDED_AD_UNIT_ID";

    public ProgressService(AndroidLauncher launcher) {
        this.launcher = launcher;
        mRewardedAdLoader = new RewardedAdLoader(launcher);
        mRewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                // A load started without a request, as by onAdsInitialized, stores the ad
                // silently.
                if (request != null) {
                    request.reportVideoLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // The ad field is left unchanged on failure, so isAdLoaded stays false.
                if (request != null) {
                    request.reportVideoLoaded(false);
                }
            }
        });
    }

    private void LoadVideo() {
        // Null after onDestroy, which makes later loads do nothing, so the request never hears
        // back.
        if (mRewardedAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(AdUnitId).build();
            mRewardedAdLoader.loadAd(adRequestConfiguration);
        }
    }

    private void destroyRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.setAdEventListener(null);
            mRewardedAd = null;
        }
    }

    private void loadInUiThread() {
        launcher.runOnUiThread(() -> LoadVideo());
    }

    private void showAd() {
        // Does nothing when no ad is stored, so showVideoReward without a loaded ad sends no
        // report to the request.
        if (mRewardedAd != null) {
            mRewardedAd.setAdEventListener(new RewardedAdEventListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {
                    // A failure to show drops the ad without reloading; the next loadVideoReward
                    // finds none and starts a load.
                    if (mRewardedAd != null) {
                        mRewardedAd.setAdEventListener(null);
                        mRewardedAd = null;
                    }
                    if (request != null) {
                        request.cancelReward();
                    }

                }

                @Override
                public void onAdDismissed() {
                    // Clearing makes isAdLoaded false. Unlike the interstitial, nothing reloads
                    // here; the next ad waits for loadVideoReward().
                    if (mRewardedAd != null) {
                        mRewardedAd.setAdEventListener(null);
                        mRewardedAd = null;
                    }
                    if (request != null) {
                        // Runs after every dismissal, including one that follows onRewarded.
                        request.cancelReward();
                    }
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }

                @Override
                public void onRewarded(@NonNull Reward reward) {
                    if (request != null) {
                        // Uses the request stored by showVideoReward().
                        request.grantReward();
                    }
                }
            });
            mRewardedAd.show(launcher);
        }
    }

    private void showInUiThread() {
        launcher.runOnUiThread(() -> showAd());
    }

    public boolean isAdLoaded() {
        return mRewardedAd != null;
    }

    protected void onDestroy() {
        if (mRewardedAdLoader != null) {
            mRewardedAdLoader.setAdLoadListener(null);
            mRewardedAdLoader = null;
        }
        destroyRewardedAd();
    }

    /**
     * Loads the first ad once the ads SDK is ready, so one is waiting when the game asks.
     */
    public void onAdsInitialized() {
        loadInUiThread();
    }

    /**
     * Drops the stored request, so an ad that is still playing reports to nobody.
     */
    public void cancelVideoRewardRequest() {
        request = null;
    }

    public void loadVideoReward(VideoRewardAd videoRewardRequest) {
        if (isAdLoaded()) {
            // With an ad already stored, answers this request directly and leaves the stored
            // request as it was.
            videoRewardRequest.reportVideoLoaded(true);
        } else {
            request = videoRewardRequest;
            loadInUiThread();
        }
    }

    public void showVideoReward(VideoRewardAd videoRewardRequest) {
        // Replaces any earlier request, so events from this show go to this one.
        request = videoRewardRequest;
        showInUiThread();
    }
}
