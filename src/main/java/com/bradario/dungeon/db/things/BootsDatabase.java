/*
 * Registers the boot items in the item database during init, with one addThing call per boot kind.
 * Each call takes an id, a display name, the BOOTS slot and a short "b_" string. Before each call
 * the method puts QualityStat entries keyed by EStats into generatorStats and QualityPassive
 * entries keyed by passive id into generatorPassives, then passes both maps on with the inherited
 * paramsString and paramsFloat. Nothing here clears either map, so an entry put for one boot is
 * still there for later calls unless a later put replaces it under the same key. Boots are added
 * in ascending order of the final addThing argument, from 5 to 220.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.Const;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

/**
 * Boot-specific ItemDatabase that declares no fields of its own and only overrides init.
 */
public class BootsDatabase extends ItemDatabase {

    /**
     * Each block of puts must stay before its addThing call, because the maps are handed over in
     * whatever state they have at that call.
     */
    @Override
    protected void init(ObjectMap<String, Object> map) {
        // Base-class init runs first, before this method touches any inherited map or params
        // field.
        super.init(map);
        // i holds the QualityStat category chosen most recently. Later lines set it inside the
        // argument list, as in i=QualityStat.PERCENT. An assignment expression yields the assigned
        // value, so the constructor gets that constant and i keeps it for the following lines.
        int i = QualityStat.ANY;
        // HP here is the only stat given non-zero values in both float triples and the only one
        // tagged ANY. Every other stat in this method fills exactly one triple and leaves the
        // other all zero.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{2, 100, 2}, new float[]{1, 10, 0.1f}, i));
        // Setting i to COMMON here covers both DEFENSE and MOVE_SPEED below, since neither of
        // those lines reassigns it.
        i = QualityStat.COMMON;
        // From here on, every stat passed COMMON fills only the first triple and every stat passed
        // PERCENT fills only the second. For example, DEFENSE is {2,30,2},{0,0,0} with COMMON, and
        // DODGE later is {0,0,0},{5,10,0.1f} with PERCENT.
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{2, 30, 2}, new float[]{0, 0, 0}, i));
        // The leading int is 33 for all three stats of this block. In most later blocks it is
        // likewise about 100 divided by the number of stats that block puts: 50 for two, 25 for
        // four, 20 for five. Nothing in the code enforces this.
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 33, new float[]{1, 2, 0.2f}, new float[]{0, 0, 0}, i));
        // Passives are keyed by string id, so putting an id that is already present replaces its
        // QualityPassive instead of adding a second one.
        generatorPassives.put("ps_defense", new QualityPassive(50, 1, 3));
        generatorPassives.put("ps_hp", new QualityPassive(50, 1, 3));

        // The first boot takes its display name from Const.Thing.Boots.Name, while every later
        // boot passes a literal. Every call passes the same two map objects.
        addThing("leather_boots",
                Const.Thing.Boots.Name.leather_boots,
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_leather",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives, "",
                5
        );

        // ObjectMap.put overwrites the value of a key that is already present. Any stat key reused
        // in a later block replaces the entry put for an earlier boot. DODGE is a new key at this
        // point and switches i to PERCENT inline.
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 50, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, i=QualityStat.PERCENT));
        // This overwrites the first block's MOVE_SPEED entry: the range {1,2,0.2f} stays the same
        // and the leading int goes from 33 to 50. The inline assignment also sets i back to
        // COMMON.
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 50, new float[]{1, 2, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        // ps_dodge and ps_reload are new keys here. The ps_defense and ps_hp entries put before
        // the leather boots are not removed.
        generatorPassives.put("ps_dodge", new QualityPassive(50, 1, 3));
        generatorPassives.put("ps_reload", new QualityPassive(50, 1, 3));

        // Registers the second boot with the maps as they stand after the puts above.
        addThing("sox_boots",
                "Sox",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_sox",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives, "",
                10
        );

        // GOLD is new and uses PERCENT. The DODGE put just below overwrites the Sox entry,
        // changing its second triple from {5,10,0.1f} to {1,10,0.1f} and its leading int from 50
        // to 33.
        generatorStats.put(EStats.GOLD, new QualityStat(EStats.GOLD, 33, new float[]{0, 0, 0}, new float[]{4, 15, 0.1f}, i=QualityStat.PERCENT));
        // In every HP_REGEN entry the third value of the first triple is 0, where the other
        // first-triple stats use a non-zero third value.
        generatorStats.put(EStats.HP_REGEN,
                new QualityStat(EStats.HP_REGEN, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0, 0, 0}, new float[]{1, 10, 0.1f}, i=QualityStat.PERCENT));
        // This replaces the ps_dodge passive put before Sox: QualityPassive(50,1,3) becomes
        // (33,2,3).
        generatorPassives.put("ps_dodge", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_hp_regen", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_gold", new QualityPassive(33, 2, 3));

        // Third boot. Its final argument is 15, continuing the rise of 5 per boot so far.
        addThing("awesome_boots",
                "Awesome boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_awesome",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                15
        );

        // XP follows the PERCENT pattern. MOVE_SPEED and DODGE just below overwrite their earlier
        // entries, MOVE_SPEED moving from {1,2,0.2f} to {2,4,0.2f}.
        generatorStats.put(EStats.XP, new QualityStat(EStats.XP, 33, new float[]{0, 0, 0}, new float[]{8, 12, 0.1f}, i=QualityStat.PERCENT));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 33, new float[]{2, 4, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, i=QualityStat.PERCENT));
        // ps_dodge and ps_gold are reassigned to the same QualityPassive(33,2,3) values they
        // already held, so only ps_xp changes the passive map here.
        generatorPassives.put("ps_dodge", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_xp", new QualityPassive(33, 2, 3));
        generatorPassives.put("ps_gold", new QualityPassive(33, 2, 3));

        // Fourth boot. The final argument 20 is the last step of 5; after this the gaps grow to
        // 20, 30, 10 and more.
        addThing("beast_boots",
                "Beast boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_beast",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                20
        );

        // This HP put replaces the first boot's ANY entry, which had non-zero values in both
        // triples. From here on HP holds a COMMON entry with only the first triple filled,
        // {150,200,2}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{150, 200, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{120, 150, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        // The middle and last ints of these passives rise from (2,3) to (2,5) for ps_hp and
        // ps_defense at this boot.
        generatorPassives.put("ps_hp", new QualityPassive(50, 2, 5));
        generatorPassives.put("ps_defense", new QualityPassive(50, 2, 5));

        // Fifth boot, with final argument 40.
        addThing("grind_boots",
                "Grind boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_grind",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                40
        );

        // All four stats in this block share the leading int 25, matching the 100-divided-by-count
        // pattern. DODGE is the only PERCENT one.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 25, new float[]{200, 300, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 25, new float[]{100, 150, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, i=QualityStat.PERCENT));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 25, new float[]{2, 5, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        // ps_cooldown appears here for the first time. ps_dodge gets (50,2,4), so its last int now
        // differs from ps_cooldown's 3.
        generatorPassives.put("ps_cooldown", new QualityPassive(50, 2, 3));
        generatorPassives.put("ps_dodge", new QualityPassive(50, 2, 4));

        // Sixth boot, with final argument 70.
        addThing("gyro_boots",
                "Gyro",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_gyro",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                70
        );

        // Five stats share the leading int 20. JUMP enters the stat map here with first triple
        // {5,8,0.1f}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 20, new float[]{200, 300, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 20, new float[]{120, 170, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 20, new float[]{5, 8, 0.1f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        // CRIT_CHANCE and CRIT_DAMAGE are new PERCENT stats with identical triples {5,15,0.1f}.
        generatorStats.put(EStats.CRIT_CHANCE, new QualityStat(EStats.CRIT_CHANCE, 20, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, i=QualityStat.PERCENT));
        generatorStats.put(EStats.CRIT_DAMAGE, new QualityStat(EStats.CRIT_DAMAGE, 20, new float[]{0, 0, 0}, new float[]{5, 15, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_xp", new QualityPassive(50, 2, 4));
        generatorPassives.put("ps_gold", new QualityPassive(50, 2, 4));

        // Seventh boot, with final argument 80.
        addThing("samurai_boots",
                "Samurai boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_samurai",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                80
        );
        // Three stats are put with leading int 25 each, one of the blocks that does not follow the
        // 100-divided-by-count pattern.
        generatorStats.put(EStats.MP_REGEN, new QualityStat(EStats.MP_REGEN, 25, new float[]{2, 4, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 25, new float[]{5, 6, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 25, new float[]{6, 8, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 5));
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 3, 5));

        // Eighth boot, with final argument 90.
        addThing("taps_boots",
                "Taps",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_taps",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                90
        );

        // DEFENSE and JUMP overwrite their previous entries with leading int 50. JUMP's first
        // triple stays at {6,8} but its third value returns to 0.1f.
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{130, 180, 2}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 50, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 5));
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 2, 5));

        // Ninth boot, with final argument 100.
        addThing("spike_boots",
                "Spike Boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_spike_boots",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                100
        );

        // HP and MOVE_SPEED are raised to {250,350,3} and {5,7,0.2f}. Each of the three stats here
        // uses leading int 30.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 30, new float[]{250, 350, 3}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 30, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 5));
        generatorPassives.put("ps_accuracy", new QualityPassive(50, 4, 5));

        // Tenth boot, with final argument 110.
        addThing("sneakers_boots",
                "Sneakers boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_sneakers",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                110
        );

        // MP enters the stat map here for the first time, with first triple {100,120,3}.
        generatorStats.put(EStats.MP, new QualityStat(EStats.MP, 30, new float[]{100, 120, 3}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 30, new float[]{6, 8, 0.1f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 4));

        // Eleventh boot, with final argument 120.
        addThing("covers_boots",
                "Covers",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_covers",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                120
        );

        // The four leading ints here are 30, 33, 30 and 25, so this block also departs from the
        // 100-divided-by-count pattern.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 30, new float[]{300, 350, 3}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN,
                new QualityStat(EStats.HP_REGEN, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 30, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 25, new float[]{0, 0, 0}, new float[]{5, 10, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 4));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 4));

        // Twelfth boot. From here the final argument rises by 20 or more per boot: 140, 160, 190,
        // 200, 210, 220.
        addThing("fish_boots",
                "Fish boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_fish",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                140
        );

        // HP is raised to {350,400,3}. DODGE widens to {6,11,0.1f} with leading int 33.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{350, 400, 3}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.HP_REGEN,
                new QualityStat(EStats.HP_REGEN, 33, new float[]{1, 3, 0}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 33, new float[]{0, 0, 0}, new float[]{6, 11, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 5));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 5));

        // Thirteenth boot, with final argument 160.
        addThing("boats_boots",
                "Boats",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_boats",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                160
        );

        // HP now uses 5 as the third value of its first triple, and the remaining HP puts keep
        // that value.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 25, new float[]{410, 460, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.MOVE_SPEED,
                new QualityStat(EStats.MOVE_SPEED, 25, new float[]{5, 7, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.JUMP, new QualityStat(EStats.JUMP, 25, new float[]{6, 9, 0.2f}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DODGE, new QualityStat(EStats.DODGE, 25, new float[]{0, 0, 0}, new float[]{6, 12, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 3, 6));
        generatorPassives.put("ps_defense", new QualityPassive(50, 3, 6));

        // Fourteenth boot, with final argument 190.
        addThing("heels_boots",
                "Heels",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_heels",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                190
        );

        // HP and DEFENSE are overwritten with leading int 50 and first triples {470,520,5} and
        // {300,400,5}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 50, new float[]{470, 520, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 50, new float[]{300, 400, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorPassives.put("ps_hp", new QualityPassive(50, 4, 7));
        // ps_defense gets a higher last int (8) than ps_hp (7), even though the two passives were
        // paired with equal values in the earlier blocks.
        generatorPassives.put("ps_defense", new QualityPassive(50, 4, 8));

        // Fifteenth boot, with final argument 200.
        addThing("metal_boots",
                "Metal boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_metal",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                200
        );

        // DEFENSE widens to {300,500,5}, the broadest range in this method.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{520, 570, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{300, 500, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        // DAMAGE enters the stat map here as a PERCENT stat with second triple {5,8,0.1f}.
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{0, 0, 0}, new float[]{5, 8, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(33, 4, 8));
        generatorPassives.put("ps_defense", new QualityPassive(33, 4, 9));

        // Unlike the other boots, the seventh argument "b_noncomfomist" does not repeat the stem
        // of the id.
        addThing("wtf_boots",
                "Wtf boots",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_noncomfomist",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                210
        );

        // HP and DEFENSE reach their highest first triples here, {600,650,5} and {400,500,5}.
        // DAMAGE rises to {6,9,0.1f}.
        generatorStats.put(EStats.HP, new QualityStat(EStats.HP, 33, new float[]{600, 650, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DEFENSE, new QualityStat(EStats.DEFENSE, 33, new float[]{400, 500, 5}, new float[]{0, 0, 0}, i=QualityStat.COMMON));
        generatorStats.put(EStats.DAMAGE, new QualityStat(EStats.DAMAGE, 33, new float[]{0, 0, 0}, new float[]{6, 9, 0.1f}, i=QualityStat.PERCENT));
        generatorPassives.put("ps_hp", new QualityPassive(50, 5, 9));
        generatorPassives.put("ps_defense", new QualityPassive(50, 5, 10));

        // Last boot, with final argument 220, the highest. The map contents at this call are what
        // both maps hold when init returns.
        addThing("unts_boots",
                "Unts",
                "",
                Equipment.BOOTS,
                new StatMod[]{},
                "",
                "b_unts",
                paramsString,
                paramsFloat,
                generatorStats,
                generatorPassives,
                "",
                220
        );
    }
}
