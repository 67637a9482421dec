/*
 * Reads an id and a list of strings under "things" from JSON; the list field is only assigned
 * here, so it is null until read runs.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.NamedValue;

public class ThingsWrapper extends NamedValue implements Json.Serializable {
    public Array<String> things;

    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.get("id").asString();
        Array a = json.readValue(Array.class, String.class, jsonData.get("things"));
        things = a;
    }

    @Override
    public void write(Json json) {

    }

}
