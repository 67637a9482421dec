package com.bradario.dungeon.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bradario.dungeon.DungeonGame;

/**
 * Desktop start: opens the game in a window. There is no platform bridge, so PlatformServices
 * answers on its own.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dungeon");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new DungeonGame(null, "normal"), config);
    }
}
