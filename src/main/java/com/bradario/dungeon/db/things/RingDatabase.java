/*
 * Registers every ring item by calling addThing once per ring, passing its id, display name,
 * Equipment.RING, an r_ key and a level. Before each call it puts QualityStat and QualityPassive
 * entries into the inherited generatorStats and generatorPassives maps and hands those same maps
 * to addThing. This method never removes entries, so each put replaces only its own key, and the
 * other keys keep whatever earlier blocks put, unless addThing itself changes the maps. The order
 * of the blocks therefore matters: moving or deleting one changes what every later ring is passed.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Only init is overridden; the generator maps, paramsString, paramsFloat and addThing all come
 * from ItemDatabase.
 */
public class RingDatabase extends ItemDatabase {

    @Override
    protected void init(ObjectMap<String, Object> stringObjectMap) {
        // The parent's init runs before any put below, so every entry this method adds goes on top
        // of whatever that call leaves in the inherited maps.
        super.init(stringObjectMap);
        // level is reassigned before each block and passed as addThing's last argument; the first
        // ring uses 1.
        int level = 1;

        //wedlock_ring - 1
        int chance = 33;
        // Each QualityStat repeats the map key as its first argument, then takes an int, two
        // three-element float arrays and a type constant. In this method ANY entries fill both
        // arrays, COMMON entries leave the second array all zeros, and PERCENT entries leave the
        // first array all zeros.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, chance, new float[]{1f, 10f, 1f}, new float[]{3f, 10f, .1f}, QualityStat.ANY));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, chance, new float[]{1f, 5f, 1f}, new float[]{5f, 10f, .1f}, QualityStat.ANY));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, chance, new float[]{1f, 10f, 1f}, new float[]{1f, 5f, .1f}, QualityStat.ANY));
        // The three empty strings and the empty StatMod array are the same for every ring here;
        // only the id, name, r_ key and level differ between calls.
        addThing("wedlock_ring", "Wedlock ring", "", Equipment.RING, new StatMod[]{}, "", "r_wedlock",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // From here on, each ring sets level, overwrites chosen keys, then calls addThing. Worked
        // example: the level 10 block puts HP, DEFENSE and DAMAGE but not MP, so bear_ring is
        // passed the MP entry put in this block, (30, {10, 50, 2}, {3, 10, .1}, ANY).
        level = 5;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{5f, 100f, 2f}, new float[]{1f, 10f, .1f}, QualityStat.ANY));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 30, new float[]{10f, 50f, 2f}, new float[]{3f, 10f, .1f}, QualityStat.ANY));
        // This replaces the ANY DEFENSE entry from the first block with a COMMON one whose second
        // array is zeroed.
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 20, new float[]{3f, 30f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        // These are the first passive puts in this method, so wedlock_ring was passed
        // generatorPassives holding only what the parent's init left there.
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_hp_regen", new QualityPassive(50, 1, 2));

        //simple_ring - 5
        addThing("simple_ring", "Simple ring", "", Equipment.RING, new StatMod[]{}, "", "r_simple",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // DAMAGE enters the stat map here, so later rings that do not re-put it are passed this
        // entry.
        level = 10;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0f, 0f, 0f}, new float[]{8f, 10f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{40f, 60f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{3f, 10f, .5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_mp_regen", new QualityPassive(33, 1, 3));
        generatorPassives.put("ps_hp_regen", new QualityPassive(33, 1, 2));

        //bear_ring - 10
        addThing("bear_ring", "Bear bracelet", "", Equipment.RING, new StatMod[]{}, "", "r_bear",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // HP_REGEN is new here; MP from the level 5 block and DAMAGE from level 10 are still in
        // the map, and ps_mp_regen from level 10 sits beside the three passives put here.
        level = 15;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0f, 0f, 0f}, new float[]{8f, 10f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 33, new float[]{1f, 3f, 0f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{30f, 40f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_defense", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_hp_regen", new QualityPassive(33, 2, 3));

        //alien_ring - 15
        addThing("alien_ring", "Alien bracelet", "", Equipment.RING, new StatMod[]{}, "", "r_alien",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // Only MP and MP_REGEN are put, so color_ring is also passed HP, HP_REGEN and DEFENSE from
        // the level 15 block and DAMAGE from level 10.
        level = 20;
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 50, new float[]{20f, 50f, .5f}, new float[]{5f, 10f, .1f}, QualityStat.ANY));
        generatorStats.put(EStats.MP_REGEN, new QualityStat(EStats.MP_REGEN, 50, new float[]{1f, 3f, 0f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_mp_regen", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 2));

        //color_ring - 20
        addThing("color_ring", "Color ring", "", Equipment.RING, new StatMod[]{}, "", "r_color",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        level = 50;
        // Both bounds of this HP array are negative, {-300, -200, 5}, the only COMMON entry in
        // this method with negative values, and it replaces the PERCENT HP put at level 15.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{-300f, -200f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 50, new float[]{0f, 0f, 0f}, new float[]{15f, 25f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 1, 3));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(50, 2, 3));

        //death_ring - 50
        addThing("death_ring", "Death ring", "", Equipment.RING, new StatMod[]{}, "", "r_deathrider",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // ACCURACY and ps_reload are put for the first time; ps_accuracy and ps_critical_dmg from
        // the level 50 block stay in the passive map.
        level = 60;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{300f, 400f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 33, new float[]{50f, 60f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.ACCURACY, new QualityStat(EStats.ACCURACY, 33, new float[]{0f, 0f, 0f}, new float[]{15f, 30f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_reload", new QualityPassive(50, 2, 4));
        generatorPassives.put("ps_hp_regen", new QualityPassive(50, 3, 5));

        //eye_ring - 60
        addThing("eye_ring", "Eye ring", "", Equipment.RING, new StatMod[]{}, "", "r_eye",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        level = 70;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{50f, 100f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 50, new float[]{2f, 3f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 6));
        generatorPassives.put("ps_hp_regen", new QualityPassive(50, 2, 4));

        //leaf_ring - 70
        addThing("leaf_ring", "Leaf ring", "", Equipment.RING, new StatMod[]{}, "", "r_leaf",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);


        // This block puts seven stats, each with 15 as its second argument, and four passives,
        // each with 25. MOVE_SPEED, JUMP and DODGE first enter the map here, so later blocks that
        // skip them pass these entries on.
        level = 80;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 15, new float[]{150f, 250f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 15, new float[]{50f, 100f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 15, new float[]{2f, 3f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP_REGEN, new QualityStat(EStats.MP_REGEN, 15, new float[]{3f, 4f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED, new QualityStat(EStats.MOVE_SPEED, 15, new float[]{4f, 5f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 15, new float[]{4f, 5f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 15, new float[]{0f, 0f, 0f}, new float[]{10f, 15f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 4));
        generatorPassives.put("ps_hp_regen", new QualityPassive(25, 3, 4));
        generatorPassives.put("ps_mp_regen", new QualityPassive(25, 3, 4));

        //princess_ring - 80
        addThing("princess_ring", "Princess ring", "", Equipment.RING, new StatMod[]{}, "", "r_princessgum",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // HP and HP_REGEN take 50 and MP and MP_REGEN take 15, replacing the princess entries for
        // those keys; MOVE_SPEED, JUMP and DODGE are left as the princess block put them.
        level = 120;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{200f, 250f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 15, new float[]{70f, 120f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN, new QualityStat(EStats.HP_REGEN, 50, new float[]{2f, 3f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP_REGEN, new QualityStat(EStats.MP_REGEN, 15, new float[]{2f, 3f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 3, 5));

        //rainbow_ring - 120
        addThing("rainbow_ring", "Rainbow ring", "", Equipment.RING, new StatMod[]{}, "", "r_rainbow",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // Only HP, MP, ps_hp and ps_defense change; the regen stats and the other keys are as
        // rainbow_ring left them.
        level = 130;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{300f, 350f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 15, new float[]{80f, 130f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(33, 4, 6));

        //wedding_ring - 130
        addThing("wedding_ring", "Wedding ring", "", Equipment.RING, new StatMod[]{}, "", "r_wedding",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // Same four keys as the wedding block, with the HP and MP arrays moved up and ps_hp's last
        // argument lowered from 6 to 5.
        level = 140;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{350f, 400f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 15, new float[]{90f, 140f, 2f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 4, 5));
        generatorPassives.put("ps_defense", new QualityPassive(33, 4, 6));

        //plastic_ring - 140
        addThing("plastic_ring", "Plastic ring", "", Equipment.RING, new StatMod[]{}, "", "r_plastic",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // The third array element for HP, MP and DEFENSE is 5 here, against 2 in the blocks
        // before. ps_reload is re-put as (33, 2, 3), replacing the (50, 2, 4) from level 60.
        level = 150;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{360f, 410f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 33, new float[]{100f, 150f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{100f, 150f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(33, 4, 6));
        generatorPassives.put("ps_reload", new QualityPassive(33, 2, 3));

        //spine_ring - 150
        addThing("spine_ring", "Spine bone", "", Equipment.RING, new StatMod[]{}, "", "r_spinebone",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // MOVE_SPEED and JUMP are re-put with {5, 6, .1} in place of princess_ring's {4, 5, .1},
        // and ps_hp_regen becomes (33, 1, 2).
        level = 180;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 20, new float[]{370f, 420f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 20, new float[]{110f, 160f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 20, new float[]{110f, 160f, 5f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED, new QualityStat(EStats.MOVE_SPEED, 20, new float[]{5f, 6f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 20, new float[]{5f, 6f, .1f}, new float[]{0f, 0f, 0f}, QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(33, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(33, 4, 6));
        generatorPassives.put("ps_hp_regen", new QualityPassive(33, 1, 2));

        //watches_ring - 180
        addThing("watches_ring", "Watches", "", Equipment.RING, new StatMod[]{}, "", "r_watches",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // HP switches back to a PERCENT entry with a zeroed first array, replacing the COMMON HP
        // from the level 180 block; DAMAGE and DODGE are re-put as PERCENT too.
        level = 190;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{0f, 0f, 0f}, new float[]{9f, 11f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 50, new float[]{0f, 0f, 0f}, new float[]{1f, 2f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0f, 0f, 0f}, new float[]{10f, 20f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 6));

        //ghost_ring - 190
        addThing("ghost_ring", "Ghost ring", "", Equipment.RING, new StatMod[]{}, "", "r_ghost",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // Same keys as the ghost block, with the second arrays moved up; for example, HP goes from
        // {9, 11, .1} to {10, 12, .1}.
        level = 200;
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0f, 0f, 0f}, new float[]{10f, 12f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{0f, 0f, 0f}, new float[]{2f, 3f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0f, 0f, 0f}, new float[]{10f, 25f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 6));

        //green_ring - 200
        addThing("green_ring", "Green ring", "", Equipment.RING, new StatMod[]{}, "", "r_greenlight",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        level = 210;
        // HP's second array is negative, {-13, -12, .1}, the only negative PERCENT values in this
        // method, set beside DAMAGE's {16, 26, .1}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{0f, 0f, 0f}, new float[]{-13f, -12f, .1f}, QualityStat.PERCENT));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{0f, 0f, 0f}, new float[]{16f, 26f, .1f}, QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 4, 6));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 6));

        //gum_ring - 210
        addThing("gum_ring", "Gum ring", "", Equipment.RING, new StatMod[]{}, "", "r_gum",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", level);

        // step_ring and stone_ring put nothing new and pass a literal 1 instead of level, so both
        // are passed the maps as the gum_ring block left them.
        addThing("step_ring", "Step bracelet", "", Equipment.RING, new StatMod[]{}, "", "r_stepmere",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", 1);
        addThing("stone_ring", "Stone ring", "", Equipment.RING, new StatMod[]{}, "", "r_stone",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", 1);
    }
}
