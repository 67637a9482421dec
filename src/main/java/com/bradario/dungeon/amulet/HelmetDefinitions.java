/*
 * Registers the game's helmet items in an ItemRegistry subclass whenever setStore is called. After
 * the parent's setStore runs, the method fills two inherited maps: upgradeCurves, keyed by
 * StatIds, and perkLevels, keyed by perk-name strings. It then passes both maps to addItem
 * together with the inherited stringStats and floatStats, and repeats this for each helmet. This
 * method never clears or recreates the maps between items. It only puts new entries, and a put on
 * an existing key replaces the old value. So the contents handed to each addItem call depend on
 * the order of the put and addItem calls above it.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

/**
 * Holds no fields of its own: all the state it touches (upgradeCurves, perkLevels, stringStats,
 * floatStats) is inherited from ItemRegistry and is filled inside setStore.
 */
public class HelmetDefinitions extends ItemRegistry {


    @Override
    protected void setStore(ObjectMap<String, Object> object) {
        // The parent's setStore runs before any put or addItem here, so whatever it does with the
        // store is in place before the first helmet is added.
        super.setStore(object);

        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{1, 50, 2}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        // perkLevels is keyed by perk-name strings, and each QualityPassive takes three ints. In
        // every entry in this file the second int is no greater than the third, ranging from the
        // equal pair in (50, 1, 1) here to the wider (50, 4, 8) used for tobi_helmet.
        perkLevels.put("ps_hp", new QualityPassive(50, 1, 1));
        perkLevels.put("ps_defense", new QualityPassive(50, 1, 2));


        // The call passes, in order: the item id, the display name, an empty string, the helmet
        // slot, a fresh empty Stat array, another empty string and an h_-prefixed key. Then come
        // the four inherited collections and a last empty string, and finally a trailing int. That
        // int is 1 here and grows to 220 by drama_helmet. The maps are passed as the same objects
        // each time, so any later put is made on the very map this call received. Whether the item
        // keeps its own copy is up to addItem.
        addItem("simple_helmet", "Simple helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_helmet", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 1);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{1, 10, 1}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{1, 10, 1}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{1, 10, 1}, new float[]{1, 5, 0.1f}, QualityStat.TYPE_ANY));
        addItem("wreath_helmet", "Wreath", "", Equipment.helmetSlot, new Stat[0], "", "h_wreath", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 1);
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 40, new float[]{5, 40, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.gold, new QualityStat(StatIds.gold, 30, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 30, new float[]{2, 10, 0.5f}, new float[]{3, 10, 0.1f}, QualityStat.TYPE_ANY));
        perkLevels.put("ps_hp", new QualityPassive(33, 1, 3));
        perkLevels.put("ps_defense", new QualityPassive(33, 1, 3));
        perkLevels.put("ps_reload", new QualityPassive(33, 1, 3));
        addItem("ancient_helmet", "Ancient helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_ancient", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 5);
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{3, 10, 0.5f}, new float[]{3, 8, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.ammo, new QualityStat(StatIds.ammo, 50, new float[]{2, 5, 0}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 1, 2));
        perkLevels.put("ps_reload", new QualityPassive(33, 1, 2));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(33, 1, 2));
        addItem("army_helmet", "Army helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_armyhelmet", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 10);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{30, 60, 2}, new float[]{3, 8, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 33, new float[]{30, 40, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{3, 15, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_defense", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_hp", new QualityPassive(33, 1, 2));
        perkLevels.put("ps_reload", new QualityPassive(33, 2, 3));
        addItem("celebratecap_helmet", "Celebrate cap", "", Equipment.helmetSlot, new Stat[0], "", "h_celebratecap", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 15);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{50, 80, 2}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{40, 60, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 33, new float[]{10, 25, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_dodge", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_reload", new QualityPassive(33, 2, 3));
        addItem("cap_helmet", "Cap", "", Equipment.helmetSlot, new Stat[0], "", "h_cap", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 20);
        // dove_helmet shares the trailing 20 with cap_helmet. Repeated trailing values are fine in
        // this code, but every item id string in this method is distinct, and a new helmet should
        // keep that.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{60, 90, 2}, new float[]{5, 10, 0.1f}, QualityStat.TYPE_ANY));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{50, 70, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        // jump enters the map here as TYPE_PERCENT, so only the second triple carries values.
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 33, new float[]{0, 0, 0}, new float[]{10, 14, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_gold", new QualityPassive(33, 2, 3));
        addItem("dove_helmet", "Dove", "", Equipment.helmetSlot, new Stat[0], "", "h_dove", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 20);
        // Every curve in this block uses 25 as the second argument. hpRegen is a new key, with a
        // third element of 0.1f where hp and defense use 2.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{200, 250, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 25, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 25, new float[]{5, 20, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 6));
        perkLevels.put("ps_defense", new QualityPassive(50, 1, 3));
        addItem("legion_helmet", "Legion helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_legion",
                stringStats,
                floatStats, upgradeCurves, perkLevels, "", 50);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{50, 100, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 25, new float[]{10, 50, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.headshotDamage, new QualityStat(StatIds.headshotDamage, 25, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 25, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_accuracy", new QualityPassive(50, 2, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50, 2, 4));

        addItem("nose_helmet", "Nose mask", "", Equipment.helmetSlot, new Stat[0], "", "h_nose",
                stringStats,
                floatStats, upgradeCurves, perkLevels, "", 70);
        // These two puts cover only hp and defense. Every other curve key already in the map keeps
        // its last value from an earlier block.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{250, 400, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{150, 250, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 6));
        addItem("pan_helmet", "Pan", "", Equipment.helmetSlot, new Stat[0], "", "h_pan", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 80);
        // This block puts seven curves, each with 15 as the second argument. mpRegen is a new key
        // here, and it shares the {3, 4, 0.2f} triple with hpRegen.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 15, new float[]{400, 500, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 15, new float[]{100, 150, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.hpRegen, new QualityStat(StatIds.hpRegen, 15, new float[]{3, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mpRegen, new QualityStat(StatIds.mpRegen, 15, new float[]{3, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 15, new float[]{300, 400, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 15, new float[]{15, 25, 0.5f}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 15, new float[]{0, 0, 0}, new float[]{20, 25, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_defense", new QualityPassive(50, 4, 8));
        perkLevels.put("ps_dodge", new QualityPassive(50, 4, 7));
        addItem("tobi_helmet", "Good Mask", "", Equipment.helmetSlot, new Stat[0], "", "h_tobi", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 90);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 30, new float[]{500, 600, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 30, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 30, new float[]{350, 500, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_defense", new QualityPassive(50, 5, 8));
        addItem("ny_helmet", "NY hat", "", Equipment.helmetSlot, new Stat[0], "", "h_ny", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 100);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 30, new float[]{600, 700, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 30, new float[]{200, 300, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_defense", new QualityPassive(50, 2, 3));
        addItem("paper_helmet", "Paper Hat", "", Equipment.helmetSlot, new Stat[0], "", "h_papershipt", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 110);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 30, new float[]{700, 750, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.mp, new QualityStat(StatIds.mp, 30, new float[]{300, 350, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(50, 2, 3));
        perkLevels.put("ps_defense", new QualityPassive(50, 2, 3));
        addItem("cilindr_helmet", "Cylinder", "", Equipment.helmetSlot, new Stat[0], "", "h_cilinder", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 120);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{750, 800, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{500, 550, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addItem("horse_helmet", "Horse head", "", Equipment.helmetSlot, new Stat[0], "", "h_horse", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 150);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 25, new float[]{800, 850, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 25, new float[]{510, 560, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.headshotDamage, new QualityStat(StatIds.headshotDamage, 25, new float[]{0, 0, 0}, new float[]{11, 16, 0.1f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 25, new float[]{0, 0, 0}, new float[]{11, 16, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(33, 3, 5));
        addItem("mad_helmet", "Mad mask", "", Equipment.helmetSlot, new Stat[0], "", "h_madness", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 160);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{900, 950, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{520, 570, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.jump, new QualityStat(StatIds.jump, 33, new float[]{0, 0, 0}, new float[]{21, 26, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addItem("patch_helmet", "Patch", "", Equipment.helmetSlot, new Stat[0], "", "h_patch", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 170);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{950, 1000, 3}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{530, 580, 2}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{12, 17, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_reload", new QualityPassive(33, 3, 5));
        addItem("skull_helmet", "Skull mask", "", Equipment.helmetSlot, new Stat[0], "", "h_skull", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 180);
        // This is the only block that uses 5 as the third element of its first triples. Earlier
        // blocks use values from 0 to 3 there.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{1000, 1050, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 50, new float[]{580, 630, 5}, new float[]{0, 0, 0}, QualityStat.TYPE_COMMON));
        perkLevels.put("ps_hp", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(33, 3, 5));
        perkLevels.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addItem("samurai_helmet", "Samurai helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_samurai", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 190);
        // hp and defense switch from TYPE_COMMON to TYPE_PERCENT, so their first triples become
        // all zeros and the values move to the second triple. The sun_helmet block also introduces
        // the ps_cooldown perk key.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 33, new float[]{0, 0, 0}, new float[]{6, 11, 0.2f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 33, new float[]{0, 0, 0}, new float[]{4, 7, 0.2f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.critChance, new QualityStat(StatIds.critChance, 33, new float[]{0, 0, 0}, new float[]{13, 18, 0.1f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_reload", new QualityPassive(33, 4, 5));
        perkLevels.put("ps_cooldown", new QualityPassive(33, 2, 3));
        perkLevels.put("ps_gold", new QualityPassive(33, 2, 3));
        addItem("sun_helmet", "Sun glasses", "", Equipment.helmetSlot, new Stat[0], "", "h_sunglasses", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 200);
        // This block uses 10 as the second argument for both curves, lower than any other block in
        // the method.
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 10, new float[]{0, 0, 0}, new float[]{10, 15, 0.2f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.defense, new QualityStat(StatIds.defense, 10, new float[]{0, 0, 0}, new float[]{5, 8, 0.2f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_hp", new QualityPassive(50, 3, 5));
        perkLevels.put("ps_defense", new QualityPassive(50, 3, 5));
        addItem("swim_helmet", "Swimming hat", "", Equipment.helmetSlot, new Stat[0], "", "h_swimming", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 210);
        upgradeCurves.put(StatIds.hp, new QualityStat(StatIds.hp, 50, new float[]{0, 0, 0}, new float[]{13, 18, 0.2f}, QualityStat.TYPE_PERCENT));
        upgradeCurves.put(StatIds.damage, new QualityStat(StatIds.damage, 50, new float[]{0, 0, 0}, new float[]{6, 11, 0.2f}, QualityStat.TYPE_PERCENT));
        perkLevels.put("ps_critical_dmg", new QualityPassive(50, 3, 6));
        perkLevels.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        addItem("drama_helmet", "Dramatic mask", "", Equipment.helmetSlot, new Stat[0], "", "h_theatre", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 220);


        // No put runs before this call, so work_helmet is handed the upgradeCurves and perkLevels
        // maps exactly as the drama_helmet block and every earlier key left them. Its trailing int
        // is 1, the same value simple_helmet uses.
        addItem("work_helmet", "Work helmet", "", Equipment.helmetSlot, new Stat[0], "", "h_workhelmet", stringStats,
                floatStats, upgradeCurves, perkLevels, "", 1);
    }

}
