/*
 * Registers nine mission stat definitions, each a MissionData keyed by its own stat id and holding
 * a minimum and a maximum. For example, "game_time" is stored with 300 and 2700. The ids are plain
 * strings in the shared map, so another loader using the same string would overwrite an entry or
 * be overwritten.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.mission.MissionData;

public class StatsLoader {
    public void load(ObjectMap<String, Object> store) {
        String statId;
        float minValue;
        float maxValue;

        statId = "game_time";
        minValue = 300;
        maxValue = 2700;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "monster_kill";
        minValue = 100;
        maxValue = 1000;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "fly_time";
        minValue = 120;
        maxValue = 1800;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "run_distance";
        minValue = 200;
        maxValue = 2000;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "headshot";
        minValue = 20;
        maxValue = 300;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        // hero_die, boss_kill and sell_thing share the range 10 to 50; upgrade_thing uses 10 to
        // 30.
        statId = "hero_die";
        minValue = 10;
        maxValue = 50;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "boss_kill";
        minValue = 10;
        maxValue = 50;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "upgrade_thing";
        minValue = 10;
        maxValue = 30;
        store.put(statId, new MissionData(statId, minValue, maxValue));

        statId = "sell_thing";
        minValue = 10;
        maxValue = 50;
        store.put(statId, new MissionData(statId, minValue, maxValue));
    }
}
