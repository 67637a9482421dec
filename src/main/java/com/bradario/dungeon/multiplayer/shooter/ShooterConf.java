/*
 * Shared tuning values and settings for the shooter mode, most of them public mutable statics,
 * plus a choice of network client type made once when the class loads.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.multiplayer.net.ClientManager;

public class ShooterConf {
    public static final float GRAVITY = -40f;
    public static float PAD=10;
    public static final float PLAYER_MOVING_SPEED = 10f;
    public static final float PLAYER_JUMPING_SPEED = 21f;

    public static String[] HATS = {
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
            "cilindr_helmet"
    };

    public static float UPDATE_TIME_HZ = 1 / 20f;
    /**
     * With an update period of 1/20 = 0.05 s, this comes to 0.075 s.
     */
    public static float DEBUG_LATENCY = UPDATE_TIME_HZ * 1.5f;

    public static float CAMERA_LERP = 0.1f;
    /**
     * Negative because ShooterPlayer.changeHp adds its argument to hp.
     */
    public static int PISTOL_DAMAGE = -20;

    public static boolean connectOnShow = false;
    public static int playersCount = 2, gameType =1;
    public static int KILLS_TO_WIN = 10;

    public static boolean isGoogleClient(){
        return clientType == ClientManager.GOOGLE_GAMES;
    }
    public static boolean isKryoClient(){
        return clientType == ClientManager.KRYONET;
    }

    /**
     * Overwritten by the static block below on desktop.
     */
    public static byte clientType = ClientManager.GOOGLE_GAMES;

    static{
        if (Gdx.app.getType() == Application.ApplicationType.Desktop){
            clientType = ClientManager.KRYONET;
        }
    }


}
