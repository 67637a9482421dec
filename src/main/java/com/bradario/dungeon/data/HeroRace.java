/*
 * Holds a race's id and an ordered stat table read from JSON. applyTo copies the whole table into
 * a Stats object as base values. HeroClass.applyTo reads the hp and mp entries through getStats to
 * scale them, so a race used with a class needs both entries.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.misc.Stats;

public class HeroRace extends NamedValue implements Json.Serializable {
    public OrderedMap<String, Stat> stats;

    public OrderedMap<String, Stat> getStats() {
        return stats;
    }

    public void applyTo(Stats result) {
        result.setAllBase(stats);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.get("id").asString();
        // The field is assigned here and nowhere else, so getStats and applyTo see null until read
        // has run.
        stats = json.readValue(OrderedMap.class, Stat.class, jsonData.get("stats"));
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public String toString() {
        return "HeroRace{" +
                "stats=" + stats +
                '}';
    }
}
