/*
 * Hosts the game on Android and gives it platform features. onCreate sets up a notification
 * channel, builds DungeonGame with this activity as its PlatformBridge, and puts the libGDX view
 * in a RelativeLayout. It then calls initServices, which creates the ads, billing, remote-config,
 * Google services, progress and offline-mining objects. Nearly every bridge method hands its call
 * to one of those objects, so those fields stay null until onCreate reaches initServices. Cloud
 * saves pass through getData and setData, which hand the bytes to and from the game.
 */
package com.bradario.dungeon;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.bradario.dungeon.backend.RemoteConfigManager;
import com.bradario.dungeon.backend.RewardedAdManager;
import com.bradario.dungeon.billing.BillingManager;
import com.bradario.dungeon.env.EnvironmentInfo;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.ads.CoinRewardAdListener;
import com.bradario.dungeon.ads.InterstitialController;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.misc.purchase.ProductCatalog;
import com.bradario.dungeon.gifts.GiftLoadCallback;
import com.bradario.dungeon.leaderboard.ScoreListener;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.missions.MissionsAlarmReceiver;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.dungeon.notifications.AlarmNotifier;
import com.bradario.dungeon.offlineminig.OfflineMiningAlarmReceiver;
import com.bradario.dungeon.playgames.AdsInitializer;
import com.bradario.dungeon.playgames.CloudSaveManager;
import com.bradario.dungeon.playgames.GoogleServicesManager;
import com.bradario.dungeon.playgames.OfflineMiningService;
import com.bradario.dungeon.playgames.ProgressService;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.oneguncat.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.was.m.RewardManager;

import java.util.HashMap;

import com.bradario.dungeon.events.EventSink;

public class AndroidLauncher extends AndroidApplication
        implements PlatformServices.PlatformBridge, CloudSaveManager.SaveDataSource {

    private ProgressService progressService;
    private RewardedAdManager rewardedAds;
    private GoogleServicesManager services;
    private OfflineMiningService offlineMiningService;
    private BillingManager billing;
    private RemoteConfigManager remoteConfig;
    private DungeonGame game;
    private RelativeLayout gameLayout;

    /**
     * Channels only exist from Android O on, so older devices return early. Creating a channel
     * whose id already exists doesn't add a second one, so this can run on every launch.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        CharSequence name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        NotificationChannel channel = new NotificationChannel("default_chanel_id", name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Reads the launching intent's "session_cause" extra. If the extra is absent, as on a plain
     * launcher start, it returns "normal". The game uses this value for its session event and its
     * first menu.
     */
    private String getSessionCause() {
        String cause = getIntent().getStringExtra("session_cause");
        return cause == null ? "normal" : cause;
    }

    /**
     * Runs once at the end of onCreate, after the game view exists. Billing is created and
     * initialised first. The Google services manager is made this activity's save-data source.
     * Remote config is given its defaults. Last, the progress and offline-mining services are
     * built and handed to AdsInitializer.
     */
    private void initServices() {
        // The completion listener is empty, so the ads SDK's initialisation status is ignored.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        PurchaseManagerGoogleBilling purchaseManager = new PurchaseManagerGoogleBilling(this);
        billing = new BillingManager(this, purchaseManager);
        billing.init();
        rewardedAds = new RewardedAdManager(this);

        services = new GoogleServicesManager(this);
        services.setSaveDataSource(this);
        remoteConfig = new RemoteConfigManager(this);
        remoteConfig.fetch();
        // Holds the remote-config defaults. Later puts replace earlier entries under the same key,
        // so the single keys written after ProductCatalog.amounts or the booster defaults win over
        // any clashing key from those maps.
        HashMap<String, Object> data = new HashMap<>();
        data.putAll(ProductCatalog.amounts);
        data.put("ELITE_VIDEO_MAX", 10L);
        data.put("COMMON_VIDEO_MAX", 1L);
        data.putAll(BoosterManager.getBoosterDefaults());
        data.put("offline_mining_remote_key", 2.0F);
        data.put("offer_delay_time", 10.0F);
        data.put("gym_donate_delta_level", 100);
        data.put("lvl_donate_delta_level", 100);
        data.put(CoinRewardAdListener.bitFactorKey, 1);
        data.put(InterstitialController.showAdCountKey, InterstitialController.showAdEvery);
        remoteConfig.setDefaults(data);
        progressService = new ProgressService(this);
        offlineMiningService = new OfflineMiningService(this);
        // The AdsInitializer isn't stored, so only the work done in its constructor counts.
        new AdsInitializer(this, progressService, offlineMiningService);
    }

    @Override
    public boolean isSignedIn() {
        return services.isSignedIn();
    }

    @Override
    public void showInterstitial() {
        offlineMiningService.showInterstitial();
    }

    @Override
    public void loadVideoReward(VideoRewardAd callback) {
        progressService.loadVideoReward(callback);
    }

    @Override
    public void showSavedGames() {
        services.showSavedGames();
    }

    /**
     * Any exception from EventSink.configure is caught and dropped, so a failure in crash
     * reporting never stops startup.
     */
    public void initCrashReporting() {
        try {
            EventSink.configure(EnvironmentInfo.get());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void trackEvent(String name, com.talmetec.Bundle event) {
        rewardedAds.send(name, event);
    }

    @Override
    public ValueSource getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public void showVideoOverlay() {
        services.showCaptureOverlay();
    }

    @Override
    public void createMissionsAlarm(int hour, int minute) {
        // Schedules the missions alarm one minute after the given time under request code 101.
        // cancelMissionsAlarm cancels with the same code, so the two must stay equal. The minute is passed
        // on unwrapped, so 59 arrives as 60.
        AlarmNotifier.schedule(this, MissionsAlarmReceiver.class, hour, minute + 1, 101);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Returns "versionName:versionCode", for example "1.4:27". If the package lookup throws, it
     * returns an empty string.
     */
    @Override
    public String getPackageVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionName + ":" + pInfo.versionCode;
        } catch (Exception ignored) {

        }
        return "";
    }

    @Override
    public void cancelMissionsAlarm() {
        AlarmNotifier.cancel(this, MissionsAlarmReceiver.class, 101);
    }

    @Override
    public void cancelOfflineMiningAlarm() {
        // Cancels the offline mining alarm. Request code 100 must match the one used in
        // createOfflineMiningAlarm.
        AlarmNotifier.cancel(this, OfflineMiningAlarmReceiver.class, 100);
    }

    /**
     * Serves CloudSaveManager as its save-data source, which initServices registers. The bytes
     * come from the game's serialised profile.
     */
    @Override
    public byte[] getData() {
        return game.getSaveBytes();
    }

    @Override
    public void cancelVideoRewardRequest() {
        progressService.cancelVideoRewardRequest();
    }

    /**
     * Fires at the given hour with minute 0. It uses request code 100, which
     * cancelOfflineMiningAlarm relies on.
     */
    @Override
    public void createOfflineMiningAlarm(int hour) {
        AlarmNotifier.schedule(this, OfflineMiningAlarmReceiver.class, hour, 0, 100);
    }

    @Override
    public void setData(byte[] data) {
        // The game doesn't load the profile here. It posts the load to the render thread, so this
        // returns at once.
        game.applySaveData(data);
    }

    @Override
    public void setBannerVisible(boolean visible) {
    }

    @Override
    public void recordEvent(com.talmetec.Bundle event) {
    }

    @Override
    public NetClient getNetClient() {
        return services.getNetClient();
    }

    @Override
    public void deleteGift(String giftId, Runnable runnable) {
        services.deleteGift(giftId, runnable);
    }

    @Override
    public void signIn(Runnable action) {
        services.signIn(action);
    }

    /**
     * Result codes go to super first, then to the Google services manager, which handles its own
     * sign-in and UI requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        services.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * RewardManager.onCreate runs before super.onCreate, and MultiDex is installed next. The game
     * is built before the layout and given this activity as its bridge. initServices runs only
     * after initializeForView has made the game's view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RewardManager.onCreate(this);
        super.onCreate(savedInstanceState);
        MultiDex.install(this);
        createNotificationChannel();
        game = new DungeonGame(this, getSessionCause());
        gameLayout = new RelativeLayout(this);
        setContentView(gameLayout);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The libGDX view goes into the RelativeLayout rather than being set as the content view
        // directly.
        gameLayout.addView(initializeForView(game, config), adParams);
        initServices();
        initCrashReporting();
    }

    @Override
    protected void onDestroy() {
        // Billing is disposed before the activity's own teardown.
        billing.dispose();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Services are told before super.onPause. On resume the order is reversed, with super
        // first.
        services.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        services.onResume();
    }

    @Override
    protected void onStop() {
        services.onStop();
        super.onStop();
    }

    @Override
    public void showVideoReward(VideoRewardAd callback) {
        progressService.showVideoReward(callback);
    }

    @Override
    public void purchase(String sku) {
        billing.purchase(sku);
    }

    @Override
    public boolean isVideoRewardLoaded() {
        return progressService.isAdLoaded();
    }

    @Override
    public void setGiftListener(GiftLoadCallback callback) {
        services.setGiftListener(callback);
    }

    @Override
    public void loadLeaderboardScore(String leaderboardId, ScoreListener listener) {
        services.loadLeaderboardScore(leaderboardId, listener);
    }

    @Override
    public void showLeaderboard(String leaderboardId) {
        services.showLeaderboard(leaderboardId);
    }

    @Override
    public boolean canShowVideoOverlay() {
        // The video overlay is offered only on Android M (API 23) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public String getPrice(String sku) {
        return billing.getPrice(sku);
    }

    @Override
    public void fetchGifts() {
        services.fetchGifts();
    }

    @Override
    public void submitScore(int newScore, String leaderboard) {
        // The bridge takes (score, leaderboard), but the services manager takes (leaderboard,
        // score), so the arguments are swapped here on purpose.
        services.submitScore(leaderboard, newScore);
    }

    @Override
    public void signOut(Runnable action) {
        services.signOut(action);
    }
}
