/*
 * Registers a fixed list of pets by extending ItemDatabase's init. Each pet is set up in two
 * steps: it first puts QualityStat entries into generatorStats, keyed by EStats value, and
 * QualityPassive entries into generatorPassives, keyed by passive id. It then calls addThing with
 * those maps, Equipment.PET, an empty StatMod array and a behaviour name. generatorStats,
 * generatorPassives, paramsString and paramsFloat are inherited state shared by every addThing
 * call here, and nothing in this file clears the two maps between pets. Each block's puts must
 * come before its addThing call, which receives the maps as they stand at that point.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

public class PetDatabase extends ItemDatabase {

    @Override
    protected void init(ObjectMap<String, Object> map) {
        // Runs the parent's setup before any pet is added, so the puts below come after, and can
        // replace, anything stored under the same keys.
        super.init(map);
        // Every QualityStat built here has one all-zero array. PERCENT entries carry their values
        // in the second array and COMMON entries in the first. COOLDOWN here, for example, is
        // PERCENT with {-10, -3, -0.1f} in the second array.
        generatorStats.put(EStats.COOLDOWN, new QualityStat(EStats.COOLDOWN, 33, new float[]{0, 0, 0}, new float[]{-10, -3, -0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.XP, new QualityStat(EStats.XP, 33, new float[]{0, 0, 0}, new float[]{3, 15, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.GOLD, new QualityStat(EStats.GOLD, 33, new float[]{0, 0, 0}, new float[]{4, 15, 0.1f}, QualityStat.PERCENT));

        // Passive ids act as map keys, so a later put with the same id replaces the value. The
        // alien block does this for ps_gold and ps_dodge, turning (33, 1, 3) into (33, 1, 2).
        generatorPassives.put("ps_cooldown", new QualityPassive(33, 1,3));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,3));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,3));
        // Every pet here passes an empty display string, an empty StatMod array, the same
        // paramsString and paramsFloat, and an empty string before the last number. That last
        // number rises with each pet, from 5 here to 220 for the last one.
        addThing("caty", "Caty", "", Equipment.PET, new StatMod[]{},
                "CollectPetBeh", "p_caty", paramsString, paramsFloat, generatorStats, generatorPassives, "", 5);

        // HP, HP_REGEN and DEFENSE are added alongside the caty block's COOLDOWN, XP and GOLD,
        // which nothing here removes. The map handed to addThing below therefore holds all six
        // keys unless addThing empties it.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{8, 10, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{30, 40, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("alien", "Alien", "", Equipment.PET, new StatMod[]{},
                "CollectPetBeh", "p_alien", paramsString, paramsFloat, generatorStats, generatorPassives, "", 10);

        QualityStat qs;
        generatorStats.put(EStats.MP_REGEN, qs = new QualityStat(EStats.MP_REGEN, 25, new float[]{2, 5, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED, new QualityStat(EStats.MOVE_SPEED, 25, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.ACCURACY, new QualityStat(EStats.ACCURACY, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0}, QualityStat.PERCENT));

        // Re-putting COOLDOWN under its existing key swaps the caty entry for one with 25 in place
        // of 33, matching the other stats of this block.
        generatorStats.put(EStats.COOLDOWN, new QualityStat(EStats.COOLDOWN, 25, new float[]{0, 0, 0}, new float[]{-10, -3, -0.1f}, QualityStat.PERCENT));
        // These two ids are new. ps_xp, ps_gold and ps_dodge from the alien block are not removed
        // here.
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 2,5));
        generatorPassives.put("ps_mp_regen", new QualityPassive(50,1,2));
        // This is the only pet using TimePetBeh. The others use CollectPetBeh, AttackPetBeh or
        // FlyPet.
        addThing("delayer", "Time Manager", "", Equipment.PET, new StatMod[]{},
                "TimePetBeh", "p_delayer", paramsString, paramsFloat, generatorStats, generatorPassives, "", 40);


        // Each following block re-puts HP with a higher PERCENT range, growing from {8, 10, 0.1f}
        // for chicken to {18, 19, 0.1f} for the last pet.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{8, 10, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{1, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{30, 40, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        // These three puts repeat the exact values the alien block stored, so they change nothing
        // unless the map was emptied in between.
        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("chicken", "Chicken", "", Equipment.PET, new StatMod[]{},
                "AttackPetBeh", "p_chicken", paramsString, paramsFloat, generatorStats, generatorPassives, "", 60);


        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{10, 12, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{40, 50, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("penguin", "Penguin", "", Equipment.PET, new StatMod[]{},
                "CollectPetBeh", "p_penguin", paramsString, paramsFloat, generatorStats, generatorPassives, "", 100);


        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{11, 13, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{50, 100, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("robot", "Robot", "", Equipment.PET, new StatMod[]{},
                "CollectPetBeh", "p_robot", paramsString, paramsFloat, generatorStats, generatorPassives, "", 110);


        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{13, 15, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{70, 120, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("ghost", "Ghost", "", Equipment.PET, new StatMod[]{},
                "FlyPet", "p_ghost", paramsString, paramsFloat, generatorStats, generatorPassives, "", 140);


        // The demon block puts no HP_REGEN, so the ghost block's HP_REGEN entry stays in the map
        // unless something outside this method removes it. HP and DEFENSE here use 50 instead of
        // 33.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{0, 0, 0}, new float[]{14, 16, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{80, 130, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("demon", "Demon", "", Equipment.PET, new StatMod[]{},
                "FlyPet", "p_demon", paramsString, paramsFloat, generatorStats, generatorPassives, "", 160);


        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{0, 0, 0}, new float[]{15, 17, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{90, 140, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("baloon", "Baloon", "", Equipment.PET, new StatMod[]{},
                "FlyPet", "p_baloon", paramsString, paramsFloat, generatorStats, generatorPassives, "", 170);

        // The last block switches DEFENSE from COMMON to PERCENT, with values {4, 7, 0.1f} in the
        // second array instead of the first. It also adds DAMAGE as a new key.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{18, 19, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{0, 0, 0}, new float[]{4, 7, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{0, 0, 0}, new float[]{2, 3, 0.1f}, QualityStat.PERCENT));

        generatorPassives.put("ps_xp", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1,2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1,2));
        addThing("snitch", "Gold Ball", "", Equipment.PET, new StatMod[]{},
                "FlyPet", "p_snitch", paramsString, paramsFloat, generatorStats, generatorPassives, "", 220);
    }
}
