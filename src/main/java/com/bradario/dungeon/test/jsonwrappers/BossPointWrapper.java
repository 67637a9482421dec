/*
 * Adds two optional maps of name to float chance to the shared point fields. Each map is read from
 * its own key after the parent's read.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

public class BossPointWrapper extends PointWrapper {

    private static final String QUALITY_CHANCES = "qualityChances";
    private static final String DROP_CHANCES = "dropChances";
    /**
     * The fields are typed as ObjectMap but hold OrderedMap instances, so iteration follows
     * insertion order.
     */
    public ObjectMap<String, Float> qualityChances = new OrderedMap<>();
    public ObjectMap<String, Float> dropChances = new OrderedMap<>();

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        if (jsonData.has(QUALITY_CHANCES)) {
            // A missing key leaves its map empty. A present one merges its entries into the map.
            qualityChances.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get(QUALITY_CHANCES)));
        }
        if (jsonData.has(DROP_CHANCES)) {
            dropChances.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get(DROP_CHANCES)));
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
