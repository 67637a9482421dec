/*
 * Tracks an upgrade level for an object whose stats live in a map supplied by a subclass through
 * getStatsMap, with the cap taken from getMaxUpgrade. Level changes made through setUpgradeLevel
 * and its callers push the new level into each StatMod, keeping the stats in step with the holder.
 * Two string builders list the visible stats, as they are now and as upgrade text, one per line.
 * Only the id and the level are written to JSON.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;

public class UpgradableStats extends ObjectWithId implements Json.Serializable {
    protected int upgradeLevel = 0;

    public boolean canUpgrade() {
        // True only while the level is below the cap; with the base cap of 0 it is always false.
        return upgradeLevel < getMaxUpgrade();
    }


    public String currentStatsString() {
        OrderedMap<String, StatMod> map = getStatsMap();
        String res = "";
        for (ObjectMap.Entry<String, StatMod> entry : map.entries()) {
            if (!entry.value.hidden) {
                res += entry.value.valueAsStringWithName() + "\n";
            }
        }
        return res;
    }

    public void decUpgradeLevel() {
        // Goes through setUpgradeLevel so the stats follow; unlike incUpgradeLevel, no clamp is
        // applied here.
        setUpgradeLevel(upgradeLevel - 1);
    }

    /**
     * can override
     *
     * @return maximum upgrade number
     */
    public int getMaxUpgrade() {
        return 0;
    }

    public StatMod getStat(String name) {
        // Returns null when the name is absent, so callers must check the result before use.
        if (hasStat(name)) {
            return getStatsMap().get(name);
        } else {
            return null;
        }
    }

    public OrderedMap<String, StatMod> getStatsMap() {
        return null;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public boolean hasStat(String stat) {
        return getStatsMap().containsKey(stat);
    }

    public void incUpgradeLevel() {
        // The clamp keeps the level within 0 and the cap; e.g. level 5 with cap 5 becomes 6, is
        // clamped back to 5, and updateStats still runs.
        setUpgradeLevel(MathUtils.clamp(upgradeLevel + 1, 0, getMaxUpgrade()));
    }

    public boolean isMaxUpgrade() {
        return upgradeLevel >= getMaxUpgrade();
    }

    public boolean isUpgradedOnce() {
        return upgradeLevel > 0;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Sets the fields directly, skipping updateStats, so reading alone does not refresh each
        // stat's level; the keys must match those used in write.
        id = jsonData.get("id").asString();
        upgradeLevel = jsonData.get("upLevel").asInt();
    }

    public void resetUpgrade() {
        setUpgradeLevel(0);
    }

    public void setUpgradeLevel(int upgradeLevel) {
        this.upgradeLevel = upgradeLevel;
        updateStats();
    }

    /**
     * Copies the current upgrade level into every stat.
     */
    protected void updateStats() {
        OrderedMap<String, StatMod> tempMap = getStatsMap();
        for (StatMod statMod : tempMap.values()) {
            statMod.upLevel = upgradeLevel;
        }
    }

    public boolean upgrade() {
        // Reports true on every call, even at the cap, where the level stays the same.
        incUpgradeLevel();
        return true;
    }

    public String upgradeAsString() {
        // e.g. level 3 with cap 10 gives "3/10".
        return upgradeLevel + "/" + getMaxUpgrade();
    }

    public String upgradeStatsString() {
        OrderedMap<String, StatMod> map = getStatsMap();
        String res = "";
        for (ObjectMap.Entry<String, StatMod> entry : map.entries()) {
            if (!entry.value.hidden) {
                res += entry.value.upgradeStatsString() + "\n";
            }
        }
        return res;
    }

    @Override
    public void write(Json json) {
        json.writeValue("id", id);
        json.writeValue("upLevel", upgradeLevel);
    }

}
