/*
 * Holds a two-level string table read from JSON under "data", along with the id. The outer values
 * are parsed as ObjectMap with no element type given, so the inner values are typed however the
 * JSON parser infers them.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.NamedValue;

public class TranslationWrapper extends NamedValue implements Json.Serializable {
    public ObjectMap<String, ObjectMap<String, String>> data;

    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.get("id").asString();

        // The whole map is replaced, so data is null until read runs.
        data = json.readValue(ObjectMap.class, ObjectMap.class, jsonData.get("data"));
    }


    @Override
    public String toString() {
        return "TranslationWrapper{" +
                "data=" + data +
                '}';
    }

    @Override
    public void write(Json json) {

    }
}
