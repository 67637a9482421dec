/*
 * Wraps one upgrade record from DataRegistry as an active skill: the id string is kept in value,
 * and name, sprites, cooldown and stats are read through to the UpgradeData looked up by that id.
 * Level handling comes from SkillItem, and GameConfig sets the level cap.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.data.UpgradeData;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.Stat;

public class ActiveSkill extends SkillItem {

    private UpgradeData data;

    public static ActiveSkill create(String id) {
        ActiveSkill item = new ActiveSkill();
        item.data = DataRegistry.getAs(UpgradeData.class, id);
        item.value = id;
        return item;
    }

    @Override
    public int getMaxLevel() {
        return GameConfig.skillMaxLevel;
    }

    @Override
    public OrderedMap<String, Stat> getStats() {
        return data.stats;
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        super.read(json, jsonValue);
        // Deserialization restores only the id, so data must be looked up again before applyLevel
        // runs.
        data = DataRegistry.getAs(UpgradeData.class, value);
        applyLevel();
    }

    @Override
    public String getName() {
        return data.name;
    }

    @Override
    public String getSpriteName() {
        return data.uiSprite;
    }

    @Override
    public String toString() {
        return "ActiveSkill{" + data + "}";
    }

    public long getPrice() {
        // Cost is startPrice times the truncated level^costExponent plus one; e.g. with exponent
        // 2, level 3 gives 9 + 1, so 10 times startPrice, and level 0 gives startPrice.
        return data.startPrice * ((long) Math.pow(level, GameConfig.costExponent) + 1);
    }

    public float getCooldown() {
        return data.cooldown;
    }

    public String getGameSprite() {
        return data.gameSprite;
    }

    public Stat getManaCostStat() {
        return data.stats.get(StatIds.manaConsume);
    }
}
