/*
 * Pairs an id, a name and a sprite name with an ordered stat table, all four read unconditionally
 * from JSON. The stats field starts as an empty map, but read replaces it with the parsed one.
 * toString shows only the id and the stats.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;

public class SpriteStatWrapper extends NamedValue implements Json.Serializable {
    public String name;
    public OrderedMap<String, Stat> stats =new OrderedMap<>();
    public String sprite;

    @Override
    public void read(Json json, JsonValue jsonData) {
        // get returns null for a missing key, so each of these four keys must be present.
        value = jsonData.get("id").asString();
        name = jsonData.get("name").asString();
        stats = json.readValue(OrderedMap.class, Stat.class, jsonData.get("stats"));
        sprite = jsonData.get("sprite").asString();
    }

    @Override
    public String toString() {
        return "{" + value + ", " + stats + "}";
    }

    @Override
    public void write(Json json) {

    }
}
