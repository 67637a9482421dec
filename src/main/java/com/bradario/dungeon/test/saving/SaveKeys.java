/*
 * Holds the field names used in save data as mutable static strings. Most default to short
 * one-letter names. When init finds it is running on iOS, it overwrites many of them with longer
 * descriptive names, so init must run before any key is read or written. Otherwise the two
 * platforms would name the same field differently.
 */
package com.bradario.dungeon.test.saving;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class SaveKeys {

    static public String GPGS_NEED_RELOGIN = "gpgs_need_relogin";
    static public String LAST_LOGIN_TIME = "last_login_time";
    /**
     * These short names are the non-iOS defaults. Any key left out of setIOSKeys keeps the same
     * value on every platform.
     */
    static public String COINS = "g";
    static public String HERO = "h";
    static public String INVENTORY = "i";
    static public String MINE = "j";
    static public String MAP = "k";

    public static String LOOTBOX = "LOOTBOX";
    public static String common_chest_video_count = "common_chest_video_count";
    public static String elite_chest_video_count = "elite_chest_video_count";


    static public String CURRENT_WAVE = "l";
    static public String HANDLE_MOVE_TYPE = "m";
    static public String HANDLE_SHOT_TYPE = "n";

    static public String VIBRO_STATE = "q";

    static public String LANG = "r";

    static public String RATING_STATE = "s";

    /**
     * Several keys share a value: EQUIP_ITEMS and MAP are both "k", and PS_SKILLS,
     * INVENTORY_ITEMS, SLOT_THING_MODEL, MENUMINE_UPGRADE_LEVEL and MAP_POINTS are all "a". They
     * can only coexist if each is written inside a different JSON object.
     */
    static public String EQUIP_ITEMS = "k";
    static public String PS_SKILLS = "a";
    static public String AS_SKILLS = "b";
    static public String AS_USED = "c";
    static public String INVENTORY_ITEMS = "a";

    static public String SLOT_THING_MODEL = "a";
    static public String SLOT_COL = "b";
    static public String SLOT_ROW = "c";
    static public String SLOT_COL_SIZE = "d";
    static public String SLOT_ROW_SIZE = "e";

    static public String MENUMINE_UPGRADE_LEVEL = "a";

    static public String MENUMINE_COINS_WORKERS = "b";

    static public String MENUMINE_HASH_WORKERS = "c";
    static public String INVENTORY_ROWS = "INVENTORY_ROWS";
    /**
     * These five section names are used by FlatKeeper.save and FlatKeeper.load. None of them is
     * changed by setIOSKeys.
     */
    static public String BOOLEAN_KEEPER = "keeper";
    static public String INT_KEEPER = "int_keeper";
    static public String STRING_KEEPER = "string_keeper";
    static public String FLOAT_KEEPER = "float_keeper";

    static public String LONG_KEEPER = "long_keeper";

    static public String TIME_PET_SKILL_STATE = "time_pet_skill";


    //сохранение тумблеров
    static public String NOTIFICATION = "NOTIFICATION";
    static public String NEED_RESET_UI_CONTROLS = "NEED_RESET_UI_CONTROLS";
    static public String SHOW_CONTROL = "show_control";

    static public String INVENTORY_THINGS = "thi";
    static public String HANDLING_IMAGES_STATS = "HANDLING_IMAGES_STATS";
    static public String SOUND_VOLUME = "SOUND_VOLUME";
    static public String MUSIC_VOLUME = "MUSIC_VOLUME";
    static public String SHOW_BLOOD_STATE = "SHOW_BLOOD_STATE";
    static public String VIDEOCOINTIMER = "VIDEOCOINTIMER";

    static public String CAMERA_SHAKE_STATE = "CAMERA_SHAKE_STATE";
    static public String AIM_DISTANCE = "AIM_DISTANCE";
    static public String MAP_NEED_GRATS = "map_need_grats";


    static public String SELECTED_POINT_MAP = "selected_point_map";
    static public String MAP_POINTS = "a";


    //Покупки
    public static final String NO_ADS = "no_ads";
    /**
     * Final, unlike the other keys, so setIOSKeys cannot change them and they are the same on
     * every platform.
     */
    public static final String BONUS_KILL = "bonus_kill1";

    static public void init() {
        // Keys keep their defaults unless Gdx.app reports iOS. Gdx.app must already exist when
        // init is called.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) setIOSKeys();
    }

    private static void setIOSKeys() {
        COINS = "coins";
        HERO = "hero";
        INVENTORY = "inventoryModel";
        MINE = "mineModel";
        MAP = "mapModel";

        CURRENT_WAVE = "currentWave";
        HANDLE_MOVE_TYPE = "handleMoveType";
        HANDLE_SHOT_TYPE = "handleShotType";

        VIBRO_STATE = "vibroState";

        LANG = "lang";

        RATING_STATE = "ratingState";

        EQUIP_ITEMS = "items";
        PS_SKILLS = "skills";


        // On iOS, PS_SKILLS and AS_SKILLS both become "skills".
        AS_SKILLS = "skills";
        AS_USED = "used";
        INVENTORY_ITEMS = "items";

        SLOT_THING_MODEL = "thingModel";
        SLOT_COL = "col";
        SLOT_ROW = "row";
        SLOT_COL_SIZE = "colSize";
        SLOT_ROW_SIZE = "rowSize";

        MENUMINE_UPGRADE_LEVEL = "upgradeLevel";
        MENUMINE_COINS_WORKERS = "coinsWorkers";
        MENUMINE_HASH_WORKERS = "hashWorkers";


        MAP_POINTS = "points";

    }
}
