/*
 * A shop definition: an id and an array of strings read from the things key.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.ObjectWithId;

public class ShopWrapper extends ObjectWithId implements Json.Serializable {

    private static final String ID = "id";
    private static final String THINGS = "things";

    public Array<String> things;

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.get(ID).asString();
        // The array is replaced by the one read from JSON. It starts as null before read.
        things = json.readValue(Array.class, String.class, jsonData.get(THINGS));
    }
}
