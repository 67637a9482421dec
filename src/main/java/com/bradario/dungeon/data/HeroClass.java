/*
 * Turns a hero class loaded from JSON, together with a HeroRace, into a hero's base Stats. read
 * fills the id, base stats, a per-stat factor table and the passive and active skill id arrays.
 * applyTo writes the class's base stats into the result, then sets hp and mp again from the race's
 * values scaled by the class factors. Because the scaling runs second, the race-derived hp and mp
 * are the last values set for those two stats.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.misc.Stats;
import com.bradario.dungeon.hero.StatIds;

import java.util.Arrays;

public class HeroClass extends NamedValue implements Json.Serializable {
    public ObjectMap<String, Stat> baseStats = new ObjectMap<>();
    /**
     * Only the hp and mp entries are read here, and both must exist: a missing one comes back null
     * and fails when unboxed to float.
     */
    public ObjectMap<String, Float> factorCalcStats = new ObjectMap<>();
    public String[] passiveSkillIds;
    public String[] activeSkillIds;

    // Scales the race's base hp/mp by this class's factors.
    private void applyFactors(HeroRace race, Stats result) {
        float hpFact = factorCalcStats.get(StatIds.hp);
        float mpFact = factorCalcStats.get(StatIds.mp);

        // Race current values times the factors, e.g. a race hp of 100 with an hp factor of 1.5
        // gives a base hp of 150.
        float maxHP = race.getStats().get(StatIds.hp).getCurrentValue();
        float maxMP = race.getStats().get(StatIds.mp).getCurrentValue();


        maxHP *= hpFact;
        maxMP *= mpFact;

        // Each result is a new Stat of the default type with 0 for the last two arguments.
        result.setBase(StatIds.hp, Stat.create(StatIds.hp, Stat.defaultType, maxHP, 0, 0));
        result.setBase(StatIds.mp, Stat.create(StatIds.mp, Stat.defaultType, maxMP, 0, 0));
    }

    public String[] getActiveSkillIds() {
        return activeSkillIds;
    }

    public String[] getPassiveSkillIds() {
        return passiveSkillIds;
    }

    /**
     * Only hp and mp are taken from the race; its other stats are not copied in by this method.
     */
    public void applyTo(HeroRace heroRace, Stats result) {
        result.setAllBase(baseStats);
        applyFactors(heroRace, result);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Every key is read unconditionally, and each field is replaced rather than merged into
        // its initial empty map.
        value = jsonData.getString("id");
        baseStats = json.readValue(ObjectMap.class, Stat.class, jsonData.get("baseStats"));
        factorCalcStats = json.readValue(ObjectMap.class, Float.class, jsonData.get("factorCalcStats"));
        passiveSkillIds = json.readValue(String[].class, jsonData.get("passiveSkillIds"));
        activeSkillIds = json.readValue(String[].class, jsonData.get("activeSkillIds"));
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public String toString() {
        return "HeroClass{" +
                "baseStats=" + baseStats +
                ", factorCalcStats=" + factorCalcStats +
                ", passiveSkillIds=" + Arrays.toString(passiveSkillIds) +
                ", activeSkillIds=" + Arrays.toString(activeSkillIds) +
                '}';
    }
}
