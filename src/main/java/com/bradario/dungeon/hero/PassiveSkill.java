/*
 * A passive skill whose effective level is its learned level plus a bonus level set from outside;
 * Hero.updatePassiveStats supplies the bonus from its stat totals. applyLevel writes that sum into
 * every stat of the skill's registry config, and those stats are what Hero registers as the
 * skill's modifiers.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.SpriteStatWrapper;

/**
 * Passive skill with an extra bonus level
 */
public class PassiveSkill extends SkillItem implements Json.Serializable {
    private SpriteStatWrapper config;
    /**
     * The bonus level, separate from the learned level kept by SkillItem.
     */
    private int currentLevel = 0;

    private PassiveSkill() {
    }

    public static PassiveSkill create(String key) {
        PassiveSkill m = new PassiveSkill();
        m.config = DataRegistry.getAs(SpriteStatWrapper.class, key);
        m.value = key;
        return m;
    }

    @Override
    public int getMaxLevel() {
        return GameConfig.PASSIVE_MAX_LEVEL;
    }

    @Override
    public OrderedMap<String, Stat> getStatModifiers() {
        return config.stats;
    }

    @Override
    protected void applyLevel() {
        for (Stat s : config.stats.values()) {
            // Example: learned level 3 with bonus 2 sets each stat's level to 5.
            s.level = level + currentLevel;
        }
    }

    /**
     * Display in UI
     */
    @Override
    public String getLevelText() {
        // Example: learned 3 with bonus 2 reads "3+2/" then the max; with no bonus the "+" part is
        // omitted.
        String mod = currentLevel > 0 ? "+" + currentLevel : "";
        return level + mod + "/" + getMaxLevel();
    }

    @Override
    public String getName() {
        return config.name;
    }

    @Override
    public String getSpriteName() {
        return config.sprite;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        // value was restored by super.read, so the config is looked up again and levels reapplied;
        // the bonus stays 0 until setBonusLevel.
        config = DataRegistry.getAs(SpriteStatWrapper.class, value);
        applyLevel();
    }

    @Override
    public String toString() {
        return "PassiveSkill{" + config.stats + "}";
    }

    public OrderedMap<String, Stat> getStats() {
        return config.stats;
    }

    public void setBonusLevel(int pl) {
        this.currentLevel = pl;
        applyLevel();
    }
}
