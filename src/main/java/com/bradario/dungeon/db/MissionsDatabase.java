/*
 * Registers nine MissionData entries in the shared map. Each entry's map key is typed out again as
 * its own id, followed by two numbers per mission.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.missions.MissionData;

public class MissionsDatabase {
    public void init(ObjectMap<String,Object> values) {

        // The key and the first constructor argument are kept equal by hand; if only one is
        // edited, lookups by id and the id stored in the object will disagree.
        values.put("game_time", new MissionData("game_time", 300, 2700));
        values.put("monster_kill", new MissionData("monster_kill", 100, 1000));
        values.put("fly_time", new MissionData("fly_time", 120, 1800));
        values.put("run_distance", new MissionData("run_distance", 200, 2000));
        values.put("headshot", new MissionData("headshot", 20, 300));
        values.put("hero_die", new MissionData("hero_die", 10, 50));
        values.put("boss_kill", new MissionData("boss_kill", 10, 50));

        values.put("upgrade_thing", new MissionData("upgrade_thing", 10, 30));
        values.put("sell_thing", new MissionData("sell_thing", 10, 50));
    }
}
