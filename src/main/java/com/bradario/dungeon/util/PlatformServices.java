/*
 * Static facade that forwards game requests (ads, sign-in, leaderboards, purchases, gifts, alarms,
 * analytics) to one PlatformBridge held through a static instance. The constructor stores itself
 * in that static, so it must run before the static calls, which otherwise throw
 * NullPointerException; a later construction replaces the earlier bridge. A null bridge is
 * allowed: calls then mostly do nothing or return defaults such as false, null, "" or "price",
 * while showVideoReward, loadVideoReward and signIn fire their callbacks at once.
 */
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
	 * Set by the constructor; every static method reads it, directly or through another method,
	 * without a null check.
	 */
	static PlatformServices instance;
	/**
	 * May be null; it is tested on each call, and a null bridge selects the fallback path.
	 */
	PlatformBridge platform;

	public PlatformServices(PlatformBridge platform) {
		instance = this;
		this.platform = platform;
	}

	public static void showLeaderboard(String leaderboardId) {
		if (instance.platform == null) return;
		instance.platform.showLeaderboard(leaderboardId);
	}

	public static void showVideoOverlay() {
		if (instance.platform == null) return;

		instance.platform.showVideoOverlay();
	}

	/**
	 * Without a bridge the reward is granted immediately and no ad is shown.
	 */
	public static void showVideoReward(VideoRewardAd r) {
		if (instance.platform == null) {
			r.grantReward();
			return;
		}

		// Routes to the bridge's showVideoReward; the static loadVideoReward below routes to its
		// loadVideoReward.
		instance.platform.showVideoReward(r);
	}

	public static void signIn(Runnable runnable) {
		if (instance.platform == null) {
			// No platform: the caller is already on the game's own thread.
			runnable.run();
			return;
		}

		instance.platform.signIn(runnable);
	}

	/**
	 * Unlike signIn, a missing bridge means the runnable is never run.
	 */
	public static void signOut(Runnable runnable) {
		if (instance.platform == null) return;

		instance.platform.signOut(runnable);
	}

	public static void submitScore(int score, String leaderboard) {
		if (instance.platform == null) return;

		instance.platform.submitScore(score, leaderboard);
	}

	public static boolean isVideoRewardLoaded() {
		if (instance.platform == null) return false;
		return instance.platform.isVideoRewardLoaded();
	}

	public static void disableBanner() {
		setBannerVisible(false);
	}

	public static void setBannerVisible(boolean visible) {
		if (instance.platform == null) return;

		instance.platform.setBannerVisible(visible);
	}

	/**
	 * Sets visibility from the first-run flag rather than flipping the current state, and it needs
	 * DungeonGame.instance even when there is no bridge.
	 */
	public static void toggleBanner() {
		// The banner is visible except on a first run.
		setBannerVisible(!DungeonGame.instance.isFirstRun());
	}

	public static void showInterstitial() {
		if (instance.platform == null) return;

		instance.platform.showInterstitial();
	}

	public static boolean canShowVideoOverlay() {
		if (instance.platform == null) return false;

		return instance.platform.canShowVideoOverlay();
	}

	public static void cancelMissionsAlarm() {
		if (instance.platform == null) return;

		instance.platform.cancelMissionsAlarm();
	}

	public static void cancelOfflineMiningAlarm() {
		if (instance.platform == null) return;

		instance.platform.cancelOfflineMiningAlarm();
	}

	public static void cancelVideoRewardRequest() {
		if (instance.platform == null) return;

		instance.platform.cancelVideoRewardRequest();
	}

	/**
	 * Only the hour and minute fields reach the bridge; without a bridge, duration is never read,
	 * so null passes.
	 */
	public static void createMissionsAlarm(Duration duration) {
		if (instance.platform == null) return;

		instance.platform.createMissionsAlarm(duration.hour, duration.minute);
	}

	public static void createOfflineMiningAlarm(int hour) {
		if (instance.platform == null) return;

		instance.platform.createOfflineMiningAlarm(hour);
	}

	/**
	 * Returns null without a bridge, so callers must check the result.
	 */
	public static NetClient getNetClient() {
		if (instance.platform == null) return null;

		return instance.platform.getNetClient();
	}

	public static void loadLeaderboardScore(String leaderboardId, ScoreListener listener) {
		if (instance.platform == null) return;

		instance.platform.loadLeaderboardScore(leaderboardId, listener);
	}

	public static void fetchGifts() {
		if (instance.platform == null) return;

		instance.platform.fetchGifts();
	}

	/**
	 * Returns an empty string without a bridge.
	 */
	public static String getPackageVersion() {
		if (instance.platform == null) return "";

		return instance.platform.getPackageVersion();
	}

	/**
	 * Without a bridge the literal text "price" comes back, not a real price.
	 */
	public static String getPrice(String productId) {
		if (instance.platform == null) return "price";

		return instance.platform.getPrice(productId);
	}

	/**
	 * defValue is used only when getPrice throws, which includes the NullPointerException before
	 * any PlatformServices exists; a missing bridge yields "price", and a null from the bridge
	 * passes through unchanged.
	 */
	public static String getPriceOrDefault(String productId, String defValue) {
		try {
			return getPrice(productId);
		} catch (Exception e) {
		}
		return defValue;
	}

	public static ValueSource getRemoteConfig() {
		if (instance.platform == null) return null;

		return instance.platform.getRemoteConfig();
	}

	public static boolean isSignedIn() {
		if (instance.platform == null) return false;

		return instance.platform.isSignedIn();
	}

	/**
	 * Without a bridge this reports a successful load at once, though isVideoRewardLoaded still
	 * returns false; a following showVideoReward then grants the reward directly.
	 */
	public static void loadVideoReward(VideoRewardAd vra) {
		if (instance.platform == null) {
			vra.reportVideoLoaded(true);
			return;
		}

		instance.platform.loadVideoReward(vra);
	}

	/**
	 * Bundle.get() is evaluated even without a bridge; the event reaches the bridge's trackEvent
	 * through sendEvent.
	 */
	public static void logEvent(String event) {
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

	public static void deleteGift(String giftId, Runnable onComplete) {
		if (instance.platform == null) return;

		instance.platform.deleteGift(giftId, onComplete);
	}

	public static void setGiftListener(GiftLoadCallback callback) {
		if (instance.platform == null) return;

		instance.platform.setGiftListener(callback);
	}

	/**
	 * Goes to the bridge's recordEvent, not trackEvent, and carries no event id.
	 */
	public static void logEventSimple(Bundle db) {
		if (instance.platform == null) return;

		instance.platform.recordEvent(db);
	}

	public static void showSavedGames() {
		if (instance.platform == null) return;

		instance.platform.showSavedGames();
	}

	/**
	 * This implementation is given to the constructor. Most methods mirror a static wrapper by
	 * name; purchase backs buyItem, trackEvent backs sendEvent and logEvent, recordEvent backs
	 * logEventSimple, and createMissionsAlarm takes the hour and minute split out of a Duration.
	 */
	public interface PlatformBridge {

		void showLeaderboard(String leaderboardId);

		void showVideoOverlay();

		void showVideoReward(VideoRewardAd vra);

		void signIn(Runnable runnable);

		void signOut(Runnable runnable);

		void submitScore(int score, String leaderboard);

		boolean isVideoRewardLoaded();

		void setBannerVisible(boolean visible);

		void showInterstitial();

		boolean canShowVideoOverlay();

		void cancelMissionsAlarm();

		void cancelOfflineMiningAlarm();

		void cancelVideoRewardRequest();

		void createMissionsAlarm(int hour, int minute);

		void createOfflineMiningAlarm(int hour);

		NetClient getNetClient();

		void loadLeaderboardScore(String leaderboardId, ScoreListener listener);

		void fetchGifts();

		String getPackageVersion();

		String getPrice(String productId);

		ValueSource getRemoteConfig();

		boolean isSignedIn();

		void loadVideoReward(VideoRewardAd vra);

		void trackEvent(String eventId, Bundle event);

		void purchase(String productId);

		void deleteGift(String giftId, Runnable onComplete);

		void setGiftListener(GiftLoadCallback callback);

		void recordEvent(Bundle event);

		void showSavedGames();
	}
}
