/*
 * Totals a stat from a base mod and from groups of modifiers. base maps a key to one StatMod, and
 * modifiers maps a source key to an ordered group of mods. getFull sums flat and percent parts for
 * a stat name across the base entry and every group, then applies the percent sum to the flat sum.
 * Groups are added and removed whole, by their source key.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

public class Stats {

    private ObjectMap<String, StatMod> base;
    /**
     * Outer key names a group of mods; removeModifier drops the whole group at once.
     */
    private ObjectMap<String, OrderedMap<String, StatMod>> modifiers;

    public Stats() {
        base = new ObjectMap<>();
        modifiers = new ObjectMap<>();
    }

    private float getBaseCommon(String type) {
        // Base is looked up by map key, not by the mod's name; a missing entry, or one of the
        // other type, contributes 0.
        StatMod mod = getBase(type);
        float result = 0;
        if (mod != null && !mod.isPercent()) {
            result = mod.getValue();
        }
        return result;
    }


    private float getBasePercent(String type) {
        StatMod mod = getBase(type);
        float result = 0;
        if (mod != null && mod.isPercent()) {
            result = mod.getValue();
        }
        return result;
    }

    public void addBase(String key, StatMod stat) {
        this.base.put(key, stat);
    }

    public void addBaseMany(ObjectMap<String, StatMod> mods) {
        this.base.putAll(mods);
    }

    public void addModifier(String key, StatMod stat) {
        // Replaces any group already under this key with a new map holding just this mod.
        modifiers.put(key, StatModMapFabric.create(stat));
    }

    public void addModifiers(ObjectMap<String, OrderedMap<String, StatMod>> modifiers) {
        this.modifiers.putAll(modifiers);
    }

    public StatMod getBase(String type) {
        return base.containsKey(type) ? base.get(type) : null;
    }

    public ObjectMap<String, StatMod> getBaseMap() {
        return base;
    }

    public float getFull(String type) {
        float additive = getBaseCommon(type);
        float multyply = getBasePercent(type);


        for (OrderedMap<String, StatMod> statModMap : modifiers.values()) {
            for (StatMod mod : statModMap.values()) {
                // Modifiers match by exact name equality, unlike StatMod.is, which matches a
                // prefix.
                if (mod.name.equals(type)) {
                    if (mod.isPercent())
                        multyply += mod.getValue();
                    else
                        additive += mod.getValue();
                }
            }
        }
        // Example: a flat sum of 50 and a percent sum of 20 give 50 + 0.5*20 = 60; with no flat
        // part, the result is 0 whatever the percent.
        float full = additive + (additive / 100f) * multyply;
        return full;
    }

    public float getFullPercent(String type) {
        // Returns only the summed percent parts, with no flat part and no multiplication.
        float multyply = getBasePercent(type);

        for (OrderedMap<String, StatMod> statModMap : modifiers.values()) {
            for (StatMod mod : statModMap.values()) {
                if (mod.name.equals(type) && mod.isPercent())
                    multyply += mod.getValue();
            }
        }
        return multyply;
    }

    public OrderedMap<String, StatMod> getModifier(String key) {
        // Returns null when no group exists under the key.
        return modifiers.get(key);
    }

    public ObjectMap<String, OrderedMap<String, StatMod>> getModifiersMap() {
        // The live map is returned, so changes to it affect getFull.
        return modifiers;
    }

    public void removeModifier(String key) {
        modifiers.remove(key);
    }

    @Override
    public String toString() {
        return "Stats{" +
                "base=" + base +
                ", modifiers=" + modifiers +
                '}';
    }

    public void addModifier(String key, OrderedMap<String, StatMod> mod) {
        // Stores the caller's map itself, so the caller's later edits to it show up in the totals.
        this.modifiers.put(key, mod);
    }
}
