/*
 * Combines named base stats with groups of modifiers keyed by source; getTotal adds the flat
 * parts, sums the percent parts and applies that sum once to the flat total. setModifiers replaces
 * a source's group whole and removeModifiers drops it.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

public class Stats {
    private ObjectMap<String, Stat> baseValues;
    private ObjectMap<String, OrderedMap<String, Stat>> modifiers;

    public Stats() {
        baseValues = new ObjectMap<>();
        modifiers = new ObjectMap<>();
    }

    private float getBaseFlat(String stat) {
        float flat = 0;
        Stat cur = getBase(stat);
        // A base stat counts as either flat or percent, never both; an absent stat contributes 0.
        if (cur != null && !cur.isPercent())
            flat = cur.getCurrentValue();
        return flat;
    }

    private float getBasePercent(String stat) {
        float percent = 0;
        Stat cur = getBase(stat);
        if (cur != null && cur.isPercent())
            percent = cur.getCurrentValue();
        return percent;
    }

    public void setBase(String stat, Stat value) {
        baseValues.put(stat, value);
    }

    public void setAllBase(ObjectMap<String, Stat> values) {
        baseValues.putAll(values);
    }

    public void setModifiers(String key, OrderedMap<String, Stat> values) {
        modifiers.put(key, values);
    }

    public void setAllModifiers(ObjectMap<String, OrderedMap<String, Stat>> values) {
        modifiers.putAll(values);
    }

    public Stat getBase(String stat) {
        Stat value = null;
        if (baseValues.containsKey(stat))
            value = baseValues.get(stat);
        return value;
    }

    public float getTotal(String stat) {
        float flat = getBaseFlat(stat);

        float percent = getBasePercent(stat);

        // Modifiers match by their own name field, not by the map key, across every group.
        for (OrderedMap<String, Stat> map : modifiers.values())
            for (Stat s : map.values())
                if (s.name.equals(stat))
                    if (s.isPercent())
                        percent += s.getCurrentValue();
                    else
                        flat += s.getCurrentValue();

        // Example: base flat 100 with modifiers +20 flat, +10% and +15% gives flat 120, percent
        // 25, total 120 + 120 / 100 * 25 = 150; with no flat part the total is 0 whatever the
        // percent.
        return flat + flat / 100 * percent;
    }

    /**
     * Sums the same percent parts getTotal uses, without applying them to anything.
     */
    public float getTotalPercent(String stat) {
        float percent = getBasePercent(stat);

        for (OrderedMap<String, Stat> map : modifiers.values())
            for (Stat s : map.values())
                if (s.name.equals(stat) && s.isPercent())
                    percent += s.getCurrentValue();
        return percent;
    }

    public void removeModifiers(String key) {
        modifiers.remove(key);
    }

    @Override
    public String toString() {
        return "Stats{" +
                "base=" + baseValues +
                ", modifiers=" + modifiers +
                '}';
    }
}
