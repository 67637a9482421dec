/*
 * Wraps one vertex array so libGDX Json can write it under the key "verts" and read it back. Json
 * uses the no-argument constructor to make an empty instance before read fills it.
 */
package com.bradario.dungeon.test.cache;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class Poly implements Json.Serializable {

    private static String JSON_VERTS = "verts";
    public float[] verts;

    public Poly(float[] verts) {
        this.verts = verts;
    }

    public Poly() {
    }

    @Override
    public void read(Json json, JsonValue jsonMap) {

        JsonValue verstValue = jsonMap.get(JSON_VERTS);
        verts = json.readValue(float[].class, verstValue);
    }

    @Override
    public void write(Json json) {
        json.writeValue(JSON_VERTS, verts);
    }
}
