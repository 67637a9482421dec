/*
 * Tracks an upgrade level for an item whose stats and level cap come from subclass overrides of
 * getStats and getMaxLevel. Here getStats returns null and the cap is 0, so a subclass must supply
 * a stats map before any stat lookup, description or level change is used. Every level change goes
 * through setLevel, which copies the level into each stat. Only the value and the level are saved,
 * under "id" and "upLevel".
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;

public class ItemBase extends NamedValue implements Json.Serializable {
    protected int level = 0;

    public OrderedMap<String, Stat> getStats() {
        return null;
    }

    public OrderedMap<String, Stat> getStatModifiers() {
        return getStats();
    }

    public int getMaxLevel() {
        return 0;
    }

    /**
     * With the base cap of 0, level 0 cannot be upgraded.
     */
    public boolean canUpgrade() {
        return level < getMaxLevel();
    }

    public Stat getStat(String statName) {
        // Returns null for an unknown name.
        return hasStat(statName) ? getStats().get(statName) : null;
    }

    public boolean hasStat(String id) {
        return getStats().containsKey(id);
    }


    /**
     * Joins the upgrade text of each non-hidden stat, one per line with a trailing newline; the
     * result is empty when every stat is hidden.
     */
    public String describeUpgrades() {
        String res = "";
        for (ObjectMap.Entry<String, Stat> e : getStats().entries()) {
            if (e.value.hidden) continue;
            res += e.value.getUpgradeText() + "\n";
        }
        return res;
    }

    public String getLevelText() {
        return level + "/" + getMaxLevel();
    }

    public String describeStats() {
        String s = "";
        for (ObjectMap.Entry<String, Stat> e : getStats().entries()) {
            if (e.value.hidden) continue;
            s += e.value.getLabel() + "\n";
        }
        return s;
    }

    public boolean isMaxLevel() {
        return level >= getMaxLevel();
    }

    /**
     * @return If not success, return false
     */
    public boolean upgrade() {
        if (!canUpgrade()) return false;
        levelUp();
        return true;
    }

    public void levelUp() {
        // The clamp keeps the level inside 0..max: with max 5, level 5 stays 5, though the stats
        // are still refreshed.
        setLevel(MathUtils.clamp(level + 1, 0, getMaxLevel()));
    }

    public void downLevel() {
        // No clamp is applied here, so the caller decides whether going below 0 is allowed.
        setLevel(level - 1);
    }

    public void resetLevel() {
        setLevel(0);
    }

    public void setLevel(int level) {
        // Assign first so that applyLevel pushes the new value, not the old one.
        this.level = level;
        applyLevel();
    }

    // Pushes the current upgrade level into every stat.
    protected void applyLevel() {
        for (Stat stat : getStats().values()) {
            stat.level = this.level;
        }
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void read(Json json, JsonValue jsonMap) {
        // Only the id and level are restored; subclasses rebuild their stats and then reapply the
        // level.
        value = jsonMap.get("id").asString();
        level = jsonMap.get("upLevel").asInt();
    }

    @Override
    public void write(Json json) {
        json.writeValue("id", value);
        json.writeValue("upLevel", level);
    }
}
