/*
 * Defines a string constant for each kind of mission and gathers all nine into ALL_IDS.
 */
package com.bradario.dungeon.test.missions;

import com.badlogic.gdx.utils.Array;

/*
	Хранилище id для миссий.
 */
public class MissionType {
    public static final String BOSS_KILL = "boss_kill";
    public static final String FLY_TIME = "fly_time";
    public static final String GAME_TIME = "game_time";
    public static final String HEADSHOT = "headshot";
    public static final String HERO_DIE = "hero_die";
    public static final String MONSTER_KILL = "monster_kill";
    public static final String RUN_DISTANCE = "run_distance";
    public static final String SELL_THING = "sell_thing";
    public static final String UPGRADE_THING = "upgrade_thing";

    /**
     * ALL_IDS holds each constant above once, in an order that differs from the declarations and
     * starts with game time. A new constant has to be added here as well to be included.
     */
    public static Array<String> ALL_IDS = new Array<>(new String[]{
            GAME_TIME,
            MONSTER_KILL,
            RUN_DISTANCE,
            FLY_TIME,
            HEADSHOT,
            HERO_DIE,
            BOSS_KILL,
            UPGRADE_THING,
            SELL_THING
    });
}
