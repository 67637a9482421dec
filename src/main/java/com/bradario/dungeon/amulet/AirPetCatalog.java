/*
 * Registers the pet items. Each braced block fills the inherited upgradeCurves and perkLevels maps
 * for one pet, then passes them to addItem. The inherited stringStats and floatStats go with them,
 * along with a pet id, a display name, the pet equipment slot, a behavior name and a p_-prefixed
 * key. Nothing is added until setStore is called with a store, and the base class handles that
 * store first. The same map objects are passed to every addItem call, and the blocks run top to
 * bottom in a fixed order that ends with the snitch.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

public class AirPetCatalog extends ItemRegistry {
    /**
     * Pets are registered as a side effect of receiving the store, so a new instance contributes
     * nothing until setStore runs.
     */
    @Override
    protected void setStore(ObjectMap<String, Object> store) {
        // The base setStore runs before any addItem call in this method, so it has handled the
        // store before the first pet is added.
        super.setStore(store);


        {
            /******************************CATY*************************************************/

            upgradeCurves.put(StatIds.cooldown, new QualityStat(StatIds.cooldown, 33, new float[]{0f, 0f, 0f}, new float[]{-10f, -3f, -0.1f}, QualityStat.TYPE_PERCENT));
            // Percent-type curves keep their values in the second array and leave the first at
            // zero. The cooldown curves here and in the delayer block are the only ones in this
            // catalog with negative values, {-10, -3, -0.1}.
            upgradeCurves.put(StatIds.xp, new QualityStat(StatIds.xp, 33, new float[]{0f, 0f, 0f}, new float[]{3f, 15f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.gold, new QualityStat(StatIds.gold, 33, new float[]{0f, 0f, 0f}, new float[]{4f, 15f, 0.1f}, QualityStat.TYPE_PERCENT));
            // Perk entries are keyed by ps_-prefixed strings, while stat curves use StatIds keys;
            // each caty perk gets the same QualityPassive(33, 1, 3).
            perkLevels.put("ps_cooldown", new QualityPassive(33, 1, 3));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 3));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 3));
            // Every pet passes an empty Stat array and empty strings in the third and
            // second-to-last positions. Between calls only the id, display name, behavior name, p_
            // key, maps and final number differ, and that number rises block by block from 5 here
            // to 220.
            addItem("caty", "Caty", "", Equipment.petSlot, new Stat[0], "CollectPetBeh", "p_caty", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 5);
        }
        {
            /******************************ALIEN*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{8f, 10f, 0.1f}, QualityStat.TYPE_PERCENT));
            // Common-type curves fill the first array instead, for example {1, 3, 0} for hp regen
            // and {30, 40, 2} for defense here.
            upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1f, 3f, 0}, new float[]{0f, 0f, 0}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{30f, 40f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            // CollectPetBeh is shared by the caty, alien, penguin and robot; the time, attack and
            // fly behavior names appear only in later blocks.
            addItem("alien", "Alien", "", Equipment.petSlot, new Stat[0], "CollectPetBeh", "p_alien", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 10);
        }
        {
            /******************************Delayer*************************************************/

            upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 25, new float[]{2f, 5f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            // Every delayer curve uses 25 as the second QualityStat argument, where most blocks
            // use 33 and the demon and baloon use 50.
            upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 25, new float[]{2f, 3f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.accuracy, new QualityStat(StatIds.accuracy, 25, new float[]{0f, 0f, 0f}, new float[]{5f, 10f, 0f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.cooldown, new QualityStat(StatIds.cooldown, 25, new float[]{0f, 0f, 0f}, new float[]{-10f, -3f, -0.1f}, QualityStat.TYPE_PERCENT));
            // These perks take differing QualityPassive arguments, (50, 2, 5) for accuracy and
            // (50, 1, 2) for mp regen, while the other blocks give all their perks the same
            // arguments.
            perkLevels.put("ps_accuracy", new QualityPassive(50, 2, 5));
            perkLevels.put("ps_mp_regen", new QualityPassive(50, 1, 2));
            // Registered under id delayer with display name Time Manager, the only pet given
            // TimePetBeh.
            addItem("delayer", "Time Manager", "", Equipment.petSlot, new Stat[0], "TimePetBeh", "p_delayer", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 40);
        }
        {
            /******************************Chicken*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{8f, 10f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1f, 3f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{30f, 40f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            // The chicken is the only pet given AttackPetBeh.
            addItem("chicken", "Chicken", "", Equipment.petSlot, new Stat[0], "AttackPetBeh", "p_chicken", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 60);
        }
        {
            /******************************Penguin*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{10f, 12f, 0.1f}, QualityStat.TYPE_PERCENT));
            // From the penguin onward the percent hp values grow block by block: the second array
            // goes 10/12, 11/13, 13/15, 14/16, 15/17 and 18/19.
            upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{2f, 3f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{40f, 50f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            addItem("penguin", "Penguin", "", Equipment.petSlot, new Stat[0], "CollectPetBeh", "p_penguin", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 100);
        }
        {
            /******************************Robot*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{11f, 13f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{2f, 3f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{50f, 100f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            addItem("robot", "Robot", "", Equipment.petSlot, new Stat[0], "CollectPetBeh", "p_robot", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 110);
        }
        {
            /******************************GHOST*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{13f, 15f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{2f, 3f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{70f, 120f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            // The ghost, demon, baloon and snitch all use the FlyPet behavior name.
            addItem("ghost", "Ghost", "", Equipment.petSlot, new Stat[0], "FlyPet", "p_ghost", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 140);
        }
        {
            /******************************DEMON*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{0f, 0f, 0f}, new float[]{14f, 16f, 0.1f}, QualityStat.TYPE_PERCENT));
            // The demon and baloon blocks put only hp and defense curves, both with 50 as the
            // second QualityStat argument.
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{80f, 130f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            addItem("demon", "Demon", "", Equipment.petSlot, new Stat[0], "FlyPet", "p_demon", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 160);
        }
        {
            /******************************BALOON*************************************************/

            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{0f, 0f, 0f}, new float[]{15f, 17f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{90f, 140f, 0.1f}, new float[]{0f, 0f, 0f}, QualityStat.TYPE_COMMON));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            addItem("baloon", "Baloon", "", Equipment.petSlot, new Stat[0], "FlyPet", "p_baloon", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 170);
        }
        {
            /******************************SNITCH*************************************************/
            upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0f, 0f, 0f}, new float[]{18f, 19f, 0.1f}, QualityStat.TYPE_PERCENT));
            // The snitch uses a percent defense curve {4, 7, 0.1} instead of a common one. It also
            // adds a percent damage curve, the only damage entry in this catalog.
            upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{0f, 0f, 0f}, new float[]{4f, 7f, 0.1f}, QualityStat.TYPE_PERCENT));
            upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{0f, 0f, 0f}, new float[]{2f, 3f, 0.1f}, QualityStat.TYPE_PERCENT));
            perkLevels.put("ps_xp", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_gold", new QualityPassive(33, 1, 2));
            perkLevels.put("ps_dodge", new QualityPassive(33, 1, 2));
            // Registered under id snitch with display name Gold Ball and the largest final value,
            // 220.
            addItem("snitch", "Gold Ball", "", Equipment.petSlot, new Stat[0], "FlyPet", "p_snitch", stringStats,
                    floatStats, upgradeCurves, perkLevels, "", 220);
        }
    }
}
