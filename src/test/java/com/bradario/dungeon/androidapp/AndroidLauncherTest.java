/*
 * Builds AndroidLauncher under Robolectric and checks each platform service the game reaches
 * through the static PlatformServices. These cover notifications, session cause, sign-in,
 * leaderboards, ads, store prices, cloud saves, gifts and alarms. Each test makes a fresh activity
 * with start(). Tests that need the game call createGame(), which creates it and renders frames on
 * the test thread until the splash is gone. runPosted() empties the launcher's runnable queue on
 * the test thread. answer() checks the request code of the next activity started for a result and
 * feeds it a result. Callbacks posted to the render thread are seen only after runPosted().
 */
package com.bradario.dungeon.androidapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.gifts.ClaimableGiftCell;
import com.bradario.dungeon.gifts.Gift;
import com.bradario.dungeon.gifts.GiftManager;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.screens.SplashScreen;
import com.bradario.dungeon.util.Duration;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;
import com.bradario.oneguncat.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Android start: AndroidLauncher as Robolectric starts it, with the stand-ins of stubs/. The
 * game is reached the way it reaches the platform, through PlatformServices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    private static final String EMAIL = "player@example.org";

    /**
     * Kept so tests can drive the lifecycle (pause, stop, destroy) of the activity they started.
     */
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // The log is cleared so the per-tag counts further down see only this test's output.
        ShadowLog.clear();
    }

    private AndroidLauncher start(Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        launcher = controller.get();
        return launcher;
    }

    private AndroidLauncher start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class));
    }

    /** Plays the render thread: runs what was posted to it. */
    private void runPosted() {
        Array<Runnable> posted;
        // Copy and clear happen under the queue's lock, so nothing posted at the same moment is
        // lost. The runnables run outside the lock; anything they post waits for the next
        // runPosted(), which is why some tests call it several times.
        synchronized (launcher.getRunnables()) {
            posted = new Array<>(launcher.getRunnables());
            launcher.getRunnables().clear();
        }
        for (Runnable runnable : posted) runnable.run();
    }

    /** Answers the activity that the launcher started for a result, as that activity would. */
    private Intent answer(int requestCode, int resultCode, Intent result) {
        // Fails if the launcher started nothing for a result, or started it with a different
        // request code.
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(requestCode, started.requestCode);
        // Delivers the result to the launcher's onActivityResult, as if the started activity had
        // finished.
        shadowOf(launcher).receiveResult(started.intent, resultCode, result);
        return started.intent;
    }

    /**
     * Plays the GL thread's first frame: the game is created (data, profile) with a GL that
     * answers without drawing, as Robolectric has none.
     */
    private void createGame() {
        // GL is set before create(), because creating the game uses it.
        Gdx.gl = Gdx.gl20 = GameRun.fakeGl();
        DungeonGame game = (DungeonGame) launcher.getApplicationListener();
        game.create();
        // Frames until the splash has loaded the assets and shown the first screen.
        long end = System.currentTimeMillis() + 60_000;
        // Bounded to 60 seconds, so a splash that never ends fails the assert below instead of
        // hanging.
        while (game.getScreen() instanceof SplashScreen && System.currentTimeMillis() < end) {
            runPosted();
            game.render();
        }
        assertFalse(game.getScreen() instanceof SplashScreen);
    }

    private void signIn() {
        // No callback is passed. The answer supplies the account email the later tests look for.
        PlatformServices.signIn(null);
        answer(9001, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, EMAIL));
    }

    private Object sessionCause(AndroidLauncher activity) throws Exception {
        // getSessionCause is private, so it is called by reflection.
        Method method = AndroidLauncher.class.getDeclaredMethod("getSessionCause");
        method.setAccessible(true);
        return method.invoke(activity);
    }

    @Test
    public void activityStartsAndItsLifecycleReachesTheServices() throws Exception {
        // A player who signed in on an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
                .edit().putString("email", EMAIL).commit();
        start();

        NotificationManager notifications = launcher.getSystemService(NotificationManager.class);
        // The channel id is checked exactly as the launcher spells it.
        assertEquals(launcher.getString(R.string.channel_name),
                notifications.getNotificationChannel("default_chanel_id").getName().toString());
        // A plain launch intent gives the cause "normal"; the alarm test checks the cause given by
        // a notification's intent.
        assertEquals("normal", sessionCause(launcher));
        assertNotNull(PlatformServices.getRemoteConfig());

        // Resuming signed in silently: the leaderboard answers without a sign-in screen.
        assertTrue(PlatformServices.isSignedIn());
        long[] received = new long[2];
        // The score callback has run by the time of the assert, with no runPosted() in between.
        PlatformServices.submitScore(70, "LEADERBOARD_ID");
        PlatformServices.loadLeaderboardScore("LEADERBOARD_ID", (rank, score) -> {
            received[0] = rank;
            received[1] = score;
        });
        assertEquals(70, received[1]);

        // The billing manager is a private field, read by reflection.
        java.lang.reflect.Field billing = AndroidLauncher.class.getDeclaredField("billing");
        billing.setAccessible(true);
        com.badlogic.gdx.pay.PurchaseManager store = ((com.bradario.dungeon.billing.BillingManager) billing.get(launcher)).purchaseManager;
        assertTrue(store.installed());
        // Lifecycle calls follow Android's order; destroy is what is checked to dispose of the
        // billing.
        controller.pause().stop().destroy();
        // Destroying disposed of the billing.
        assertFalse(store.installed());
    }

    @Test
    public void rewardedVideoAndInterstitialReachTheGame() {
        start();
        List<String> calls = new ArrayList<>();
        // Records each callback in the order it arrives.
        VideoRewardAd ad = new VideoRewardAd() {
            @Override
            protected void onReward() {
                calls.add("reward");
            }

            @Override
            protected void onCancel() {
                calls.add("closed");
            }

            @Override
            protected void onVideoLoaded(boolean success) {
                calls.add("loaded " + success);
            }
        };

        // A video counts as loaded right after start, before any loadVideoReward call.
        assertTrue(PlatformServices.isVideoRewardLoaded());
        PlatformServices.loadVideoReward(ad);
        PlatformServices.showVideoReward(ad);
        // Load, reward and close all reach the ad through posted runnables, so the list stays
        // empty until this call.
        runPosted();
        assertEquals(List.of("loaded true", "reward", "closed"), calls);
        // Showing the video uses it up.
        assertFalse(PlatformServices.isVideoRewardLoaded());

        // Asking again loads the next video.
        PlatformServices.loadVideoReward(ad);
        runPosted();
        // Index 3, because the first show left three entries.
        assertEquals("loaded true", calls.get(3));
        assertTrue(PlatformServices.isVideoRewardLoaded());

        PlatformServices.showInterstitial();
        assertEquals(2, ShadowLog.getLogsForTag("YandexAds").size());
        // These banner calls are only checked not to throw.
        PlatformServices.setBannerVisible(true);
        PlatformServices.disableBanner();
    }

    @Test
    public void pricesComeFromTheStoreAndAPurchaseStaysUnpaid() {
        // Price and currency are stored where the billing library caches them before start.
        // getPrice joins them with a space: "4,99 €" and "EUR" give "4,99 € EUR".
        RuntimeEnvironment.getApplication().getSharedPreferences(PurchaseManagerGoogleBilling.PREFS, Context.MODE_PRIVATE)
                .edit().putString("bitcoin5k.price", "4,99 €").putString("bitcoin5k.currency", "EUR").commit();
        start();

        assertEquals("4,99 € EUR", PlatformServices.getPrice("bitcoin5k"));

        // Bought the way the game buys; the store answers, nothing is paid, nothing granted.
        boolean[] granted = new boolean[1];
        // The second purchase is started only after the first one's posted results have run.
        PurchaseManager.restoreWithCallback("lootbox", () -> granted[0] = true);
        runPosted();
        PurchaseManager.restoreWithCallback("lootbox", () -> granted[0] = true);
        runPosted();
        assertFalse(granted[0]);
        List<String> events = new ArrayList<>();
        // Analytics events are collected from the "FA" log tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) events.add(item.msg);
        // The failed purchase freed the store for the second one.
        assertEquals(2, events.stream().filter(e -> e.startsWith("logEvent donate_start_lootbox")).count());
        assertTrue(events.stream().noneMatch(e -> e.startsWith("logEvent donate_finish")));
    }

    @Test
    public void signInAndSignOut() {
        start();
        // A fresh start with no stored account is signed out.
        assertFalse(PlatformServices.isSignedIn());

        boolean[] ran = new boolean[2];
        PlatformServices.signIn(() -> ran[0] = true);
        // answer() returns the intent it answered, so its action can be checked too.
        Intent asked = answer(9001, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, EMAIL));
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, asked.getAction());
        assertTrue(ran[0]);
        assertTrue(PlatformServices.isSignedIn());

        // Sign-out completes and runs its callback before the asserts, with no runPosted().
        PlatformServices.signOut(() -> ran[1] = true);
        assertTrue(ran[1]);
        assertFalse(PlatformServices.isSignedIn());
    }

    @Test
    public void cancelledSignInShowsWhyAndRunsNothing() {
        start();
        boolean[] ran = new boolean[1];
        PlatformServices.signIn(() -> ran[0] = true);
        // A cancelled result carries no data intent. The callback must not run, and an alert
        // dialog must be shown.
        answer(9001, Activity.RESULT_CANCELED, null);
        assertFalse(ran[0]);
        assertFalse(PlatformServices.isSignedIn());
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leaderboardIsShown() {
        start();
        signIn();
        PlatformServices.showLeaderboard("BATTLE_LEADERBOARD_ID");
        // The leaderboard screen is started for a result, with request code 5001 and the id as an
        // extra.
        ShadowActivity.IntentForResult shown = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(5001, shown.requestCode);
        assertEquals("BATTLE_LEADERBOARD_ID", shown.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void cloudSaveIsWrittenFromTheGameAndRestoredIntoIt() throws Exception {
        start();
        // The game is created first, so getData() has a profile to serialize.
        createGame();
        signIn();
        // The bytes taken before saving are later compared with the file the save wrote.
        byte[] saved = launcher.getData();

        PlatformServices.showSavedGames();
        // The picker's result asks for a new snapshot, which the launcher writes.
        answer(9002, Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        assertEquals("Game saved!", ShadowToast.getTextOfLatestToast());
        // Snapshots are stored per account under the files directory. Description files are
        // skipped, so exactly one data file should remain.
        File[] files = new File(launcher.getFilesDir(), "play-games/" + EMAIL + "/snapshots")
                .listFiles((dir, name) -> !name.endsWith(".description"));
        assertEquals(1, files.length);
        assertArrayEquals(saved, Files.readAllBytes(files[0].toPath()));

        // This baseline lets the assert below detect exactly one new posted runnable.
        int posted = launcher.getRunnables().size;
        PlatformServices.showSavedGames();
        answer(9002, Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA,
                new SnapshotMetadata(files[0].getName(), "")));
        assertEquals("Game loaded.", ShadowToast.getTextOfLatestToast());
        // The bytes went to DungeonGame.applySaveData, which hands the profile swap to the render
        // thread (the new screen it then shows is the game's part, not the host's).
        assertEquals(posted + 1, launcher.getRunnables().size);
        // The posted runnable's class is declared inside DungeonGame.
        assertEquals(DungeonGame.class, launcher.getRunnables().peek().getClass().getEnclosingClass());

        // A snapshot that isn't there loads nothing and says so.
        PlatformServices.showSavedGames();
        // No snapshot file is named "gone". The queue size must not change, and an alert dialog
        // must be shown.
        answer(9002, Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, new SnapshotMetadata("gone", "")));
        assertEquals(posted + 1, launcher.getRunnables().size);
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    private static List<String> giftIds() {
        // Gift ids in the order the profile's queue gives them.
        List<String> ids = new ArrayList<>();
        for (Gift gift : GameProfile.getInstance().gifts.toQueue()) ids.add(gift.giftId);
        return ids;
    }

    @Test
    public void giftsAreFetchedAndDeleted() {
        // Gifts as the backend holds them: one for the player, one for someone else.
        Map<String, Object> gift = new HashMap<>();
        // Gifts are matched to the player by the UID field. The second document differs only
        // there, so it must never show up.
        gift.put("UID", EMAIL);
        gift.put("thingId", "water_pistol");
        gift.put("count", 1L);
        gift.put("grade", "B");
        FirebaseFirestore.getInstance().collection("gifts").document("gift-1").set(gift);
        Map<String, Object> other = new HashMap<>(gift);
        other.put("UID", "someone@example.org");
        FirebaseFirestore.getInstance().collection("gifts").document("gift-2").set(other);

        // The hub asks for the gifts when the network time arrives; before sign-in it gets none.
        start();
        // Set before the network is installed. The installed Net reads the clock on every request,
        // and a null clock would fail each one.
        GameRun.clock = System::currentTimeMillis;
        // Installed after start() and before the game exists, so every request the game sends is
        // answered locally.
        GameRun.localNetwork();
        createGame();
        // The hub's music plays as Robolectric's media player plays any file: silent.
        ShadowMediaPlayer.setMediaInfoProvider(file -> new ShadowMediaPlayer.MediaInfo());
        // The menu is shown and its posted work is run before checking that no gifts arrived.
        ScreenRouter.showMenu();
        runPosted();
        // Not signed in yet, so the fetch brings nothing.
        assertEquals(List.of(), giftIds());
        assertEquals("1.0:1", MineScreen.instance.versionLabel.getText().toString());

        // Signed in, the chest loads the player's own gift.
        signIn();
        GiftManager chest = MineScreen.instance.giftManager;
        // The refresh is called directly on the hub's gift manager, with true as its argument.
        chest.refresh(true);
        // A frame for the network time and the fetch, one for the gifts it hands to the game.
        runPosted();
        runPosted();
        assertEquals(List.of("gift-1"), giftIds());

        // Claimed, it is deleted: the refresh that follows doesn't bring it back.
        ClaimableGiftCell cell = GameRun.find(chest.window, ClaimableGiftCell.class).first();
        // Clicks are fired straight at the button's ClickListeners, with an empty event at 0, 0.
        for (EventListener l : cell.getButton.getListeners()) {
            if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
        }
        // Each runPosted() runs only what was queued before it, so claiming, deleting and
        // refreshing need several calls.
        runPosted();
        runPosted();
        runPosted();
        assertEquals(List.of(), giftIds());
    }

    @Test
    public void alarmsAreScheduledCancelledAndPostTheirNotifications() throws Exception {
        start();
        // The shadow exposes the scheduled alarms and can fire them.
        ShadowAlarmManager alarms = shadowOf(launcher.getSystemService(AlarmManager.class));
        // Without the exact-alarm grant nothing is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // With exact alarms refused, the request is dropped rather than scheduled.
        PlatformServices.createOfflineMiningAlarm(3);
        assertEquals(0, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        // What the game does on pause and on resume.
        PlatformServices.createOfflineMiningAlarm(3);
        // Duration(1, 20) is 1 hour 20 minutes.
        PlatformServices.createMissionsAlarm(new Duration(1, 20));
        // One alarm each for mining and missions.
        assertEquals(2, alarms.getScheduledAlarms().size());
        PlatformServices.cancelOfflineMiningAlarm();
        PlatformServices.cancelMissionsAlarm();
        assertEquals(0, alarms.getScheduledAlarms().size());

        PlatformServices.createOfflineMiningAlarm(3);
        PlatformServices.createMissionsAlarm(new Duration(1, 20));
        // The loop walks a copy, so changes to the shadow's list while firing can't disturb it.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            alarms.fireAlarm(alarm);
        }
        // Idling the main looper delivers the fired broadcasts, and their notifications get
        // posted.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = launcher.getSystemService(NotificationManager.class);
        // Each notification is looked up by its tag and id: 100 for mining, 101 for missions.
        Notification mining = shadowOf(manager).getNotification("notification_mining", 100);
        Notification missions = shadowOf(manager).getNotification("notification_missions", 101);
        assertEquals("Take your money! =)", shadowOf(mining).getContentText().toString());
        assertEquals("default_chanel_id", missions.getChannelId());

        // The notification's tap intent opens AndroidLauncher.
        Intent open = shadowOf(missions.contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), open.getComponent().getClassName());
        controller.pause().stop().destroy();
        // Starting from that intent sets the session cause to the notification's tag.
        AndroidLauncher opened = start(open);
        assertEquals("notification_missions", sessionCause(opened));
    }
}
