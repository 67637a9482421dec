/*
 * A passive skill definition: id, name, stat modifiers in JSON order, and a sprite name, all read
 * from JSON.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;

public class PassiveSkillWrapper extends ObjectWithId implements Json.Serializable {

    public OrderedMap<String, StatMod> stats = new OrderedMap<>();
    public String sprite;
    public String name;

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // All four keys are required. A missing one yields null from get, and the conversion call
        // then throws.
        id = jsonData.get(Ident.ID).asString();
        name = jsonData.get(Ident.NAME).asString();
        stats = json.readValue(OrderedMap.class, StatMod.class, jsonData.get(Ident.STATS));
        sprite = jsonData.get("sprite").asString();

    }

    @Override
    public String toString() {
        // Prints as {id, stats} with no labels.
        return "{" +
                "" + id +
                ", " + stats +
                '}';
    }
}
