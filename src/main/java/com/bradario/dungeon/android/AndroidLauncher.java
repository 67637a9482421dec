/*
 * Hosts the libGDX game on Android and serves as its platform bridge, passing each bridge call to
 * a helper object created here. onCreate sets up the store source, the consent manager and the
 * notifier, builds the game with the notifier's launch extras, and then calls initServices to
 * create game services, purchases, messaging and the leaderboard. Lifecycle callbacks forward to
 * these helpers, so they rely on onCreate having finished first. Reminder methods fill in shared
 * NotificationSettings objects and schedule or cancel them through the notifier.
 */
package com.bradario.dungeon.android;

import core.GameConstants;
import core.LeaderboardProvider;
import core.Store;

import game.Drawables;
import game.GameApp;

import store.StoreSource;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import messaging.MessagingClient;
import messaging.MessagingEvents;

import services.GameServices;

import bridge.Banner;
import bridge.ConsentOption;
import bridge.Platform;

import support.GameServicesSupport;

import callbacks.Callback;
import config.NotificationSettings;
import consent.ConsentManager;
import leaderboard.LeaderboardManager;
import model.Topic;
import notifications.Notifier;
import notifications.ScheduledNotification;
import purchases.Purchases;
import startup.Startup;

public class AndroidLauncher extends AndroidApplication implements Platform.Bridge, MessagingEvents.Listener {
    /**
     * The game instance that is handed to initialize; save-data reads and writes also go through
     * it.
     */
    private GameApp cloudSave;
    private GameServices gameServices;
    private MessagingClient messaging;
    private LeaderboardManager leaderboard;
    private ConsentManager consentManager;
    private Purchases purchases;

    private Notifier notificationManager;
    private StoreSource storeSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeSource =new StoreSource(this);
        consentManager = new ConsentManager(this);

        Startup.init(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.s = true;
        notificationManager = new Notifier();
        // The notifier is initialised before the game is built because its launch extras are read
        // on the next step.
        notificationManager.init(this, NotificationSettings.channelId, NotificationSettings.channelName, NotificationSettings.channelDescription);

        cloudSave = new GameApp(this, notificationManager.getLaunchExtras(this));
        // The game is initialised before initServices, so the services are created only once the
        // game is running.
        initialize(cloudSave, config);

        initServices();
    }

    private void initServices() {
        gameServices = new GameServices(this,new GameServicesSupport(this));
        gameServices.connect();

        purchases = new Purchases();
        purchases.attach(this);

        messaging = new MessagingClient(this);
        // This activity receives messaging events itself, as a MessagingEvents.Listener.
        messaging.setListener(this);

        leaderboard = new LeaderboardManager(this);
        leaderboard.init();
        // A leaderboard is selected straight after init so there is a current one before any
        // bridge call arrives.
        leaderboard.select(GameConstants.DEFAULT_LEADERBOARD);
    }

    // The back button does nothing.
    @Override
    public void onBackPressed() {

    }

    @Override
    public String getVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Gives "versionName:versionCode", for example "1.4:14"; any lookup failure falls
            // through to the empty string below.
            return pInfo.versionName + ":" + pInfo.versionCode;
        } catch (Exception ignored) {

        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initServices having created messaging in onCreate, which Android always runs
        // before onResume.
        messaging.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is forwarded to messaging after the base class has handled it.
        messaging.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLeaderboard(String leaderboardId) {
        gameServices.showLeaderboard(leaderboardId);
    }

    @Override
    public void subscribe(Topic type) {
        messaging.subscribe(type);
    }


    @Override
    public void scheduleMissionsReminder(Banner banner) {
        ScheduledNotification notification = NotificationSettings.missionsReminder;
        // The static NotificationSettings object is changed in place and not copied, so
        // cancelMissionsReminder passes the same instance. Only this reminder uses the
        // "notification_missions" channel, while the first and second reminders use the default
        // channel.
        notification.setTitle(banner.title).setText(banner.text).setDelay(banner.delay).setIcon(Drawables.notificationIcon).setChannel("notification_missions");
        notificationManager.schedule(this, notification);
    }


    @Override
    public void setSaveData(byte[] data) {
        cloudSave.setSaveData(data);
    }

    @Override
    public boolean isConsentRequired() {
        return consentManager.isRequired();
    }

    @Override
    public void requestNotificationPermission() {
        notificationManager.requestPermission(this);
    }

    @Override
    public void fetchToken() {
        messaging.fetchToken();
    }

    @Override
    public void cancelMissionsReminder() {
        notificationManager.cancel(this, NotificationSettings.missionsReminder);
    }

    @Override
    public void unsubscribe(Topic type) {
        messaging.unsubscribe(type);
    }

    @Override
    public void requestConsent(Callback info) {
        consentManager.request(info);
    }

    @Override
    public void showConsent(Callback type) {
        consentManager.show(type);
    }

    @Override
    public void applyConsent(ConsentOption type) {
        consentManager.apply(type);
    }

    @Override
    public void resetConsent() {
        consentManager.reset();
    }

    @Override
    public void refreshConsent() {
        consentManager.refresh();
    }

    @Override
    protected void onDestroy() {
        // Game services are disconnected before the base activity is torn down.
        gameServices.disconnect();
        super.onDestroy();
    }

    @Override
    public void cancelFirstReminder() {
        notificationManager.cancel(this, NotificationSettings.firstReminder);
    }

    @Override
    public Store getStore() {
       return storeSource.getStore();
    }

    @Override
    public void cancelSecondReminder() {
        notificationManager.cancel(this, NotificationSettings.secondReminder);
    }

    @Override
    public String getPlayerScore(String leaderboardId) {
        return gameServices.getPlayerScore(leaderboardId);
    }

    @Override
    public void setConsent(boolean isConsent) {
        consentManager.setConsent(isConsent);
    }

    @Override
    public LeaderboardProvider getLeaderboards() {
        // Returns the manager object itself, so callers share its current selection.
        return leaderboard;
    }

    @Override
    public byte[] getSaveData() {
        return cloudSave.getSaveData();
    }

    @Override
    public void scheduleFirstReminder(Banner banner) {
        ScheduledNotification notification = NotificationSettings.firstReminder;
        // The same in-place pattern as the missions reminder, but on the default channel;
        // cancelFirstReminder passes this same object.
        notification.setTitle(banner.title).setText(banner.text).setDelay(banner.delay).setIcon(Drawables.notificationIcon).setDefaultChannel();
        notificationManager.schedule(this, notification);
    }

    @Override
    public void scheduleSecondReminder(Banner banner) {
        ScheduledNotification notification = NotificationSettings.secondReminder;
        notification.setTitle(banner.title).setText(banner.text).setDelay(banner.delay).setIcon(Drawables.notificationIcon).setDefaultChannel();
        notificationManager.schedule(this, notification);
    }
}
