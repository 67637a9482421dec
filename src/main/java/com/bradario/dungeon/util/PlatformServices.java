package com.bradario.dungeon.util;

import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.gifts.GiftLoadCallback;
import com.bradario.dungeon.leaderboard.ScoreListener;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.talmetec.Bundle;

/**
 * Static services
 */
public class PlatformServices {

	/**
	 * Set by the constructor; the last instance constructed wins. Every static method reads it, so
	 * calling any of them before construction throws NullPointerException.
	 */
	static PlatformServices instance;
	PlatformBridge platform;

	public PlatformServices(PlatformBridge platform) {
		instance = this;
		this.platform = platform;
	}

	public static void showToast(String text) {
		// With no bridge, calls do nothing and queries return fallback values.
		if (instance.platform == null) return;
		instance.platform.showToast(text);
	}

	public static void hideBanner() {
		if (instance.platform == null) return;

		instance.platform.hideBanner();
	}

	public static void showRewardedAd(VideoRewardAd r) {
		// Without a bridge the reward is requested straight away, so no ad is shown.
		if (instance.platform == null) {
			r.requestReward();
			return;
		}

		// Routes to the bridge's showOffer; the static showOffer below routes to showRewardedAd.
		instance.platform.showOffer(r);
	}

	public static void signIn(Runnable runnable) {
		if (instance.platform == null) {
			// No platform: the caller is already on the game's own thread.
			runnable.run();
			return;
		}

		instance.platform.signIn(runnable);
	}

	public static void signOut(Runnable runnable) {
		if (instance.platform == null) return;

		instance.platform.signOut(runnable);
	}

	public static void submitScore(int score, String leaderboard) {
		if (instance.platform == null) return;

		instance.platform.submitScore(score, leaderboard);
	}

	public static boolean isNetworkAvailable() {
		if (instance.platform == null) return false;
		return instance.platform.isNetworkAvailable();
	}

	public static void disableBanner() {
		setBannerVisible(false);
	}

	public static void setBannerVisible(boolean visible) {
		if (instance.platform == null) return;

		instance.platform.setBannerVisible(visible);
	}

	public static void toggleBanner() {
		// The banner is visible except on a first run.
		setBannerVisible(!DungeonGame.instance.isFirstRun());
	}

	public static void showInterstitial() {
		if (instance.platform == null) return;

		instance.platform.showInterstitial();
	}

	public static boolean isVideoReady() {
		if (instance.platform == null) return false;

		return instance.platform.isVideoReady();
	}

	public static void cancelMissionsAlarm() {
		if (instance.platform == null) return;

		instance.platform.cancelMissionsAlarm();
	}

	public static void cancelOfflineMiningAlarm() {
		if (instance.platform == null) return;

		instance.platform.cancelOfflineMiningAlarm();
	}

	public static void openStore() {
		if (instance.platform == null) return;

		instance.platform.openStore();
	}

	public static void createMissionsAlarm(Duration duration) {
		if (instance.platform == null) return;

		instance.platform.createMissionsAlarm(duration.level, duration.time);
	}

	public static void createOfflineMiningAlarm(int hour) {
		if (instance.platform == null) return;

		instance.platform.createOfflineMiningAlarm(hour);
	}

	public static NetClient getNetClient() {
		// Callers must handle null when no bridge is set.
		if (instance.platform == null) return null;

		return instance.platform.getNetClient();
	}

	public static void sendMessage(String databaseId, ScoreListener listener) {
		if (instance.platform == null) return;

		instance.platform.sendMessage(databaseId, listener);
	}

	public static void restorePurchases() {
		if (instance.platform == null) return;

		instance.platform.restorePurchases();
	}

	public static String getLanguage() {
		// Empty string when no bridge is set.
		if (instance.platform == null) return "";

		return instance.platform.getLanguage();
	}

	public static String getPrice(String productId) {
		// Placeholder text "price" when no bridge is set.
		if (instance.platform == null) return "price";

		return instance.platform.getPrice(productId);
	}

	/**
	 * Falls back only when getPrice throws. A null from the bridge is passed through, and with no
	 * bridge the result is "price", not defValue.
	 */
	public static String getPriceOrDefault(String productId, String defValue) {
		try {
			return getPrice(productId);
		} catch (Exception e) {
		}
		return defValue;
	}

	public static ValueSource getPlayerProfile() {
		if (instance.platform == null) return null;

		return instance.platform.getPlayerProfile();
	}

	public static boolean isSignedIn() {
		if (instance.platform == null) return false;

		return instance.platform.isSignedIn();
	}

	public static void showOffer(VideoRewardAd vra) {
		// Without a bridge the reward finishes with true.
		if (instance.platform == null) {
			vra.finishReward(true);
			return;
		}

		instance.platform.showRewardedAd(vra);
	}

	public static void logEvent(String event) {
		// Uses the same path as sendEvent, so the event is dropped when no bridge is set.
		sendEvent(event, Bundle.get());
	}

	public static void sendEvent(String eventId, Bundle event) {
		if (instance.platform == null) return;

		instance.platform.trackEvent(eventId, event);
	}

	public static void buyItem(String productId) {
		if (instance.platform == null) return;

		instance.platform.purchase(productId);
	}

	public static void queryProduct(String productId, Runnable resultTask) {
		if (instance.platform == null) return;

		instance.platform.queryProduct(productId, resultTask);
	}

	public static void submitAchievement(GiftLoadCallback callback) {
		if (instance.platform == null) return;

		instance.platform.submitAchievement(callback);
	}

	public static void logEventSimple(Bundle db) {
		if (instance.platform == null) return;

		instance.platform.recordEvent(db);
	}

	public static void syncSaves() {
		if (instance.platform == null) return;

		instance.platform.syncSaves();
	}

	public interface PlatformBridge {

		void showToast(String text);

		void hideBanner();

		void showOffer(VideoRewardAd vra);

		void signIn(Runnable runnable);

		void signOut(Runnable runnable);

		void submitScore(int score, String leaderboard);

		boolean isNetworkAvailable();

		void setBannerVisible(boolean visible);

		void showInterstitial();

		boolean isVideoReady();

		void cancelMissionsAlarm();

		void cancelOfflineMiningAlarm();

		void openStore();

		void createMissionsAlarm(int hour, int minute);

		void createOfflineMiningAlarm(int hour);

		NetClient getNetClient();

		void sendMessage(String databaseId, ScoreListener listener);

		void restorePurchases();

		String getLanguage();

		String getPrice(String productId);

		ValueSource getPlayerProfile();

		boolean isSignedIn();

		void showRewardedAd(VideoRewardAd vra);

		void trackEvent(String eventId, Bundle event);

		void purchase(String productId);

		void queryProduct(String productId, Runnable resultTask);

		void submitAchievement(GiftLoadCallback callback);

		void recordEvent(Bundle event);

		void syncSaves();
	}
}
