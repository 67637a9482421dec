/*
 * Registers the helmet items with the item database. init passes the data map to the superclass,
 * then handles each helmet in a block: it fills the inherited generatorStats and generatorPassives
 * maps and calls addThing with an id, a display name, Equipment.HELMET, a key starting with "h_"
 * and a trailing number. This method only puts into the two maps and never clears them, so at each
 * addThing call a map holds every key set by earlier blocks unless the current block overwrote it.
 * The order of the blocks therefore matters: moving, adding or removing a block changes what every
 * later call receives. paramsString and paramsFloat are passed unchanged to every call.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Declares no fields of its own. The two generator maps and the two params values used below are
 * inherited from ItemDatabase.
 */
public class HelmetDatabase extends ItemDatabase {
    /**
     * Registers every helmet in one straight-line pass with no loop or helper. Each block's puts
     * must stay ahead of its own addThing call so they are in the maps when that call runs.
     */
    @Override
    protected void init(ObjectMap<String, Object> data) {
        // Runs before any put, so whatever the superclass sets up from data is in place first.
        // Nothing below reads data directly, and nothing here clears entries the superclass may
        // have left in the maps.
        super.init(data);
        // The generator maps are shared, so entries set for one item carry over to the following ones
        String idName = "simple_helmet";
        // Each put uses the same EStats value as both the map key and the first QualityStat
        // argument. In every entry in this file, COMMON entries have an all-zero second array,
        // PERCENT entries have an all-zero first array, and ANY entries are non-zero in both. New
        // entries should keep that pairing. In each non-zero triple the first value does not
        // exceed the second, as in {1, 50, 2}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{1, 50, 2}, new float[]{1, 10, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 50, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, QualityStat.PERCENT));
        // In every QualityPassive in this file the second argument never exceeds the third. Here
        // the two are equal at 1.
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 1));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));
        // At this call the stats map holds HP and DAMAGE and the passives map holds ps_hp and
        // ps_defense, plus anything super.init left behind. Every item passes an empty StatMod
        // array and empty strings as its third, sixth and twelfth arguments.
        addThing(idName, "Simple helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_helmet", paramsString, paramsFloat, generatorStats, generatorPassives, "", 1);

        idName = "wreath_helmet";
        // ObjectMap.put overwrites an existing key, so this replaces the simple_helmet HP entry.
        // DAMAGE is not put again here, so the call below sees four stat keys: HP, MP and DEFENSE
        // from this block, and the PERCENT DAMAGE entry from simple_helmet.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{1, 10, 1}, new float[]{1, 10, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 33, new float[]{1, 10, 1}, new float[]{1, 5, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{1, 10, 1}, new float[]{1, 5, 0.1f}, QualityStat.ANY));
        // No passives are put in this block, so this call receives simple_helmet's ps_hp (50, 1,
        // 1) and ps_defense (50, 1, 2).
        addThing(idName, "Wreath", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_wreath", paramsString, paramsFloat, generatorStats, generatorPassives, "", 1);

        idName = "ancient_helmet";
        // Replaces the ANY DEFENSE entry from wreath_helmet with a COMMON one, {5, 40, 2} with a
        // zero second array.
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 40, new float[]{5, 40, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.GOLD, new QualityStat(EStats.GOLD, 30, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, QualityStat.PERCENT));
        // Overwrites simple_helmet's PERCENT DAMAGE with an ANY entry, and GOLD above is a new
        // key. That makes five stat keys, with HP and MP still holding wreath_helmet's values.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 30, new float[]{2, 10, 0.5f}, new float[]{3, 10, 0.1f}, QualityStat.ANY));
        // ps_hp and ps_defense replace simple_helmet's values, and ps_reload is a new key. All
        // three share (33, 1, 3).
        generatorPassives.put("ps_hp", new QualityPassive(33, 1, 3));
        generatorPassives.put("ps_defense", new QualityPassive(33, 1, 3));
        generatorPassives.put("ps_reload", new QualityPassive(33, 1, 3));
        // The trailing number rises or stays level from block to block, from 1 up to 220. The one
        // exception is work_helmet at the end, which passes 1.
        addThing(idName, "Ancient helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_ancient", paramsString, paramsFloat, generatorStats, generatorPassives, "", 5);

        idName = "army_helmet";
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 50, new float[]{3, 10, 0.5f}, new float[]{3, 8, 0.1f}, QualityStat.ANY));
        // {2, 5, 0} is the only non-zero triple in the file whose third value is 0.
        generatorStats.put(EStats.AMMO, new QualityStat(EStats.AMMO, 50, new float[]{2, 5, 0}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // ps_critical_dmg and ps_headshot_dmg are new keys, and ps_reload is overwritten with (33,
        // 1, 2). ps_hp and ps_defense keep ancient_helmet's (33, 1, 3), so this call sees five
        // passive keys.
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 1, 2));
        generatorPassives.put("ps_reload", new QualityPassive(33, 1, 2));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(33, 1, 2));
        // Six stat keys reach this call: HP and MP from wreath_helmet, DEFENSE and GOLD from
        // ancient_helmet, and DAMAGE and AMMO from this block.
        addThing(idName, "Army helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_armyhelmet", paramsString, paramsFloat, generatorStats, generatorPassives, "", 10);

        idName = "celebratecap_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{30, 60, 2}, new float[]{3, 8, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 33, new float[]{30, 40, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{3, 15, 0.5f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // ps_defense, ps_hp and ps_reload are overwritten. ps_critical_dmg and ps_headshot_dmg
        // carry over from army_helmet.
        generatorPassives.put("ps_defense", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_hp", new QualityPassive(33, 1, 2));
        generatorPassives.put("ps_reload", new QualityPassive(33, 2, 3));
        // GOLD from ancient_helmet and AMMO from army_helmet are still in the stats map for this
        // call, alongside the three entries just put.
        addThing(idName, "Celebrate cap", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_celebratecap", paramsString, paramsFloat, generatorStats, generatorPassives, "", 15);

        idName = "cap_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{50, 80, 2}, new float[]{5, 10, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{40, 60, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{10, 25, 0.5f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // ps_dodge is a new key, so the passives map grows to six keys. ps_critical_dmg and
        // ps_reload are overwritten.
        generatorPassives.put("ps_dodge", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_reload", new QualityPassive(33, 2, 3));
        addThing(idName, "Cap", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_cap", paramsString, paramsFloat, generatorStats, generatorPassives, "", 20);

        idName = "dove_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{60, 90, 2}, new float[]{5, 10, 0.1f}, QualityStat.ANY));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{50, 70, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // DODGE enters the stats map here for the first time, as a PERCENT entry, bringing it to
        // seven keys.
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0, 0, 0}, new float[]{10, 14, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        // ps_gold is a new key, bringing the passives map to seven keys. ps_reload,
        // ps_critical_dmg, ps_headshot_dmg and ps_dodge keep earlier values.
        generatorPassives.put("ps_gold", new QualityPassive(33, 2, 3));
        addThing(idName, "Dove", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_dove", paramsString, paramsFloat, generatorStats, generatorPassives, "", 20);

        idName = "legion_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 25, new float[]{200, 250, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // HP_REGEN is a new key, making eight stat keys.
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 25, new float[]{2, 3, 0.1f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 25, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 25, new float[]{5, 20, 0.5f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 6));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 3));
        // Only HP, HP_REGEN, DEFENSE and DAMAGE come from this block. MP comes from
        // celebratecap_helmet, GOLD from ancient_helmet, AMMO from army_helmet and DODGE from
        // dove_helmet. Of the seven passive keys only ps_hp and ps_defense change.
        addThing(idName, "Legion helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_legion", paramsString, paramsFloat, generatorStats, generatorPassives, "", 50);

        idName = "nose_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 25, new float[]{50, 100, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 25, new float[]{10, 50, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // HEADSHOT_DAMAGE and CRIT_CHANCE are new keys, making ten, and both use PERCENT with zero
        // first arrays.
        generatorStats.put(EStats.HEADSHOT_DAMAGE, new QualityStat(EStats.HEADSHOT_DAMAGE, 25, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 25, new float[]{0, 0, 0}, new float[]{10, 15, 0.1f}, QualityStat.PERCENT));
        // ps_accuracy is a new key, making eight passive keys. It is put only in this block, so
        // every later call receives this value.
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 2, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 2, 4));
        addThing(idName, "Nose mask", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_nose", paramsString, paramsFloat, generatorStats, generatorPassives, "", 70);

        idName = "pan_helmet";
        // Only HP and DEFENSE change here. The other eight stat keys keep earlier values, for
        // example MP from nose_helmet and DAMAGE from legion_helmet.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{250, 400, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{150, 250, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 6));
        addThing(idName, "Pan", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_pan", paramsString, paramsFloat, generatorStats, generatorPassives, "", 80);

        idName = "tobi_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 15, new float[]{400, 500, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 15, new float[]{100, 150, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 15, new float[]{3, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // MP_REGEN is the eleventh and last new stat key. From this block on the stats map holds
        // eleven keys, and later blocks only overwrite them.
        generatorStats.put(EStats.MP_REGEN, new QualityStat(EStats.MP_REGEN, 15, new float[]{3, 4, 0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 15, new float[]{300, 400, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 15, new float[]{15, 25, 0.5f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // This block puts seven of the eleven stat keys, each with 15 as its int argument.
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 15, new float[]{0, 0, 0}, new float[]{20, 25, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 8));
        generatorPassives.put("ps_dodge", new QualityPassive(50, 4, 7));
        // Of the passives, only ps_defense and ps_dodge change here. ps_dodge is not put again
        // after this block.
        addThing(idName, "Good Mask", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_tobi", paramsString, paramsFloat, generatorStats, generatorPassives, "", 90);

        idName = "ny_helmet";
        // The following blocks overwrite only HP, MP and DEFENSE until mad_helmet. DAMAGE keeps
        // tobi_helmet's COMMON {15, 25, 0.5f} until dramatic mask replaces it.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 30, new float[]{500, 600, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 30, new float[]{150, 200, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 30, new float[]{350, 500, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 5, 8));
        addThing(idName, "NY hat", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_ny", paramsString, paramsFloat, generatorStats, generatorPassives, "", 100);

        idName = "paper_helmet";
        // This block puts only HP and MP, so DEFENSE at this call is still ny_helmet's {350, 500,
        // 2}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 30, new float[]{600, 700, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 30, new float[]{200, 300, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 2, 3));
        addThing(idName, "Paper Hat", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_papershipt", paramsString, paramsFloat, generatorStats, generatorPassives, "", 110);

        idName = "cilindr_helmet";
        // This is the last block that puts MP. Every later call receives this {300, 350, 2} entry.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 30, new float[]{700, 750, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 30, new float[]{300, 350, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 2, 3));
        addThing(idName, "Cylinder", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_cilinder", paramsString, paramsFloat, generatorStats, generatorPassives, "", 120);

        idName = "horse_helmet";
        // ps_critical_dmg is overwritten below after having held nose_helmet's (50, 2, 4).
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{750, 800, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{500, 550, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addThing(idName, "Horse head", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_horse", paramsString, paramsFloat, generatorStats, generatorPassives, "", 150);

        idName = "mad_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 25, new float[]{800, 850, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 25, new float[]{510, 560, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // This is the last HEADSHOT_DAMAGE entry. It stays in the map for every later call.
        generatorStats.put(EStats.HEADSHOT_DAMAGE, new QualityStat(EStats.HEADSHOT_DAMAGE, 25, new float[]{0, 0, 0}, new float[]{11, 16, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 25, new float[]{0, 0, 0}, new float[]{11, 16, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(33, 3, 5));
        addThing(idName, "Mad mask", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_madness", paramsString, paramsFloat, generatorStats, generatorPassives, "", 160);

        idName = "patch_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{900, 950, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{520, 570, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // This is the last DODGE entry, overwriting tobi_helmet's {20, 25, 0.1f} PERCENT values.
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0, 0, 0}, new float[]{21, 26, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addThing(idName, "Patch", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_patch", paramsString, paramsFloat, generatorStats, generatorPassives, "", 170);

        idName = "skull_helmet";
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{950, 1000, 3}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{530, 580, 2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // CRIT_CHANCE is overwritten here and again in sun_helmet.
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{12, 17, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(33, 3, 5));
        addThing(idName, "Skull mask", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_skull", paramsString, paramsFloat, generatorStats, generatorPassives, "", 180);

        idName = "samurai_helmet";
        // Both stats use 5 as the third value of their first array. In every other COMMON HP or
        // DEFENSE entry that value is 2 or 3.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{1000, 1050, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{580, 630, 5}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 3, 5));
        addThing(idName, "Samurai helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_samurai", paramsString, paramsFloat, generatorStats, generatorPassives, "", 190);

        idName = "sun_helmet";
        // HP and DEFENSE switch to PERCENT entries here, replacing samurai_helmet's COMMON ones.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0, 0, 0}, new float[]{6, 11, 0.2f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{0, 0, 0}, new float[]{4, 7, 0.2f}, QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 33, new float[]{0, 0, 0}, new float[]{13, 18, 0.1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_reload", new QualityPassive(33, 4, 5));
        // ps_cooldown is a new key, bringing the passives map to its final nine keys. ps_gold
        // overwrites dove_helmet's value.
        generatorPassives.put("ps_cooldown", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_gold", new QualityPassive(33, 2, 3));
        addThing(idName, "Sun glasses", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_sunglasses", paramsString, paramsFloat, generatorStats, generatorPassives, "", 200);

        idName = "swim_helmet";
        // At this block's call, DAMAGE is still tobi_helmet's COMMON entry and CRIT_CHANCE is
        // sun_helmet's, because neither is put again before here.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 10, new float[]{0, 0, 0}, new float[]{10, 15, 0.2f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 10, new float[]{0, 0, 0}, new float[]{5, 8, 0.2f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 5));
        addThing(idName, "Swimming hat", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_swimming", paramsString, paramsFloat, generatorStats, generatorPassives, "", 210);

        idName = "drama_helmet";
        // HP and DAMAGE become the last values put for those keys, and ps_critical_dmg and
        // ps_headshot_dmg below are the last puts for theirs.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{0, 0, 0}, new float[]{13, 18, 0.2f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 50, new float[]{0, 0, 0}, new float[]{6, 11, 0.2f}, QualityStat.PERCENT));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 3, 6));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(50, 2, 3));
        addThing(idName, "Dramatic mask", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_theatre", paramsString, paramsFloat, generatorStats, generatorPassives, "", 220);

        // This block puts nothing into either map, so its call receives the final state of both
        // maps. There are eleven stat keys with their last values: for example HP and DAMAGE from
        // drama_helmet, MP from cilindr_helmet, DEFENSE from swim_helmet and DODGE from
        // patch_helmet. There are nine passive keys: for example ps_reload from sun_helmet and
        // ps_accuracy from nose_helmet. Any block moved after drama_helmet changes what this call
        // receives.
        idName = "work_helmet";
        addThing(idName, "Work helmet", "", Equipment.HELMET,
                new StatMod[]{}, "", "h_workhelmet", paramsString, paramsFloat, generatorStats, generatorPassives, "", 1);
    }
}
