/*
 * Runs the libGDX game lifecycle. create() publishes the static instance, registers the Json class
 * tags, loads the data registries and builds the renderer. It then shows a loading screen whose
 * callback runs initPlayer. initPlayer loads prefs, binds the profile to audio, translation and
 * notifications, starts the event session and picks the first screen. pause and resume add
 * notification scheduling, offline-miner disposal and pref saving to the lifecycle. Save bytes
 * come from the profile's serialised form, and restores run on the render thread.
 */
package com.bradario.dungeon;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Json;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.AudioController;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.PassiveSkill;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.SlotModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.map.BonusPoint;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.MinePoint;
import com.bradario.dungeon.map.ResourcePoint;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;

import com.bradario.dungeon.events.EventSink;

public class DungeonGame extends Game {

    public static DungeonGame instance;
    private GameRenderer renderer;
    private Json json;
    private String sessionCause;
    private AudioController notifications;

    public DungeonGame(PlatformServices.PlatformBridge bridge, String sessionCause) {
        // The PlatformServices object isn't kept. Only its constructor's work with the bridge
        // counts.
        new PlatformServices(bridge);
        this.sessionCause = sessionCause;
    }

    private void startGame() {
        initPlayer();
    }

    private void disposeOfflineMiner() {
        GameProfile.getInstance().getOfflineMiner().dispose();
    }

    private void initStatics() {
        PrefKeys.initPlatformKeys();
        GamePrefs.loadGame();
    }

    /**
     * Runs only after loading finishes. renderer must already exist, because its audio manager
     * receives the profile. Prefs are loaded before the profile is fetched.
     */
    private void initPlayer() {
        initStatics();
        GameProfile profile = GameProfile.getInstance();
        renderer.audioManager.bindSettings(profile);

        notifications = new AudioController(profile);
        new Translator(profile);
        EventSink.startSession(sessionCause);
        showStartScreen(sessionCause);
    }

    /**
     * These tags map short names to classes in JSON read or written through this Json instance. If
     * a tag string is changed, data that already carries the old tag can no longer be read into
     * these types.
     */
    private void registerClassTags() {
        json.addClassTag("StatMod", Stat.class);
        json.addClassTag("MinePointModel", MinePoint.class);
        json.addClassTag("BossPointModel", BossPoint.class);
        json.addClassTag("BonusPointModel", BonusPoint.class);
        json.addClassTag("OpenPointModel", ResourcePoint.class);

        json.addClassTag("ThingModel", ThingModel.class);
        json.addClassTag("PassiveSkill", PassiveSkill.class);
        json.addClassTag("ActiveSkill", ActiveSkill.class);
        json.addClassTag("SlotModel", SlotModel.class);
        json.addClassTag("String", String.class);
    }

    private void disableShaderPedantic() {
        // Disable the shader pedantic compilation
        ShaderProgram.pedantic = false;
    }

    private void showStartScreen(String cause) {
        // The language select is shown when GamePrefs.isFirstRun() returns true; otherwise the
        // menu is shown with the session cause.
        if (isFirstRun()) {
            ScreenRouter.showLanguageSelect();
        } else {
            ScreenRouter.showMenu(cause);
        }
    }

    public boolean isFirstRun() {
        return GamePrefs.isFirstRun();
    }

    public byte[] getSaveBytes() {
        // String.getBytes() uses the platform's default charset.
        return GameProfile.serialize().getBytes();
    }

    public Json getJson() {
        return json;
    }

    @Override
    public void create() {
        // instance is set first so that code reached from the later steps can reach the game
        // through it.
        instance = this;
        GameRenderer.clearCaches();
        EventSink.init();
        disableShaderPedantic();
        // json has to exist before registerClassTags, which adds its tags to it.
        json = new Json();

        registerClassTags();
        DataRegistry.loadAll();
        // init rendering system
        renderer = new GameRenderer();
        // The renderer has to be created before the loading screen finishes, because initPlayer
        // uses its audio manager.
        renderer.create();

        // Start the game once loading has finished
        ScreenRouter.showLoadingThen(() -> startGame());
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }

    public void applySaveData(byte[] data) {
        // This is called from the Android side via setData. postRunnable defers the profile load,
        // HUD reset, menu switch and restore event to the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GameProfile.loadFromBytes(data);
                GameHud.reset();
                ScreenRouter.showMenu();
                EventSink.onProgressRestored();
            }
        });
    }

    @Override
    public void pause() {
        super.pause();
        // The offline miner is disposed first, then notifications are scheduled, and prefs are
        // saved last.
        disposeOfflineMiner();
        // notifications stays null until startGame runs after loading, so a pause during loading
        // skips the notification step.
        if (notifications != null) {
            notifications.createNotifications();
        }
        GamePrefs.saveIfNeeded();
    }

    @Override
    public void render() {
        float deltaTime = Gdx.graphics.getDeltaTime();
        // Each frame, the renderer is advanced by the frame's delta time and drawn. super.render
        // then renders the current screen.
        renderer.update(deltaTime);
        renderer.render();
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);

    }

    @Override
    public void resume() {
        super.resume();
        // This cancels the notifications that pause scheduled. It is skipped while notifications
        // is still null during loading.
        if (notifications != null) {
            notifications.cancelNotifications();
        }
    }
}
