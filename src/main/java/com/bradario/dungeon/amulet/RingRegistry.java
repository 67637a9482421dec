/*
 * Registers the ring-slot items by overriding setStore. The inherited setup runs on the incoming
 * data first. Each ring block then fills the inherited upgradeCurves map (keyed by StatIds) with
 * QualityStat entries and the perkLevels map (keyed by passive names) with QualityPassive entries,
 * and passes both maps to addItem along with the ring's id, display name, r_ name and a final
 * integer. Both maps are shared fields that every block writes into in turn, and this method never
 * removes a key. So each addItem call receives whatever the maps hold at that moment, including
 * keys put by earlier blocks, which makes the order of the blocks significant.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

/**
 * Declares no fields of its own; upgradeCurves, perkLevels, stringStats and floatStats are not
 * declared or imported here, so they come from ItemRegistry, and this class only writes the first
 * two.
 */
public class RingRegistry extends ItemRegistry {


    /**
     * The data argument is used only by the super call; every ring, with its stats and perks, is
     * hard-coded below, so adding a ring means adding a block here.
     */
    @Override
    protected void setStore(ObjectMap<String, Object> data) {
        // Runs before any ring is added, so anything the base call sets up or registers comes
        // before these entries.
        super.setStore(data);

        //wedlock ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{1, 10, 1}, new float[]{3, 10, 0.1f}, QualityStat.TYPE_ANY));
        // TYPE_ANY entries fill both three-float arrays; across this file TYPE_COMMON entries keep
        // the second array all zeros and TYPE_PERCENT entries keep the first all zeros, a pattern
        // new entries can follow to match the rest.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{1, 5, 1}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{1, 10, 1}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));
        // The tenth and eleventh arguments, here and on every later call, are the shared
        // upgradeCurves and perkLevels maps. The wedlock block puts no perk entries, so perkLevels
        // is passed as it stands after the super call.
        addItem("wedlock_ring", "Wedlock ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_wedlock", stringStats, floatStats, upgradeCurves, perkLevels,"",1);

        //simple ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{5, 100, 2}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        // Because ObjectMap.put replaces the value for an existing key, the hp put just above
        // overwrote the wedlock hp entry (33, {1, 10, 1}) with (50, {5, 100, 2}); the same happens
        // to mp and defense here.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 30, new float[]{10, 50, 2}, new float[]{3, 10, 0.1f}, QualityStat.TYPE_ANY));
        // A TYPE_COMMON entry, so only the first array carries values and the second is {0, 0, 0}.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 20, new float[]{3, 30, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // In every QualityPassive built in this file, the second argument is below the third, for
        // example 1 and 2 here.
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 2));
        perkLevels.put("ps_hp_regen", new QualityPassive(50, 1, 2));
        // The final integer rises block by block from 1 through 5, 10, 15 and up to 210 for the
        // gum ring.
        addItem("simple_ring", "Simple ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_simple", stringStats, floatStats, upgradeCurves, perkLevels,"",5);


        //bear ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{8, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        // The bear block puts no StatIds.mp key, so the mp entry last put by the simple ring, (30,
        // {10, 50, 2}, TYPE_ANY), is still in upgradeCurves when this block's addItem runs.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{40, 60, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{3, 10, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 2, 3));
        // ps_mp_regen is new in this block, while ps_hp and ps_hp_regen replace the values the
        // simple ring put under those keys.
        perkLevels.put("ps_mp_regen", new QualityPassive(33, 1, 3));
        perkLevels.put("ps_hp_regen", new QualityPassive(33, 1, 2));
        addItem("bear_ring", "Bear bracelet", "", Equipment.ringSlot, new Stat[]{}, "", "r_bear", stringStats, floatStats, upgradeCurves, perkLevels,"",10);


        //alien ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{8, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        // The first hpRegen entry; its third float is 0, while most first arrays in this file use
        // a positive third value.
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{30, 40, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_defense", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_hp_regen", new QualityPassive(33, 2, 3));
        addItem("alien_ring", "Alien bracelet", "", Equipment.ringSlot, new Stat[]{}, "", "r_alien", stringStats, floatStats, upgradeCurves, perkLevels,"",15);


        //color ring
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 50, new float[]{20, 50, 0.5f}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_ANY));
        // mpRegen follows the same TYPE_COMMON layout as hpRegen, with the range in the first
        // array.
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 50, new float[]{1, 3, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_mp_regen", new QualityPassive(50, 1, 2));
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 2));
        addItem("color_ring", "Color ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_color", stringStats, floatStats, upgradeCurves, perkLevels,"",20);

        //death ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{-300, -200, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // The hp entry on the previous line uses a negative range, {-300, -200, 5}. Its first
        // value is still below its second, as holds for every first and second value in this file.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{0, 0, 0}, new float[]{15, 25, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_accuracy", new QualityPassive(50, 1, 3));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50, 2, 3));
        addItem("death_ring", "Death ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_deathrider", stringStats, floatStats, upgradeCurves, perkLevels,"",50);

        //eye ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{300, 400, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{50, 60, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // Accuracy appears only here, as a TYPE_PERCENT entry whose range sits in the second
        // array, {15, 30, 0.1f}.
        upgradeCurves.put(StatIds.accuracy, new QualityStat(StatIds.accuracy, 33, new float[]{0, 0, 0}, new float[]{15, 30, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_reload", new QualityPassive(50, 2, 4));
        perkLevels.put("ps_hp_regen", new QualityPassive(50, 3, 5));
        addItem("eye_ring", "Eye ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_eye", stringStats, floatStats, upgradeCurves, perkLevels,"",60);


        //leaf ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{50, 100, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 50, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 6));
        perkLevels.put("ps_hp_regen", new QualityPassive(50, 2, 4));
        addItem("leaf_ring", "Leaf ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_leaf", stringStats, floatStats, upgradeCurves, perkLevels,"",70);


        //princess ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 15, new float[]{150, 250, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // The second QualityStat argument is 15 on all seven princess entries, against 20, 30, 33
        // or 50 on the other rings' entries.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 15, new float[]{50, 100, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 15, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 15, new float[]{3, 4, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 15, new float[]{4, 5, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 15, new float[]{4, 5, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // Dodge first appears here as TYPE_PERCENT; the ghost and green blocks put it again with
        // their own ranges.
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 15, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(25, 3, 4));
        perkLevels.put("ps_defense", new QualityPassive(25, 3, 4));
        perkLevels.put("ps_hp_regen", new QualityPassive(25, 3, 4));
        perkLevels.put("ps_mp_regen", new QualityPassive(25, 3, 4));
        // The four passives put above all use (25, 3, 4).
        addItem("princess_ring", "Princess ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_princessgum", stringStats, floatStats, upgradeCurves, perkLevels,"",80);

        //rainbow ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{200, 250, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // This block mixes a second argument of 50 on hp and hpRegen with 15 on mp and mpRegen.
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 15, new float[]{70, 120, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 50, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 15, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        addItem("rainbow_ring", "Rainbow ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_rainbow", stringStats, floatStats, upgradeCurves, perkLevels,"",120);

        //wedding ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{300, 350, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 15, new float[]{80, 130, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(33, 4, 6));
        addItem("wedding_ring", "Wedding ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_wedding", stringStats, floatStats, upgradeCurves, perkLevels,"",130);

        //plastic ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{350, 400, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 15, new float[]{90, 140, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 4, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 4, 6));
        addItem("plastic_ring", "Plastic ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_plastic", stringStats, floatStats, upgradeCurves, perkLevels,"",140);

        //spine ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{360, 410, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{100, 150, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // From here the third value in the first arrays is 5, where most earlier blocks used 2.
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{100, 150, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(33, 4, 6));
        perkLevels.put("ps_reload", new QualityPassive(33, 2, 3));
        addItem("spine_ring", "Spine bone", "", Equipment.ringSlot, new Stat[]{}, "", "r_spinebone", stringStats, floatStats, upgradeCurves, perkLevels,"",150);

        //watches ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 20, new float[]{370, 420, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 20, new float[]{110, 160, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 20, new float[]{110, 160, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // moveSpeed and jump replace the princess values {4, 5, 0.1f} with {5, 6, 0.1f}.
        upgradeCurves.put(StatIds.moveSpeed, new QualityStat(StatIds.moveSpeed, 20, new float[]{5, 6, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 20, new float[]{5, 6, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(33, 4, 6));
        perkLevels.put("ps_hp_regen", new QualityPassive(33, 1, 2));
        addItem("watches_ring", "Watches", "", Equipment.ringSlot, new Stat[]{}, "", "r_watches", stringStats, floatStats, upgradeCurves, perkLevels,"",180);

        //ghost ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{0, 0, 0}, new float[]{9, 11, 0.1f}, QualityStat.TYPE_PERCENT));
        // The ghost block switches hp and damage to TYPE_PERCENT, so their first arrays are {0, 0,
        // 0} and the ranges sit in the second arrays.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{0, 0, 0}, new float[]{1, 2, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{10, 20, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 6));
        addItem("ghost_ring", "Ghost ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_ghost", stringStats, floatStats, upgradeCurves, perkLevels,"",190);

        //green ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{10, 12, 0.1f}, QualityStat.TYPE_PERCENT));
        // Same three keys as the ghost block, but with higher ranges, for example hp {10, 12}
        // against {9, 11}.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{0, 0, 0}, new float[]{2, 3, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.dodge, new QualityStat(StatIds.dodge, 33, new float[]{0, 0, 0}, new float[]{10, 25, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 6));
        addItem("green_ring", "Green ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_greenlight", stringStats, floatStats, upgradeCurves, perkLevels,"",200);

        //gum ring
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{-13, -12, 0.1f}, QualityStat.TYPE_PERCENT));
        // The gum hp entry above uses a negative percent range, {-13, -12, 0.1f}; its first value
        // is still below its second.
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{0, 0, 0}, new float[]{16, 26, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 4, 6));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 6));
        // After this call, the step and stone rings are added with no puts of their own and a
        // final integer of 1. They therefore receive upgradeCurves and perkLevels exactly as the
        // gum block and its predecessors left them.
        addItem("gum_ring", "Gum ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_gum", stringStats, floatStats, upgradeCurves, perkLevels,"",210);

        //step ring
        addItem("step_ring", "Step bracelet", "", Equipment.ringSlot, new Stat[]{}, "", "r_stepmere", stringStats, floatStats, upgradeCurves, perkLevels,"",1);

        //stone ring
        addItem("stone_ring", "Stone ring", "", Equipment.ringSlot, new Stat[]{}, "", "r_stone", stringStats, floatStats, upgradeCurves, perkLevels,"",1);

    }
}
