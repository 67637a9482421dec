/*
 * Runs the zone loaders against one shared data map, building each one fresh and loading them in a
 * fixed order.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;

public class ZoneRegistry {
    /**
     * Eight loaders run one after another on the same map instance. Each object is created for its
     * call and is not kept by this method.
     */
    public void loadAll(ObjectMap<String, Object> data) {
        new GreenZoneData().load(data);
        new DarkForestLoader().load(data);
        new DesertZones().load(data);
        new SnowZoneConfig().load(data);
        new SwampZoneConfig().load(data);
        new TroloZoneConfig().load(data);
        new NastyZoneRegistry().load(data);
        new StoneZoneLevels().load(data);
    }
}
