/*
 * Describes an upgrade read from JSON: an id, a name, an ordered stat table, a starting price, a
 * cooldown and two sprite names. Every one of these keys is read with get(...), which returns null
 * when a key is missing, so each must be present or read throws.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;

public class UpgradeData extends NamedValue implements Json.Serializable {
    public String name;
    public OrderedMap<String, Stat> stats = new OrderedMap<>();
    public long startPrice;
    public float cooldown;
    public String uiSprite;
    public String gameSprite;


    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.get("id").asString();
        name = jsonData.get("name").asString();
        stats = json.readValue(OrderedMap.class, Stat.class, jsonData.get("stats"));
        // Read as a long, so prices beyond the int range load intact.
        startPrice = jsonData.get("startPrice").asLong();
        cooldown = jsonData.get("cooldown").asFloat();
        if (jsonData.has("duration")) {
            float duration = jsonData.get("duration").asFloat();
        }
        uiSprite = jsonData.get("uiSprite").asString();
        gameSprite = jsonData.get("gameSprite").asString();
    }

    @Override
    public void write(Json json) {

    }

}
