/*
 * Fills one map with enemy, boss and uber definitions in that order, so later loaders overwrite
 * matching ids.
 */
package com.bradario.dungeon.bosses;

import com.badlogic.gdx.utils.ObjectMap;

public class UberLoader {

    public void loadAll(ObjectMap<String, Object> entries) {
        new EnemyConfigs().setEntries(entries);
        new BossConfigs().setEntries(entries);
        new UberEnemyLoader().setEntries(entries);
    }

}
