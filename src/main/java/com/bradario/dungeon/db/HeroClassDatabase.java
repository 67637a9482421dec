/*
 * Builds the single hero class entry and stores it in the shared map under the key "gunner". The
 * entry holds base stat modifiers, multipliers for HP and MP, and the passive and active skill id
 * arrays.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.HeroClass;
import com.bradario.dungeon.test.model.EActiveSkill;
import com.bradario.dungeon.test.model.EPassiveSkill;
import com.bradario.dungeon.test.model.EStats;

/**
 * Only the gunner class is defined here, with hardcoded values.
 */

public class HeroClassDatabase {
    public void init(ObjectMap<String,Object> values) {
        HeroClass gunner = new HeroClass();
        gunner.setId("gunner");

        // Each base stat is keyed by the same EStats value that is passed to StatMod.create.
        // DAMAGE through JUMP use the COMMON kind, while DODGE through ACCURACY use the PERCENT
        // kind; for example, DODGE is 1 and CRIT_CHANCE is 10.
        gunner.baseStats.put(EStats.DAMAGE, StatMod.create(EStats.DAMAGE, StatMod.COMMON, 50, 0, 0));
        gunner.baseStats.put(EStats.HP_REGEN, StatMod.create(EStats.HP_REGEN, StatMod.COMMON, 0.5f, 0, 0));
        gunner.baseStats.put(EStats.MP_REGEN, StatMod.create(EStats.MP_REGEN, StatMod.COMMON, 0.5f, 0, 0));
        gunner.baseStats.put(EStats.MOVE_SPEED, StatMod.create(EStats.MOVE_SPEED, StatMod.COMMON, 15, 0, 0));
        gunner.baseStats.put(EStats.JUMP, StatMod.create(EStats.JUMP, StatMod.COMMON, 25, 0, 0));
        gunner.baseStats.put(EStats.DODGE, StatMod.create(EStats.DODGE, StatMod.PERCENT, 1f, 0, 0));
        gunner.baseStats.put(EStats.HEADSHOT_DAMAGE, StatMod.create(EStats.HEADSHOT_DAMAGE, StatMod.PERCENT, 50, 0, 0));
        gunner.baseStats.put(EStats.CRIT_CHANCE, StatMod.create(EStats.CRIT_CHANCE, StatMod.PERCENT, 10, 0, 0));
        gunner.baseStats.put(EStats.CRIT_DAMAGE, StatMod.create(EStats.CRIT_DAMAGE, StatMod.PERCENT, 50, 0, 0));
        gunner.baseStats.put(EStats.ACCURACY, StatMod.create(EStats.ACCURACY, StatMod.PERCENT, 5, 0, 0));

        // Only HP and MP get factors here, with HP at 2.0 and MP at 1.0. The base values for HP
        // and MP are set on the race in HeroRaceDatabase, not on this class.
        gunner.factorCalcStats.put(EStats.HP, 2.0f);
        gunner.factorCalcStats.put(EStats.MP, 1.0f);


        // Gunner passive skills
        gunner.passiveSkillIds = new String[] {
                EPassiveSkill.HP,
                EPassiveSkill.DEFENSE,
                EPassiveSkill.HP_REGEN,
                EPassiveSkill.MP_REGEN,
                EPassiveSkill.XP,
                EPassiveSkill.ACCURACY,
                EPassiveSkill.GOLD,
                EPassiveSkill.CRITICAL_DMG,
                EPassiveSkill.DODGE,
                EPassiveSkill.HEADSHOT_DMG,
                EPassiveSkill.COOLDOWN,
                EPassiveSkill.RELOAD
        };

        // Gunner active skills
        gunner.activeSkillIds = new String[] {
                EActiveSkill.MINE,
                EActiveSkill.GRENADE,
                EActiveSkill.DRON,
                EActiveSkill.KRYO_GRENADE,
                EActiveSkill.TELEPORT,
        };


        // Because the map is shared, this key must not clash with ids used by the other databases,
        // or one entry would overwrite the other.
        values.put(gunner.getId(), gunner);
    }
}
