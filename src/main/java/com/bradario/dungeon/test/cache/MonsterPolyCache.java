/*
 * Keeps one vertex array per slot index of one skeleton, filled through addPoly and read back as
 * raw arrays or as new Polygon objects. libGDX Json saves the id and the slot list, and each Poly
 * in it goes through its own serializer.
 */
package com.bradario.dungeon.test.cache;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class MonsterPolyCache implements Json.Serializable {
    public static String JSON_ID = "id";
    public static String JSON_POLIES = "polies";

    public Array<Poly> polies = new Array<>();
    public String id;

    public MonsterPolyCache() {
    }

    /**
     * Sizing the list to the slot count lets addPoly set by index. A slot never given a polygon
     * stays null, so getVerts on it throws a NullPointerException.
     */
    public MonsterPolyCache(String id, int i) {
        this.id = id;
        polies.setSize(i);
    }

    public void addPoly(int slotIndex, float[] verts) {
        polies.set(slotIndex, new Poly(verts));
    }

    public Polygon createSlotPolygon(int slotIndex) {
        return new Polygon(getVerts(slotIndex));
    }

    public float[] getVerts(int slotIndex) {
        return polies.get(slotIndex).verts;
    }

    @Override
    public void write(Json json) {
        json.writeValue(JSON_ID, id);
        json.writeValue(JSON_POLIES, polies);
    }

    @Override
    public void read(Json json, JsonValue jsonMap) {
        id = jsonMap.get(JSON_ID).asString();
        // Passing Poly.class as the element type makes each entry rebuild through Poly.read.
        polies = json.readValue(Array.class, Poly.class, jsonMap.get(JSON_POLIES));
    }
}
