/*
 * Switches the current screen of App.instance through static methods, so App.instance must exist
 * before any call. The dungeon and multiplayer routes first show an IntroScreen whose loader holds
 * a Runnable that sets the final screen; showIntro lets the caller supply that Runnable. The intro
 * and test routes read stages from Engine.instance, so it must be set up before those calls.
 */
package com.bradario.dungeon.common;

import com.bradario.dungeon.App;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.multiplayer.shooter.ShooterIntroLoader;
import com.bradario.dungeon.multiplayer.shooter.ShooterScreen;
import com.bradario.dungeon.screens.DungeonScreen;
import com.bradario.dungeon.screens.FirstLaunchScreen;
import com.bradario.dungeon.screens.IntroScreen;
import com.bradario.dungeon.screens.MenuScreen;
import com.bradario.dungeon.screens.TestScreen;
import com.bradario.dungeon.test.loading.AssetsIntroLoader;
import com.bradario.dungeon.test.loading.DungeonIntroLoader;

public class SceneManager {
    public static boolean isMenu = true;

    public static void showDungeon() {
        // The DungeonScreen is built only when this Runnable runs, not when showDungeon is called,
        // so its construction waits for the loader to invoke it.
        Runnable onIntroDone = new Runnable() {
            @Override
            public void run() {
                App.instance.setScreen(new DungeonScreen());
            }
        };
        App.instance.setScreen(new IntroScreen(Engine.instance.uiStage, new DungeonIntroLoader(onIntroDone)));
    }

    public static void showIntro(Runnable runnable) {
        App.instance.setScreen(new IntroScreen(Engine.instance.uiStage, new AssetsIntroLoader(runnable)));
    }

    public static void showLangSelect() {
        App.instance.setScreen(new FirstLaunchScreen());
    }

    public static void showMenu() {
        // Same as showMenu("normal").
        App.instance.setScreen(new MenuScreen("normal"));
    }

    public static void showMultiplayer() {
        Runnable onIntroDone = new Runnable() {
            @Override
            public void run() {
                App.instance.setScreen(new ShooterScreen());
            }
        };
        App.instance.setScreen(new IntroScreen(Engine.instance.uiStage, new ShooterIntroLoader(onIntroDone)));
    }

    public static void showTest() {
        // Gets the game stage, whereas the intro screens get the UI stage.
        App.instance.setScreen(new TestScreen(Engine.instance.gameStage));
    }

    public static void showMenu(String mode) {
        App.instance.setScreen(new MenuScreen(mode));
    }
}
