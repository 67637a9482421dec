/*
 * Keeps two static lists of ad callbacks and broadcasts rewarded-video availability to them.
 * offerResurrect reports availability at once when a video is already loaded; otherwise it
 * announces loading, requests a video, and reports the load result when it arrives. Each broadcast
 * reaches default listeners before priority ones. clearListeners empties only the default list, so
 * priority registrations persist across clears.
 */
package com.bradario.dungeon.ads;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.util.PlatformServices;

public class AdListenerRegistry {

    private static Array<AdCallback> defaultListeners = new Array<>();
    private static Array<AdCallback> priorityListeners = new Array<>();

    public static void register(AdCallback adListener) {
        registerWithPriority(adListener, false);
    }

    public static void registerWithPriority(AdCallback listener, boolean highPriority) {
        if (highPriority) {
            // The identity-based contains check stops a listener from being added twice, so it
            // never gets duplicate notifications from one broadcast.
            if (!priorityListeners.contains(listener, true)) {
                priorityListeners.add(listener);
            }
        } else if (!defaultListeners.contains(listener, true)) {
            defaultListeners.add(listener);
        }
    }

    public static void clearListeners() {
        defaultListeners.clear();
    }

    public static void offerResurrect() {
        if (PlatformServices.isVideoRewardLoaded()) {
            notifyResult(true);
        } else {
            notifyLoading();
            // The anonymous callback fires only after the load finishes, so listeners stay in
            // their loading state until then.
            PlatformServices.loadVideoReward(new VideoRewardAd() {
                @Override
                protected void onVideoLoaded(boolean connected) {
                    notifyResult(connected);
                }
            });
        }
    }

    public static void notifyResult(boolean connected) {
        for (AdCallback listener : defaultListeners) {
            listener.showResult(connected);
        }
        for (AdCallback listener : priorityListeners) {
            listener.showResult(connected);
        }
    }

    public static void notifyLoading() {
        for (AdCallback listener : defaultListeners) {
            listener.showLoading();
        }
        for (AdCallback listener : priorityListeners) {
            listener.showLoading();
        }
    }

    public static void retryOffer() {
        offerResurrect();
    }
}
