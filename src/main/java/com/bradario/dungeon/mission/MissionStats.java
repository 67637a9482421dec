/*
 * Nine fixed mission stat key strings, held in one shared libGDX Array.
 */
package com.bradario.dungeon.mission;

import com.badlogic.gdx.utils.Array;

public class MissionStats {

    public static Array<String> statKeys = new Array<String>(new String[]{"game_time",
            "monster_kill",
            "run_distance",
            "fly_time",
            "headshot",
            "hero_die",
            "boss_kill",
            "upgrade_thing",
            "sell_thing"});
}
