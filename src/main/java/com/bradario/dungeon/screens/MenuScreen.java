/*
 * Runs the main menu. show turns the banner on, builds MainMenuView with its offline mining
 * controller, checks the first-launch reward and starts the menu music. It opens the missions
 * window when the launch extra mentions missions notifications. resume checks the offline reward
 * again, and hide disposes both objects, clears the engine, saves and hides the banner.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.EngineDebugButtons;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.offlinemining.OfflineMiningController;
import com.bradario.dungeon.test.saving.GamePrefs;

public class MenuScreen extends ScreenAdapter {
    /**
     * A static flag, true only between show and hide, that other code can read.
     */
    public static boolean isActive = false;
    private MainMenuView mainMenu;
    private OfflineMiningController offlineMiningController;

    private String intentExtra;

    /**
     * intentExtra must not be null, because show calls contains on it.
     */
    public MenuScreen(String intentExtra) {
        this.intentExtra = intentExtra;
    }

    @Override
    public void hide() {
        isActive = false;
        offlineMiningController.dispose();
        mainMenu.dispose();
        Engine.instance.clear();
        GamePrefs.SaveCheckTutor();
        ActionResolver.HideBanner();
    }

    @Override
    public void pause() {
        mainMenu.onPause();
    }

    @Override
    public void resume() {
        offlineMiningController.checkReward();
    }

    @Override
    public void show() {
        ActionResolver.ShowBanner();

        isActive = true;
        mainMenu = new MainMenuView();
        // The view is built first because the controller takes the view's offline mining window.
        offlineMiningController = new OfflineMiningController(mainMenu.offlineMiningWindow);
        offlineMiningController.checkFirstLaunchReward();
        Engine.instance.uiStage.addActor(mainMenu);
        EngineDebugButtons.addToStage(Engine.instance.uiStage);
        SoundManager.ins().playMusic(AssetPath.MENU_MUSIC);

        // This is a substring match, so any extra containing "notification_missions" opens the
        // missions window.
        if (intentExtra.contains("notification_missions")) {
            mainMenu.missionsController.window.show();
        }
    }
}
