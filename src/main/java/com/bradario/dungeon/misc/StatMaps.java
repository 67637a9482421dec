/*
 * Builds a map of stats that keeps their insertion order and is keyed by name. A later stat with
 * the same name replaces the earlier one's value.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.OrderedMap;

public class StatMaps {
    public static OrderedMap<String, Stat> of(Stat... stats) {
        OrderedMap<String, Stat> map = new OrderedMap<String, Stat>();
        for (Stat stat : stats) {
            map.put(stat.name, stat);
        }
        return map;
    }
}
