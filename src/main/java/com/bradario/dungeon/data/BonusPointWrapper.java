/*
 * Adds an ordered table of bonus stats to the point data that PointWrapper reads. read lets the
 * base class fill the shared fields first, then merges the optional "bonusStats" object into the
 * table, which stays empty when that key is absent.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.Stat;

public class BonusPointWrapper extends PointWrapper {
    public OrderedMap<String, Stat> bonusStats;

    public BonusPointWrapper() {
        bonusStats = new OrderedMap<>();
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        if (jsonData.has("bonusStats")) {
            // putAll merges into the map made by the constructor, so entries keep the order the
            // JSON lists them in.
            bonusStats.putAll(json.readValue(OrderedMap.class, Stat.class, jsonData.get("bonusStats")));
        }
    }

    @Override
    public String toString() {
        return "BonusPointWrapper{" + "bonusStats=" + bonusStats + '}';
    }
}
