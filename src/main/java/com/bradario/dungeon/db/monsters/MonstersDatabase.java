/*
 * Fills one shared map with the common, boss and uber monster sets in turn, so a later set
 * overwrites any matching ids.
 */
package com.bradario.dungeon.db.monsters;

import com.badlogic.gdx.utils.ObjectMap;

public class MonstersDatabase {
    public MonstersDatabase() {
    }

    public void init(ObjectMap<String, Object> values) {
        new CommonMonstersDatabase().init(values);
        new BossesDatabase().init(values);
        new UberMonstersDatabase().init(values);
    }
}
