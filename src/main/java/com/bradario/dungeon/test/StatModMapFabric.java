/*
 * Builds an insertion-ordered map keyed by each mod's name; a later mod with the same name
 * replaces the earlier value.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.OrderedMap;

public class StatModMapFabric {
    public static OrderedMap<String, StatMod> create(StatMod... mods) {
        OrderedMap<String, StatMod> result = new OrderedMap<>();
        for (StatMod mod : mods) {
            result.put(mod.name, mod);
        }
        return result;
    }
}
