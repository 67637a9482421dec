/*
 * Holds one polygon's vertex array and stores it in JSON under the "verts" key.
 */
package com.bradario.dungeon.shape;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class PolyVerts implements Json.Serializable {
    private static String vertsKey = "verts";
    public float[] verts;

    public PolyVerts() {
    }

    @Override
    public void write(Json json) {
        json.writeValue(vertsKey, verts);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // A missing "verts" entry passes null to readValue.
        verts = json.readValue(float[].class, jsonData.get(vertsKey));
    }
}
