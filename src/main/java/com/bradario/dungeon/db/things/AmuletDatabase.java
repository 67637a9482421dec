/*
 * Registers the amulet items by filling the inherited generatorStats and generatorPassives maps
 * with QualityStat and QualityPassive entries, then passing both maps to addThing, one block per
 * amulet. init first runs the parent's init, then runs the blocks in a fixed order. Within a
 * block, every put must come before that block's addThing call, because the maps are handed over
 * as they stand at that call. Both maps are shared by all blocks and this method never clears
 * them. A key put for one amulet therefore stays in the map for later blocks unless it is put
 * again or removed outside this method.
 */
package com.bradario.dungeon.db.things;

import static com.bradario.dungeon.test.model.EStats.*;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Declares no fields of its own; all the state it touches (generatorStats, generatorPassives,
 * paramsString, paramsFloat) is inherited from ItemDatabase.
 */
public class AmuletDatabase extends ItemDatabase {

    @Override
    protected void init(ObjectMap<String, Object> variables) {
        // Runs before any put or addThing below, so whatever the parent's init sets in the
        // inherited fields is in place before they are first read.
        super.init(variables);
//BONE AMULET
// -------------------------------------------------------------------------------------------------------------
        generatorStats.put(HP, new QualityStat(HP, 50, new float[]{1, 100,
                2}, new float[]{1, 10, 0.1f}, QualityStat.ANY));
        // Every PERCENT entry in this method has {0, 0, 0} as its first array. Every COMMON entry
        // except the spinner and bullet AMMO entries has {0, 0, 0} as its second array. Every ANY
        // entry, like these two bone ones, fills both arrays. In every array here the first
        // element is never greater than the second.
        generatorStats.put(MP, new QualityStat(MP, 50, new float[]{5, 15, 2},
                new float[]{5, 10, 0.1f}, QualityStat.ANY));
        // Each QualityPassive takes three integers, and in every one here the second never exceeds
        // the third. Later blocks reuse string keys such as ps_hp, and ObjectMap.put then replaces
        // the value stored here.
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 3));
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 2));
        // Receives the maps holding HP, MP, ps_hp and ps_defense. new StatMod[0] builds a fresh
        // empty array for each call. The final integer starts at 5 here and, apart from one block,
        // rises through the file to 220.
        addThing("bone_amulet", "Bone amulet", "", Equipment.AMULET, new StatMod[0], "", "a_bone", paramsString,
                paramsFloat, generatorStats, generatorPassives, "", 5);
///----------------------------------------------------------------------------------------------------
//SPINNER AMULET

        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 20, new float[]{10, 50,
                2}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // HP was already put for the bone amulet; ObjectMap.put replaces that value for an equal
        // key, so the spinner block ends with this QualityStat for HP.
        generatorStats.put(HP, new QualityStat(HP, 20, new float[]{20, 100, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // CRIT_CHANCE follows the PERCENT layout: the first array is {0, 0, 0} and only the second
        // holds a range, 3 to 10.
        generatorStats.put(CRIT_CHANCE, new QualityStat(CRIT_CHANCE, 20, new float[]{0, 0, 0},
                new float[]{3, 10, 0.1f}, QualityStat.PERCENT));
        // One of only two COMMON entries whose second array is not all zeros; its first array ends
        // in 0 rather than a fractional value.
        generatorStats.put(AMMO, new QualityStat(AMMO, 20, new float[]{1, 5, 0},
                new float[]{1, 10, 0.1f}, QualityStat.COMMON));
        // DAMAGE is typed ANY and fills both arrays, 3 to 15 and 1 to 5.
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 20, new float[]{3, 15, 0.5f},
                new float[]{1, 5, 0.1f}, QualityStat.ANY));


        // The spinner's five passives all use (20, 1, 2). The ps_hp and ps_defense puts replace
        // the bone values (50, 1, 3) and (50, 1, 2).
        generatorPassives.put("ps_hp", new QualityPassive(20, 1, 2));
        generatorPassives.put("ps_defense", new QualityPassive(20, 1, 2));
        generatorPassives.put("ps_xp", new QualityPassive(20, 1, 2));
        generatorPassives.put("ps_gold", new QualityPassive(20, 1, 2));
        generatorPassives.put("ps_dodge", new QualityPassive(20, 1, 2));
        // The display name "Spinner" differs from the id. MP was not put again in this block, so
        // this code leaves the bone amulet's MP entry in the map.
        addThing("spinner_amulet", "Spinner", "", Equipment.AMULET, new StatMod[0], "", "a_spinner",
                paramsString, paramsFloat, generatorStats, generatorPassives, "", 10);

        ///----------------------------------------------------------------------------------------------------
//COIN AMULET
///----------------------------------------------------------------------------------------------------

        QualityStat stat;
        // The coin block puts only DODGE, AMMO and MOVE_SPEED. This code leaves HP, MP, DEFENSE,
        // CRIT_CHANCE and DAMAGE from earlier blocks in the map.
        generatorStats.put(DODGE, stat = new QualityStat(DODGE, 33, new float[]{0, 0, 0},
                new float[]{8, 10, 0.1f}, QualityStat.PERCENT));

        // Replaces the spinner's AMMO entry, which filled both arrays, with a COMMON one that
        // fills only the first.
        generatorStats.put(AMMO, new QualityStat(AMMO, 33, new float[]{4, 8, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // MOVE_SPEED makes its first appearance here, with 0.2f as the third element of its range
        // array.
        generatorStats.put(MOVE_SPEED, new QualityStat(MOVE_SPEED, 33, new float[]{1, 4,
                0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));


        // Only ps_reload is a new key; ps_dodge replaces the spinner's (20, 1, 2) with (50, 1, 2).
        generatorPassives.put("ps_reload", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_dodge", new QualityPassive(50, 1, 2));

        // Final integer 15, continuing the 5, 10, 15, 20 progression of the first four blocks.
        addThing("coin_amulet", "Coin amulet", "", Equipment.AMULET, new StatMod[0], "", "a_coin", paramsString, paramsFloat, generatorStats, generatorPassives, "", 15);

        ///----------------------------------------------------------------------------------------------------
//BULLET AMULET
        generatorStats.put(CRIT_CHANCE, new QualityStat(CRIT_CHANCE, 33, new float[]{0, 0, 0},
                new float[]{5, 15, 0.1f}, QualityStat.PERCENT));
        // Puts AMMO for the third time. As with the spinner's, both arrays are filled even though
        // the type is COMMON.
        generatorStats.put(AMMO, new QualityStat(AMMO, 33, new float[]{3, 6, 0},
                new float[]{1, 10, 0.1f}, QualityStat.COMMON));

        // The third element 0.5f matches the other DAMAGE entries that use a flat range.
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 33, new float[]{6, 20, 0.5f},
                new float[]{3, 5, 0.1f}, QualityStat.ANY));


        // All three bullet passives use (33, 1, 2), replacing the values these keys held from the
        // spinner and coin blocks.
        generatorPassives.put("ps_xp", new QualityPassive(33, 1, 2));
        generatorPassives.put("ps_gold", new QualityPassive(33, 1, 2));
        generatorPassives.put("ps_dodge", new QualityPassive(33, 1, 2));
        addThing("bullet_amulet", "Bullet amulet", "", Equipment.AMULET, new StatMod[0], "", "a_bullet", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 20);

///----------------------------------------------------------------------------------------------------
//VALOR AMULET
        generatorStats.put(HP, new QualityStat(HP, 90, new float[]{1, 10, 2},
                new float[]{1, 10, 0.1f}, QualityStat.ANY));
        // The three valor stats use the second arguments 90, 80 and 70. Every other block gives
        // all of its stats one shared value.
        generatorStats.put(MP, new QualityStat(MP, 80, new float[]{1, 10, 2},
                new float[]{1, 5, 0.1f}, QualityStat.ANY));
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 70, new float[]{1, 10, 2},
                new float[]{1, 5, 0.1f}, QualityStat.ANY));

        // This block puts no passive, so the map passed here holds only what earlier blocks left
        // in it. Its final argument 1 is the only one lower than the block before it (20).
        addThing("valor_amulet", "Valor amulet", "", Equipment.AMULET, new StatMod[0], "", "a_valor", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 1);

///----------------------------------------------------------------------------------------------------
//EGYPT AMULET
        generatorStats.put(HP, new QualityStat(HP, 20, new float[]{150, 200, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // The egypt block uses only COMMON entries, whose second arrays are all {0, 0, 0}.
        generatorStats.put(MP, new QualityStat(MP, 20, new float[]{30, 60, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // HP_REGEN and MP_REGEN make their first appearance here, with third element 0.
        generatorStats.put(HP_REGEN, new QualityStat(HP_REGEN, 20, new float[]{1, 3, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(MP_REGEN, new QualityStat(MP_REGEN, 20, new float[]{1, 2, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 20, new float[]{70, 90, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));

        // Both passives use 3 and 4 for their last two arguments, above the 1 to 3 range of the
        // earlier blocks.
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 4));
        // Final integer 40.
        addThing("egypt_amulet", "Egypt amulet", "", Equipment.AMULET, new StatMod[0], "", "a_egypt", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 40);

///----------------------------------------------------------------------------------------------------
//JINX AMULET
        generatorStats.put(MP, new QualityStat(MP, 25, new float[]{60, 90, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // Replaces egypt's HP_REGEN range 1 to 3 with 2 to 3.
        generatorStats.put(HP_REGEN, new QualityStat(HP_REGEN, 25, new float[]{2, 3, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(MP_REGEN, new QualityStat(MP_REGEN, 25, new float[]{2, 4, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // DODGE again follows the PERCENT layout, now ranging from 5 to 10.
        generatorStats.put(DODGE, new QualityStat(DODGE, 25, new float[]{0, 0, 0},
                new float[]{5, 10, 0.1f}, QualityStat.PERCENT));

        // ps_hp_regen is a new key; ps_reload replaces the coin block's value with an equal one,
        // (50, 1, 2).
        generatorPassives.put("ps_reload", new QualityPassive(50, 1, 2));
        generatorPassives.put("ps_hp_regen", new QualityPassive(50, 2, 3));
        // Final integer 50.
        addThing("jinx_amulet", "Jinx amulet", "", Equipment.AMULET, new StatMod[0], "", "a_jinx", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 50);

///----------------------------------------------------------------------------------------------------
//PHOTO AMULET
        generatorStats.put(MP, new QualityStat(MP, 33, new float[]{0, 0, 0},
                new float[]{10, 20, 0.1f}, QualityStat.PERCENT));
        // MP is typed PERCENT here, while earlier blocks put it as ANY or COMMON, so the same
        // key's type changes from block to block.
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 33, new float[]{5, 25, 0.5f},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(CRIT_CHANCE, new QualityStat(CRIT_CHANCE, 33, new float[]{0, 0, 0},
                new float[]{10, 15, 0.1f}, QualityStat.PERCENT));

        // ps_mp_regen and ps_cooldown make their first appearance here, both with (50, 2, 4).
        generatorPassives.put("ps_mp_regen", new QualityPassive(50, 2, 4));
        generatorPassives.put("ps_cooldown", new QualityPassive(50, 2, 4));
        // Final integer 60, which the spike block repeats.
        addThing("photo_amulet", "Photo amulet", "", Equipment.AMULET, new StatMod[0], "", "a_photo", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 60);

///----------------------------------------------------------------------------------------------------
//SPIKE AMULET

        generatorStats.put(HP, new QualityStat(HP, 25, new float[]{-300, -200, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // This block holds the only negative flat ranges in the method: HP from -300 to -200 just
        // above and MP here, both with 0 as the third element.
        generatorStats.put(MP, new QualityStat(MP, 25, new float[]{-20, -10, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // DEFENSE 200 to 250 offsets the negative HP and MP of this block.
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 25, new float[]{200, 250, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 25, new float[]{20, 35, 0.5f},
                new float[]{0, 0, 0}, QualityStat.COMMON));


        generatorPassives.put("ps_cooldown", new QualityPassive(50, 3, 5));
        generatorPassives.put("ps_xp", new QualityPassive(50, 3, 5));
        // The display name "Spikes" and the string "a_spikecollar" differ from the id
        // spike_amulet.
        addThing("spike_amulet", "Spikes", "", Equipment.AMULET, new StatMod[0], "", "a_spikecollar", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 60);

///----------------------------------------------------------------------------------------------------
        //VALENTINET AMULET


        generatorStats.put(HP, new QualityStat(HP, 50, new float[]{200, 300, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // The third element is 3 here. The later DEFENSE ranges of 360 and up in the rune, rage
        // and rabbit blocks also use 3.
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 50, new float[]{300, 350, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));


        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 4));
        // Final integer 130, which the love flask block repeats.
        addThing("valentinet_amulet", "Valentinet", "", Equipment.AMULET, new StatMod[0], "", "a_valentinet",
                paramsString, paramsFloat,
                generatorStats, generatorPassives, "", 130);

///----------------------------------------------------------------------------------------------------
//LOVE FLASK
        generatorStats.put(HP, new QualityStat(HP, 50, new float[]{250, 350, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // The love flask uses the same layout as the valentinet, with both ranges shifted up by
        // 50.
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 50, new float[]{350, 400, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 4));
        // Registered through the amulet path with Equipment.AMULET, although its id and name say
        // flask.
        addThing("loveflask_amulet", "Love Flask", "", Equipment.AMULET, new StatMod[0], "", "a_loveflask",
                paramsString, paramsFloat,
                generatorStats, generatorPassives, "", 130);
///----------------------------------------------------------------------------------------------------
//RUNE AMULET

        generatorStats.put(HP, new QualityStat(HP, 33, new float[]{0, 0, 0},
                new float[]{5, 15, 0.1f}, QualityStat.PERCENT));
        // DEFENSE stays COMMON while HP in this block switches to PERCENT.
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 33, new float[]{360, 410, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // The only range in the method with negative bounds and a negative third element: -11 to
        // -5 with -0.1f.
        generatorStats.put(COOLDOWN, new QualityStat(COOLDOWN, 33, new float[]{0, 0, 0},
                new float[]{-11, -5, -0.1f}, QualityStat.PERCENT));

        // Four passives with 25 each. ps_critical_dmg makes its first appearance, with (25, 1, 2).
        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 1, 2));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 1, 2));
        addThing("rune_amulet", "Rune amulet", "", Equipment.AMULET, new StatMod[0], "", "a_rune", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 150);
///----------------------------------------------------------------------------------------------------
//RAGE AMULET
        generatorStats.put(HP, new QualityStat(HP, 25, new float[]{0, 0, 0},
                new float[]{6, 16, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 25, new float[]{370, 420, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // HEADSHOT_DAMAGE makes its first appearance here, with a PERCENT range of 10 to 15.
        generatorStats.put(HEADSHOT_DAMAGE, new QualityStat(HEADSHOT_DAMAGE, 25, new float[]{0, 0, 0},
                new float[]{10, 15, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(CRIT_CHANCE, new QualityStat(CRIT_CHANCE, 25, new float[]{0, 0, 0},
                new float[]{11, 16, 0.1f}, QualityStat.PERCENT));

        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_critical_dmg", new QualityPassive(25, 1, 2));
        generatorPassives.put("ps_mp_regen", new QualityPassive(25, 1, 2));
        // Final integer 170.
        addThing("rage_amulet", "Rage amulet", "", Equipment.AMULET, new StatMod[0], "", "a_rage", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 170);
///----------------------------------------------------------------------------------------------------
//RABBIT AMULET
        generatorStats.put(HP, new QualityStat(HP, 25, new float[]{0, 0, 0},
                new float[]{7, 17, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 25, new float[]{380, 430, 3},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(MOVE_SPEED, new QualityStat(MOVE_SPEED, 25, new float[]{3, 5,
                0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // JUMP makes its first appearance here, with the same 0.2f third element as MOVE_SPEED.
        generatorStats.put(JUMP, new QualityStat(JUMP, 25, new float[]{4, 5,
                0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_hp", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(25, 3, 5));
        generatorPassives.put("ps_reload", new QualityPassive(25, 1, 2));
        generatorPassives.put("ps_hp_regen", new QualityPassive(25, 1, 2));
        // The display name "Rabbit paw" and the string "a_rabbitpaw" differ from the id
        // rabbit_amulet.
        addThing("rabbit_amulet", "Rabbit paw", "", Equipment.AMULET, new StatMod[0], "", "a_rabbitpaw", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 180);
///----------------------------------------------------------------------------------------------------
//LEAF AMULET
        generatorStats.put(MP, new QualityStat(MP, 50, new float[]{0, 0, 0},
                new float[]{20, 30, 0.1f}, QualityStat.PERCENT));
        // This MP_REGEN has 0.1f as its third element, while the other MP_REGEN entries use 0.
        generatorStats.put(MP_REGEN, new QualityStat(MP_REGEN, 50, new float[]{4, 6, 0.1f},
                new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorPassives.put("ps_gold", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_cooldown", new QualityPassive(50, 4, 5));
        addThing("leaf_amulet", "Leaf amulet", "", Equipment.AMULET, new StatMod[0], "", "a_fourleaf", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 190);
///----------------------------------------------------------------------------------------------------
//LAVA AMULET
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 50, new float[]{440, 490, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        // DAMAGE is typed PERCENT here for the first time, ranging from 4 to 6.
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 50, new float[]{0, 0, 0},
                new float[]{4, 6, 0.1f}, QualityStat.PERCENT));

        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_reload", new QualityPassive(33, 2, 3));
        // ps_headshot_dmg makes its first appearance, with (33, 2, 3).
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(33, 2, 3));
        addThing("lava_amulet", "Lava amulet", "", Equipment.AMULET, new StatMod[0], "", "a_lava", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 200);
///----------------------------------------------------------------------------------------------------
//UNKNOWN AMULET
        generatorStats.put(HP, new QualityStat(HP, 10, new float[]{0, 0, 0},
                new float[]{8, 18, 0.1f}, QualityStat.PERCENT));
        // The unknown block puts nine stats, the most of any block, all with the second argument
        // 10.
        generatorStats.put(MP, new QualityStat(MP, 10, new float[]{0, 0, 0},
                new float[]{8, 18, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(HP_REGEN, new QualityStat(HP_REGEN, 10, new float[]{1, 3, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(MP_REGEN, new QualityStat(MP_REGEN, 10, new float[]{3, 6, 0},
                new float[]{0, 0, 0}, QualityStat.COMMON));

        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 10, new float[]{500, 550, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 10, new float[]{0, 0, 0},
                new float[]{4, 7, 0.1f}, QualityStat.PERCENT));

        generatorStats.put(MOVE_SPEED, new QualityStat(MOVE_SPEED, 10, new float[]{3, 5,
                0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(JUMP, new QualityStat(JUMP, 10, new float[]{4, 5,
                0.2f}, new float[]{0, 0, 0}, QualityStat.COMMON));
        // DODGE from 6 to 11, the last of the nine stats in this block.
        generatorStats.put(DODGE, new QualityStat(DODGE, 10, new float[]{0, 0, 0},
                new float[]{6, 11, 0.1f}, QualityStat.PERCENT));

        // Both passives use 4 and 5 for their last two arguments.
        generatorPassives.put("ps_hp", new QualityPassive(50, 4, 5));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 5));
        // The display name "Triangle" differs from the id unknown_amulet.
        addThing("unknown_amulet", "Triangle", "", Equipment.AMULET, new StatMod[0], "", "a_unknown", paramsString,
                paramsFloat,
                generatorStats, generatorPassives, "", 210);
///----------------------------------------------------------------------------------------------------
//VAPE AMULET
        generatorStats.put(HP, new QualityStat(HP, 25, new float[]{0, 0, 0},
                new float[]{10, 30, 0.1f}, QualityStat.PERCENT));
        generatorStats.put(MP, new QualityStat(MP, 25, new float[]{0, 0, 0},
                new float[]{25, 35, 0.1f}, QualityStat.PERCENT));
        // DEFENSE 560 to 610 is the highest flat range in the method.
        generatorStats.put(DEFENSE, new QualityStat(DEFENSE, 25, new float[]{560, 610, 2},
                new float[]{0, 0, 0}, QualityStat.COMMON));
        generatorStats.put(DAMAGE, new QualityStat(DAMAGE, 25, new float[]{0, 0, 0},
                new float[]{5, 8, 0.1f}, QualityStat.PERCENT));

        generatorPassives.put("ps_critical_dmg", new QualityPassive(33, 2, 4));
        generatorPassives.put("ps_reload", new QualityPassive(33, 2, 4));
        generatorPassives.put("ps_headshot_dmg", new QualityPassive(33, 2, 4));
        // Final integer 220, the largest in the method. It is the last addThing call, so the maps
        // keep their contents after init returns.
        addThing("vape_amulet", "Vape", "", Equipment.AMULET, new StatMod[0], "", "a_vape", paramsString, paramsFloat,
                generatorStats, generatorPassives, "", 220);
    }
}
