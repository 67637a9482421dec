/*
 * Models one active skill whose fixed data (name, sprites, cooldown, duration, stat map, start
 * price) comes from an ActiveSkillWrapper fetched from Database by id, while the id and upgrade
 * level are kept in the Skill base. Instances are built with create or restored through read, and
 * both paths resolve the wrapper from the id before any getter is used.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.ActiveSkillWrapper;

public class ActiveSkill extends Skill {
    public static final String TAG = "ActiveSkill";

    private ActiveSkillWrapper wrapper;

    public static ActiveSkill create(String id) {
        ActiveSkill result = new ActiveSkill();
        result.wrapper = Database.get(ActiveSkillWrapper.class, id);
        result.id = id;
        return result;
    }

    public long calcPrice() {
        // Raises the upgrade level to the balance exponent, truncates to long and adds one; for
        // example, level 2 with an exponent of 2 gives 5, so the price is five times startPrice.
        long multiplier = (long) Math.pow(upgradeLevel, Balance.ACTIVE_SKILL_PRICE_EXP) + 1;
        return wrapper.startPrice * multiplier;
    }

    public float getCooldown() {
        return wrapper.cooldown;
    }

    public float getDuration() {
        return wrapper.duration;
    }

    public String getGameSprite() {
        return wrapper.gameSprite;
    }

    public StatMod getManaConsume() {
        // Yields null when the wrapper's stat map has no manaConsume entry.
        return wrapper.stats.get(EStats.MANA_CONSUME);
    }

    @Override
    public int getMaxUpgrade() {
        return Balance.ACTIVE_SKILL_MAX_LEVEL;
    }

    @Override
    public String getName() {
        return wrapper.name;
    }

    @Override
    public OrderedMap<String, StatMod> getStatsMap() {
        return wrapper.stats;
    }

    @Override
    public String getUISprite() {
        return wrapper.uiSprite;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        // Must run after super.read, because the lookup needs the restored id.
        wrapper = Database.get(ActiveSkillWrapper.class, id);
        updateStats();
    }

    @Override
    public String toString() {
        return "ActiveSkill{" + wrapper +
                '}';
    }

}
