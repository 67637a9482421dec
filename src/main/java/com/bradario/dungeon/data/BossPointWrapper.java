/*
 * Extends point data with two string-to-float tables, quality chances and drop chances, each read
 * from an optional key after the base fields. The constructor creates both as OrderedMap even
 * though the fields are typed ObjectMap, so iteration follows the order of the JSON entries. An
 * absent key leaves its table empty rather than null.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

public class BossPointWrapper extends PointWrapper {
    public ObjectMap<String, Float> qualityChances;
    public ObjectMap<String, Float> dropChances;

    public BossPointWrapper() {
        qualityChances = new OrderedMap<>();
        dropChances = new OrderedMap<>();
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Base fields are read first, so a missing required base key makes read throw before
        // either table is filled.
        super.read(json, jsonData);
        if (jsonData.has("qualityChances")) {
            qualityChances.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get("qualityChances")));
        }
        if (jsonData.has("dropChances")) {
            dropChances.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get("dropChances")));
        }
    }

    @Override
    public String toString() {
        return "BossPointWrapper{" +
                "qualityChances=" + qualityChances +
                ", dropChances=" + dropChances +
                '}';
    }
}
