/*
 * Holds game-wide settings as mutable statics: tick timings, damage, debug and match options, the
 * UI button frame, the helmet name list and the network backend. The static block reads Gdx.app,
 * so the class must first be used after the libGDX application exists; desktop builds switch
 * platform to Kryonet, and every other build keeps Google Games.
 */
package com.bradario.dungeon.player;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.multiplayer.net.ClientManager;
import com.bradario.dungeon.ui.Frame;

public class GameConfig {
    public static float padding = 10;
    public static float tickInterval = 0.05f;

    /**
     * Negative because PlayerActor.takeDamage adds its argument to health.
     */
    public static int shotDamage = -20;

    public static boolean debugMode;
    public static int debugPlayerCount = 2;
    public static int gameType = 1;
    public static int killsToWin = 10;

    public static Frame buttonFrame = new Frame(
            20, 20,
            20, 20,// padding
            275f, 76
    );

    /**
     * PlayerActor.applyHelmet picks from this list by player id modulo its length, so the order
     * decides which id wears which helmet.
     */
    public static String[] helmetNames = {
            "head",
            "pan_helmet",
            "cap_helmet",
            "dove_helmet",
            "legion_helmet",
            "simple_helmet",
            "wreath_helmet",
            "ny_helmet",
            "nose_helmet",
            "celebratecap_helmet",
            "tobi_helmet",
            "ancient_helmet",
            "army_helmet",
            "paper_helmet",
            "cilindr_helmet",
    };

    /**
     * Evaluated after tickInterval, giving 0.075 with the default.
     */
    public static float tickIntervalSlow = tickInterval * 1.5f;

    public static byte platform = ClientManager.GOOGLE_GAMES;

    static {
        if(Gdx.app.getType() == Application.ApplicationType.Desktop){
            platform = ClientManager.KRYONET;
        }
    }

    public static boolean isGoogleGames() {
        return platform == ClientManager.GOOGLE_GAMES;
    }

    public static boolean isKryonet() {
        return platform == ClientManager.KRYONET;
    }
}
