/*
 * Moves the game between screens through DungeonGame.instance.setScreen, building a fresh screen
 * on each call. The loading routes first show a SplashScreen on the renderer's HUD stage. That
 * screen gets a task (PreloadSequence, ReadyWaitTask or MapLoader) holding a Runnable that opens
 * the target screen, so the target is only created when the Runnable runs. DungeonGame.instance
 * and GameRenderer.instance must be set before any method is called.
 */
package com.bradario.dungeon.util;

import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.preload.PreloadSequence;
import com.bradario.dungeon.preload.ReadyWaitTask;
import com.bradario.dungeon.player.MapLoader;
import com.bradario.dungeon.player.ShooterScreen;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.LobbyScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.screens.SplashScreen;

public class ScreenRouter {
    public static boolean inMenu = true;

    public static void showDungeon() {
        Runnable playGame = new Runnable() {
            @Override
            public void run() {
                DungeonGame.instance.setScreen(new LobbyScreen());
            }
        };

        DungeonGame.instance.setScreen(new SplashScreen(GameRenderer.instance.hudStage, new PreloadSequence(playGame)));
    }

    public static void showLoadingThen(Runnable runnable) {
        DungeonGame.instance.setScreen(new SplashScreen(GameRenderer.instance.hudStage, new ReadyWaitTask(runnable)));
    }

    /**
     * Opens a MainMenuScreen directly, with no splash step.
     */
    public static void showLanguageSelect() {
        DungeonGame.instance.setScreen(new MainMenuScreen());
    }

    public static void showMenu() {
        DungeonGame.instance.setScreen(new GameplayScreen("normal"));
    }

    /**
     * cause is passed straight to GameplayScreen; showMenu() is this with "normal".
     */
    public static void showMenu(String cause) {
        DungeonGame.instance.setScreen(new GameplayScreen(cause));
    }

    public static void showMultiplayer() {
        Runnable playGame = new Runnable() {
            @Override
            public void run() {
                DungeonGame.instance.setScreen(new ShooterScreen());
            }
        };
        DungeonGame.instance.setScreen(new SplashScreen(GameRenderer.instance.hudStage, new MapLoader(playGame)));
    }
}
