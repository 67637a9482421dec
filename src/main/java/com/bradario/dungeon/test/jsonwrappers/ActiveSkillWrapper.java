/*
 * Holds one active skill definition that the libGDX Json reader fills through read. write is
 * empty, so the object is only ever loaded, never saved. Every key except duration is fetched with
 * get and then converted. A missing key makes get return null, and the conversion call on it
 * throws.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;

public class ActiveSkillWrapper extends ObjectWithId implements Json.Serializable {
    /**
     * Stats applied by the skill.
     */
    public OrderedMap<String, StatMod> stats = new OrderedMap<>();
    /**
     * Start price.
     */
    public long startPrice;
    /**
     * Skill cooldown.
     */
    public float cooldown;

    /**
     * Skill duration, 0 when not set.
     */
    public float duration = 0;
    /**
     * Skill on panel UI.
     */
    public String uiSprite;
    /**
     * Skill on panel game.
     */
    public String gameSprite;
    /**
     * Skill's name.
     */
    public String name;

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.get(Ident.ID).asString();
        name = jsonData.get(Ident.NAME).asString();
        stats = json.readValue(OrderedMap.class, StatMod.class, jsonData.get(Ident.STATS));
        startPrice = jsonData.get(Ident.START_PRICE).asLong();
        cooldown = jsonData.get("cooldown").asFloat();
        // When the key is absent, duration keeps its initial 0. For example, a skill with cooldown
        // 5 and no duration key reads as cooldown 5, duration 0.
        if (jsonData.has("duration")) {
            duration = jsonData.get("duration").asFloat();
        }
        uiSprite = jsonData.get("uiSprite").asString();
        gameSprite = jsonData.get("gameSprite").asString();
    }
}
