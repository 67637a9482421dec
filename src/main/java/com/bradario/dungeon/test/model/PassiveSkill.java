/*
 * A passive skill whose stat modifiers live in a PassiveSkillWrapper fetched by id. Its effective
 * level is upgradeLevel plus modUpgradeLevel, and updateStats writes that sum into the upLevel of
 * each StatMod in the wrapper. setModUpgradeLevel and read both call updateStats after changing
 * their inputs, so the StatMods stay in step with them.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.PassiveSkillWrapper;

public class PassiveSkill extends Skill {
    public static final String TAG = PassiveSkill.class.getSimpleName();
    private int modUpgradeLevel = 0;
    private PassiveSkillWrapper wrapper;

    /**
     * Private, so instances come only from create or from Json reading.
     */
    private PassiveSkill() {
    }

    public static PassiveSkill create(String id) {
        PassiveSkill model = new PassiveSkill();
        model.wrapper = Database.get(PassiveSkillWrapper.class, id);
        model.id = id;
        return model;
    }

    @Override
    public int getMaxUpgrade() {
        return Balance.PASSIVE_SKILL_MAX_LEVEL;
    }

    @Override
    public String getName() {
        return wrapper.name;
    }

    public OrderedMap<String, StatMod> getStats() {
        return wrapper.stats;
    }

    @Override
    public OrderedMap<String, StatMod> getStatsMap() {
        return wrapper.stats;
    }

    @Override
    public String getUISprite() {
        return wrapper.sprite;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);

        // The wrapper is fetched again using the id as it stands after super.read, and the stored
        // levels are then pushed into its StatMods.
        this.wrapper = Database.get(PassiveSkillWrapper.class, id);
        updateStats();
    }

    public void setModUpgradeLevel(int modUpgradeLevel) {
        this.modUpgradeLevel = modUpgradeLevel;
        updateStats();
    }

    @Override
    public String toString() {
        return "PassiveSkill{" + wrapper.stats + '}';
    }

    @Override
    protected void updateStats() {
        for (StatMod s : wrapper.stats.values()) {
            // Example: upgradeLevel 3 with modUpgradeLevel 2 sets every StatMod to upLevel 5.
            s.upLevel = upgradeLevel + modUpgradeLevel;
        }
    }

    @Override
    public String upgradeAsString() {
        // Extra levels show after a plus sign, for example "3+2/" followed by the max; with
        // modUpgradeLevel 0 it reads "3/" followed by the max.
        String socketedSkillLabel = "";
        if (modUpgradeLevel > 0) {
            socketedSkillLabel = "+" + modUpgradeLevel;
        }
        return upgradeLevel + socketedSkillLabel + "/" + getMaxUpgrade();
    }
}
