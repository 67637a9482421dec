/*
 * Holds a shape's id and its list of polygons, written and read under the "id" and "polies" keys.
 */
package com.bradario.dungeon.shape;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class ShapeData implements Json.Serializable {
    public static String ID_KEY = "id";
    public static String POLIES_KEY = "polies";
    public String id;
    public Array<PolyVerts> polies = new Array<>();

    /**
     * The index must be within polies; the stored array itself is returned, so changes to it alter
     * this shape.
     */
    public float[] getVerts(int i) {
        return polies.get(i).verts;
    }

    @Override
    public void write(Json json) {
        json.writeValue(ID_KEY, id);
        json.writeValue(POLIES_KEY, polies);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The "id" entry must be present, since its value is read without a null check.
        id = jsonData.get(ID_KEY).asString();
        polies = json.readValue(Array.class, PolyVerts.class, jsonData.get(POLIES_KEY));
    }
}
