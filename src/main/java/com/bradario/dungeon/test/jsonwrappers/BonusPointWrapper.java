/*
 * Adds an optional map of stat modifiers, keyed by name, to the shared point fields.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.StatMod;

public class BonusPointWrapper extends PointWrapper {

    private static final String BONUS_STATS = "bonusStats";

    public OrderedMap<String, StatMod> bonusStats = new OrderedMap<>();

//============================================================================

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The parent reads first, so the required point keys are parsed before the bonus map.
        super.read(json, jsonData);
        if (jsonData.has(BONUS_STATS)) {
            // putAll merges into the existing map instead of replacing it. With no bonusStats key
            // the map stays empty. A repeated key in a second read overwrites the earlier value.
            bonusStats.putAll(json.readValue(OrderedMap.class, StatMod.class, jsonData.get(BONUS_STATS)));
        }
    }

    @Override
    public String toString() {
        return "BonusPointWrapper{" +
                "bonusStats=" + bonusStats +
                '}';
    }
}
