/*
 * The mine screen. show() turns on the banner, builds the MineScreen and the offline mining
 * controller that uses its window, checks for an offline reward, adds the screen to the HUD stage,
 * starts the forest music and may open the missions window. hide() undoes this: it releases the
 * mine screen, resets the world, saves prefs if needed and disables the banner. The static active
 * flag is true only between show() and hide(), and resume() restarts offline mining each time the
 * app comes back.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.DebugMenu;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.offlinemining.OfflineMiningController;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.util.PlatformServices;

import com.bradario.dungeon.events.EventSink;

public class GameplayScreen extends ScreenAdapter {
    /**
     * This is public and static, so other code can check whether this screen is the one showing.
     */
    public static boolean active = false;
    private MineScreen mineScreen;
    private OfflineMiningController offlineMining;
    /**
     * The caller passes this tag when it opens the screen. It is read only once, in show().
     */
    private String cause;

    public GameplayScreen(String cause) {
        this.cause = cause;
    }

    @Override
    public void hide() {
        // mineScreen and offlineMining are created in show(), so pause, resume and hide assume
        // show() has already run.
        active = false;
        // Убираем слои
        mineScreen.release();
        GameRenderer.instance.resetWorld();
        GamePrefs.saveIfNeeded();
        PlatformServices.disableBanner();
    }

    @Override
    public void pause() {
        mineScreen.onPause();
    }

    @Override
    public void resume() {
        // This runs on every resume, not just the first, so the controller handles repeated
        // starts.
        offlineMining.startMining();
    }

    @Override
    public void show() {
        PlatformServices.toggleBanner();
        active = true;

        mineScreen = new MineScreen();
        // The controller is built around the mine screen's own window, so MineScreen must be
        // created first.
        offlineMining = new OfflineMiningController(mineScreen.offlineMiningWindow);
        // The reward check runs before the mine screen is added to the HUD stage.
        offlineMining.checkOfflineReward();

        GameRenderer.instance.hudStage.addActor(mineScreen);

        DebugMenu.attachTo(GameRenderer.instance.hudStage);
        AudioManager.getInstance().playMusic(AssetPaths.forestBirdsMusic);
        // The cause tag is matched with contains. Any other value just opens the screen
        // with no panel shown.
        if (cause.contains("notification_missions")) mineScreen.missionsController.showWindow();

        EventSink.onScreenShown("menu");
    }

}
