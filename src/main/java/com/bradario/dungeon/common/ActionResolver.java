/*
 * Gives game code one static entry point for platform services: banners and interstitials,
 * rewarded video, sign-in, leaderboards, analytics, purchases, remote config, gift records and
 * alarms. The constructor stores itself in the static `ins` and keeps a `Listener` that the
 * platform supplies. Every static method then forwards to `ins.listener`. When that listener is
 * null, each method returns early or falls back to a default instead. An `ActionResolver` must be
 * constructed before any static call, because every method except `getPriceSave` reads `ins`
 * without a null check.
 */
package com.bradario.dungeon.common;

import com.talmetec.Bundle;
import com.bradario.dungeon.App;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.gifts.FirestoreListener;
import com.bradario.dungeon.test.leaderboards.LeaderboardScoreReceiver;
import com.taltaria.PurchaseDetail;

import java.util.HashMap;

public class ActionResolver {
    /**
     * Holds the last constructed instance; building another one replaces it for all static calls.
     */
    static ActionResolver ins;
    /**
     * May be null; every forwarding method checks it and then skips the call or returns a default.
     */
    Listener listener;

    public ActionResolver(Listener listener) {
        ins = this;
        this.listener = listener;
    }

    public static void HideBanner() {
        if (ins.listener == null) return;
        SetBannerVisible(false);
    }

    /**
     * Turns the banner on only when `App.instance.CanShowTutorial()` is false. That tutorial check
     * runs even when there is no listener.
     */
    public static void ShowBanner() {
        SetBannerVisible(!App.instance.CanShowTutorial());
    }

    public static void SetBannerVisible(boolean visible) {
        if (ins.listener == null) return;
        ins.listener.SetBannerVisible(visible);
    }

    public static void ShowInterstitialAd() {
        if (ins.listener == null) return;
        ins.listener.ShowInterstitialAd();
    }

    public static void showLeaderboard(String leaderboardId) {
        if (ins.listener == null) return;
        ins.listener.showLeaderboard(leaderboardId);
    }

    public static void submitScore(int score, String idLeaderboard) {
        if (ins.listener == null) return;
        ins.listener.submitScore(score, idLeaderboard);
    }

    public static void getCurrentPlayerLeaderboardScore(String idLeaderboard, LeaderboardScoreReceiver leaderboardScoreRequest) {
        if (ins.listener == null) return;
        ins.listener.getCurrentPlayerLeaderboardScore(idLeaderboard, leaderboardScoreRequest);
    }

    public static void cancelVideoRewardRequest() {
        if (ins.listener == null) return;
        ins.listener.cancelVideoRewardRequest();
    }

    /**
     * Without a listener, it reports the video as loaded (`true`) straight away, so the caller's
     * flow continues as if an ad were ready.
     */
    public static void loadVideoReward(DarkVideoRewardRequest rewardRequest) {
        if (ins.listener == null) {
            rewardRequest.callOnVideoLoaded(true);
            return;
        }
        ins.listener.loadVideoReward(rewardRequest);
    }

    /**
     * Without a listener, it grants the reward at once through `callOnReward`, so rewards still
     * work without a video provider.
     */
    public static void showVideoReward(DarkVideoRewardRequest rewardRequest) {
        if (ins.listener == null) {
            rewardRequest.callOnReward();
            return;
        }
        ins.listener.showVideoReward(rewardRequest);
    }

    public static void signIn(Runnable listener) {
        if (ins.listener == null) return;
        ins.listener.signIn(listener);
    }

    public static void signOut(Runnable listener) {
        if (ins.listener == null) return;
        ins.listener.signOut(listener);
    }

    /**
     * Reports signed out (`false`) when there is no listener.
     */
    public static boolean isSignIn() {
        if (ins.listener == null) return false;
        return ins.listener.isSignIn();
    }

    /**
     * Passes the argument on as the event name, together with the Bundle from `Bundle.get()`.
     */
    public static void logEvent(String email) {
        logEvent(email, Bundle.get());
    }

    public static void logEvent(String event, Bundle bundle) {
        if (ins.listener == null) return;
        ins.listener.logEvent(event, bundle);
    }

    public static void setUserProperties(Bundle bundle) {
        if (ins.listener == null) return;
        ins.listener.setUserProperties(bundle);
    }

    /**
     * Returns null without a listener. Otherwise it returns whatever the listener's lookup
     * returns, including any NullPointerException that lookup throws.
     */
    public static PurchaseDetail getPurchaseDetail(String sku) throws NullPointerException {
        if (ins.listener == null) return null;
        return ins.listener.getPurchaseDetail(sku);
    }

    public static void purchase(String sku) {
        if (ins.listener == null) return;
        ins.listener.purchase(sku);
    }

    /**
     * Returns the literal "price" when there is no listener, not a real price.
     */
    public static String getPrice(String sku) {
        if (ins.listener == null) return "price";
        return ins.listener.getPrice(sku);
    }

    /**
     * Falls back to the given `price` only when `getPrice` throws. That includes the
     * NullPointerException raised when no `ActionResolver` exists yet. With an instance but no
     * listener, it returns "price", not the fallback.
     */
    public static String getPriceSave(String sku, String price) {
        try {
            return getPrice(sku);
        } catch (Exception ignored) {
            return price;
        }
    }

    public static void restorePurchase() {
        if (ins.listener == null) return;
        ins.listener.restorePurchase();
    }

    public static String getPackageVersion() {
        // Returns an empty string without a listener, so callers always get a non-null String on
        // this path.
        if (ins.listener == null) return "";
        return ins.listener.getPackageVersion();
    }

    public static boolean videoIsReady() {
        if (ins.listener == null) return false;
        return ins.listener.videoIsReady();
    }

    /**
     * Returns null without a listener; callers must handle a missing client.
     */
    public static NetClient getClient() {
        if (ins.listener == null) return null;
        return ins.listener.getClient();
    }

    public static void setConsent(boolean consent) {
        if (ins.listener == null) return;
        ins.listener.setConsent(consent);
    }

    /**
     * Forwards to the listener method named `canShowVideoRecordOverlay`; the static name differs
     * from the interface name.
     */
    public static boolean canShowVideoOverlay() {
        if (ins.listener == null) return false;
        return ins.listener.canShowVideoRecordOverlay();
    }

    public static void showVideoOverlay() {
        if (ins.listener == null) return;
        ins.listener.showVideoRecordOverlay();
    }

    /**
     * Returns null without a listener, so callers must check the result before reading config
     * values.
     */
    public static IRemoteConfig getRemoteConfig() {
        if (ins.listener == null) return null;
        return ins.listener.getRemoteConfig();
    }

    public static void setDatabaseListener(FirestoreListener firestoreListener) {
        if (ins.listener == null) return;
        ins.listener.setDatabaseListener(firestoreListener);
    }

    public static void getGifts() {
        if (ins.listener == null) return;
        ins.listener.getGifts();
    }

    /**
     * Hands the gift map and document id to the listener unchanged.
     */
    public static void updateGift(HashMap<String, Object> userGiftsInfo, String playerDocID) {
        if (ins.listener == null) return;
        ins.listener.updateGift(userGiftsInfo, playerDocID);
    }

    /**
     * Without a listener, `onCompleteListener` is never run, so callers must not wait on it.
     */
    public static void removeGift(String docId, Runnable onCompleteListener) {
        if (ins.listener == null) return;
        ins.listener.removeGift(docId, onCompleteListener);
    }

    /**
     * Daily, missions and offline-mining alarms each come as a create/cancel pair forwarding a
     * `DarkTime` to the listener. With no listener, each does nothing.
     */
    public static void createDailyAlarm(DarkTime darkTime) {
        if (ins.listener == null) return;
        ins.listener.createDailyAlarm(darkTime);
    }

    public static void cancelDailyAlarm() {
        if (ins.listener == null) return;
        ins.listener.cancelDailyAlarm();
    }

    public static void requestNotificationPermission() {
        if (ins.listener == null) return;
        ins.listener.requestNotificationPermission();
    }

    public static void createMissionsAlarm(DarkTime darkTime) {
        if (ins.listener == null) return;
        ins.listener.createMissionsAlarm(darkTime);
    }

    public static void cancelMissionsAlarm() {
        if (ins.listener == null) return;
        ins.listener.cancelMissionsAlarm();

    }

    public static void createOfflineMiningAlarm(DarkTime darkTime) {
        if (ins.listener == null) return;
        ins.listener.createOfflineMiningAlarm(darkTime);
    }

    public static void cancelOfflineMiningAlarm() {
        if (ins.listener == null) return;
        ins.listener.cancelOfflineMiningAlarm();
    }

    public static void showCloudSaveUI() {
        if (ins.listener == null) return;
        ins.listener.showCloudSaveUI();
    }

    /**
     * Implemented on the platform side. Each method here backs exactly one static wrapper above.
     * The return values of the query methods are passed to game code unchanged.
     */
    public interface Listener {
        void SetBannerVisible(boolean visible);

        void ShowInterstitialAd();

        void signIn(Runnable listener);

        void signOut(Runnable listener);

        void showLeaderboard(String leaderboardId);

        void submitScore(int score, String idLeaderboard);

        void getCurrentPlayerLeaderboardScore(String idLeaderboard, LeaderboardScoreReceiver leaderboardScoreRequest);

        boolean videoIsReady();

        void cancelVideoRewardRequest();

        void loadVideoReward(DarkVideoRewardRequest rewardRequest);

        void showVideoReward(DarkVideoRewardRequest rewardRequest);

        boolean isSignIn();

        void logEvent(String event, Bundle bundle);

        void setUserProperties(Bundle userProp);

        /**
         * Declares NullPointerException so the static wrapper can pass a failed lookup up to its
         * caller.
         */
        PurchaseDetail getPurchaseDetail(String sku) throws NullPointerException;

        void purchase(String sku);

        void restorePurchase();

        String getPackageVersion();

        NetClient getClient();

        void setConsent(boolean consent);

        boolean canShowVideoRecordOverlay();

        void showVideoRecordOverlay();

        String getPrice(String sku);

        IRemoteConfig getRemoteConfig();

        void setDatabaseListener(FirestoreListener firestoreListener);

        void getGifts();

        void updateGift(HashMap<String, Object> userGiftsInfo, String playerDocID);

        void removeGift(String documentId, Runnable onCompleteListener);

        void createDailyAlarm(DarkTime darkTime);

        void cancelDailyAlarm();

        void requestNotificationPermission();

        void createMissionsAlarm(DarkTime darkTime);

        void cancelMissionsAlarm();

        void createOfflineMiningAlarm(DarkTime darkTime);

        void cancelOfflineMiningAlarm();

        void showCloudSaveUI();
    }

}
