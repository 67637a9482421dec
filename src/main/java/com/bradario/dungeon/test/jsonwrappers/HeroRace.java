/*
 * A race definition holding an id and a map of stat modifiers in JSON order. initBaseStats adds
 * those modifiers to a Stats object. HeroClass reads the race's HP and MP entries to compute its
 * own values.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.Stats;

public class HeroRace extends ObjectWithId implements Json.Serializable {
    private static final String ID = "id";
    private static final String STATS = "stats";
    /**
     * This field has no initializer. It stays null until read runs, so initBaseStats called
     * earlier passes null.
     */
    public OrderedMap<String, StatMod> stats;

    public OrderedMap<String, StatMod> getStats() {
        return stats;
    }

    public void initBaseStats(Stats stats) {
        stats.addBaseMany(this.stats);
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.get(ID).asString();
        // The whole map is replaced by the one read from JSON.
        stats = json.readValue(OrderedMap.class, StatMod.class, jsonData.get(STATS));

    }

    @Override
    public String toString() {
        return "HeroRace{" +
                "stats=" + stats +
                '}';
    }
}
