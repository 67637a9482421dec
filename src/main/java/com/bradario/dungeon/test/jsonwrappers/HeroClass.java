/*
 * Describes a hero class loaded from JSON: base stat modifiers, per-stat factors, and lists of
 * passive and active skill ids. init applies the class to a Stats object in two steps. First it
 * adds the class's base modifiers. Then it adds HP and MP modifiers computed from the race's HP
 * and MP values times the class factors. That means the race must already be read and must hold
 * both stats.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.Stats;
import com.bradario.dungeon.test.model.EStats;

import java.util.Arrays;

public class HeroClass extends ObjectWithId implements Json.Serializable {

    /**
     * Hero base stats.
     */
    public ObjectMap<String, StatMod> baseStats = new ObjectMap<>();

    /**
     * Factor stats will be calculated with race stats
     */
    public ObjectMap<String, Float> factorCalcStats = new ObjectMap<>();

    public String[] passiveSkillIds;

    public String[] activeSkillIds;

    /**
     * Base stats are added before the factor stats. Both calls go into the same Stats object.
     */
    public void init(HeroRace race, Stats stats) {
        stats.addBaseMany(baseStats);
        initFactorStats(race, stats);
    }

    private void initFactorStats(HeroRace race, Stats stats) {
        // Both factors must be in the map. A missing key makes get return null, and unboxing it to
        // float throws a NullPointerException.
        float factorHp = factorCalcStats.get(EStats.HP);
        float factorMP = factorCalcStats.get(EStats.MP);

        float raceHp = race.getStats().get(EStats.HP).getValue();
        float raceMP = race.getStats().get(EStats.MP).getValue();

        // Each value is the race value times the factor. For example, race HP 100 with factor 1.5
        // adds a COMMON modifier of 150 to HP. MP is built the same way.
        stats.addBase(EStats.HP,
                StatMod.create(EStats.HP, StatMod.COMMON, raceHp * factorHp, 0, 0));
        stats.addBase(EStats.MP,
                StatMod.create(EStats.MP, StatMod.COMMON, raceMP * factorMP, 0, 0));
    }

    public ObjectMap<String, StatMod> getBaseStats() {
        return baseStats;
    }

    public ObjectMap<String, Float> getFactorCalcStats() {
        return factorCalcStats;
    }

    public String[] getPassiveSkillIds() {
        return passiveSkillIds;
    }

    public String[] getActiveSkillIds() {
        return activeSkillIds;
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.getString(Ident.ID);
        // readValue replaces the field's initial map with a freshly read one. No key here is
        // checked with has.
        baseStats = json.readValue(ObjectMap.class, StatMod.class, jsonData.get("baseStats"));
        factorCalcStats = json.readValue(ObjectMap.class, Float.class, jsonData.get("factorCalcStats"));
        passiveSkillIds = json.readValue(String[].class, jsonData.get("passiveSkillIds"));
        activeSkillIds = json.readValue(String[].class, jsonData.get("activeSkillIds"));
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
