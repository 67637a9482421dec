/*
 * A translation set: an id plus a map from outer key to an inner string-to-string map, read in one
 * call.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.ObjectWithId;

public class TranslationWrapper extends ObjectWithId implements Json.Serializable {

    private static final String ID = "id";
    private static final String DATA = "data";

    public ObjectMap<String, ObjectMap<String, String>> data;

    @Override
    public void write(Json json) {
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.get(ID).asString();
        // Passing ObjectMap.class as the element type makes each outer value an ObjectMap. No type
        // is given for the inner values, so the reader takes them from the JSON itself.
        data = json.readValue(ObjectMap.class, ObjectMap.class, jsonData.get(DATA));
    }

    @Override
    public String toString() {
        return "TranslationWrapper{" +
                "data=" + data +
                '}';
    }
}
