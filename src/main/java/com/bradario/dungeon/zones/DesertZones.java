/*
 * Registers the desert zone's levels by overriding four hooks of MissionLoader, one for each level
 * kind: bonus, boss, mine and skill. Each hook makes a fixed series of calls to inherited helpers.
 * Every call passes an id, a MapTypes key, a rising number, a .tmx map path, display texts, an
 * array of enemy names, a one-name boss array and the constant 11. Bonus levels also pass an hp
 * Stat, boss levels pass rank and drop weight maps, skill levels pass a trailing string, and mine
 * levels pass nothing extra. The boss hook writes into the inherited scoreRanks and dropChances
 * maps before each of its calls and hands both maps to the call, so those maps are state shared
 * across the six boss registrations.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.map.MapTypes;

/**
 * Declares no fields of its own. Every level here comes from the overridden hooks below, and
 * scoreRanks and dropChances are inherited.
 */
public class DesertZones extends MissionLoader {
    /**
     * Registers twenty-one bonus levels, desert_bonus0 through desert_bonus20, in ascending order.
     * Every call passes MapTypes.bonusKey, false, 0, the same title and description texts, an
     * empty string and the constant 11. Each call ends with its own Stat.create(StatIds.hp,
     * Stat.defaultType, 5f, 0f, 0) call.
     */
    @Override
    protected void addBonusLevels() {
        // The third argument starts at 1000 and grows by exactly 300 per bonus index, so
        // desert_bonus n gets 1000 + 300 × n. For example, desert_bonus7 gets 1000 + 2100 = 3100.
        // A level inserted in the middle of the list breaks this pattern unless the values after
        // it are shifted.
        addLevel("desert_bonus0", MapTypes.bonusKey, 1000, false, 0,
                "grounds/desert_zone/1/var3.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"pinksquare", "slimy", "big_bate_troll"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));

        // Enemy arrays in this method hold two to four names each, and the boss array always holds
        // exactly one. Names repeat freely across levels.
        addLevel("desert_bonus1", MapTypes.bonusKey, 1300, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"lolbug", "surfman", "axer", "sandrider"},
                new String[]{"wildchupa_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // Map paths pick a variant file under grounds/desert_zone/<folder>/, and this method uses
        // folders 1 to 4. One file can back several levels: folder-1 var5, for example, serves
        // both desert_bonus1 and desert_bonus3.
        addLevel("desert_bonus2", MapTypes.bonusKey, 1600, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"big_bate_troll", "surfman"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus3", MapTypes.bonusKey, 1900, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"big_bate_troll", "raptrap"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // desert_bonus4 is the first bonus level on a folder-2 map. Folders do not rise steadily
        // through the list, since desert_bonus14 goes back to folder 1.
        addLevel("desert_bonus4", MapTypes.bonusKey, 2200, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"yaplakal", "surfman", "axer", "big_bate_troll"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus5", MapTypes.bonusKey, 2500, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"quarrydog", "big_bate_troll", "sandrider"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus6", MapTypes.bonusKey, 2800, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"wildchupa", "quarrydog"},
                new String[]{"wildchupa_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus7", MapTypes.bonusKey, 3100, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"big_bate_troll", "jox"},
                new String[]{"surfman_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus8", MapTypes.bonusKey, 3400, false, 0,
                "grounds/desert_zone/3/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"quarrydog", "big_bate_troll", "pinksquare"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // desert_bonus8 and desert_bonus9 are the only bonus levels on folder-3 maps. Folder 4
        // follows for desert_bonus10 through desert_bonus13.
        addLevel("desert_bonus9", MapTypes.bonusKey, 3700, false, 0,
                "grounds/desert_zone/3/var3.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"quarrydog", "yaplakal", "sandrider"},
                new String[]{"wildchupa_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // Worked value: index 10 gives 1000 + 300 × 10 = 4000, exactly halfway between the first
        // value, 1000, and the last, 7000.
        addLevel("desert_bonus10", MapTypes.bonusKey, 4000, false, 0,
                "grounds/desert_zone/4/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"surfman", "pinksquare", "fortylworm"},
                new String[]{"troll_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus11", MapTypes.bonusKey, 4300, false, 0,
                "grounds/desert_zone/4/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"pinksquare", "big_bate_troll"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus12", MapTypes.bonusKey, 4600, false, 0,
                "grounds/desert_zone/4/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"slimy", "pinksquare", "sandrider"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus13", MapTypes.bonusKey, 4900, false, 0,
                "grounds/desert_zone/4/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"pinksquare", "jox"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // From desert_bonus14 to desert_bonus20 the map alternates between folder-1 var1 and var2,
        // starting and ending on var1.
        addLevel("desert_bonus14", MapTypes.bonusKey, 5200, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"wildchupa", "slimy", "big_bate_troll"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus15", MapTypes.bonusKey, 5500, false, 0,
                "grounds/desert_zone/1/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"wildchupa", "yaplakal"},
                new String[]{"surfman_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus16", MapTypes.bonusKey, 5800, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"pinksquare", "quarrydog"},
                new String[]{"troll_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus17", MapTypes.bonusKey, 6100, false, 0,
                "grounds/desert_zone/1/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"surfman", "pinksquare", "jox", "quarrydog"},
                new String[]{"jox_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus18", MapTypes.bonusKey, 6400, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"jox", "wildchupa", "surfman", "slimy"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        addLevel("desert_bonus19", MapTypes.bonusKey, 6700, false, 0,
                "grounds/desert_zone/1/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"surfman", "jox", "slimy"},
                new String[]{"demon_bee"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
        // Last bonus entry: 1000 + 300 × 20 = 7000, the largest third argument among the bonus
        // levels.
        addLevel("desert_bonus20", MapTypes.bonusKey, 7000, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"wildchupa", "fortylworm", "raptrap", "sandrider"},
                new String[]{"surfman_boss"}, 11,
                Stat.create(StatIds.hp, Stat.defaultType, 5f, 0f, 0));
    }

    /**
     * Registers six boss levels, desert_boss0 to desert_boss5, through addLevelWithDrops, which
     * takes the scoreRanks and dropChances maps where bonus levels take a Stat. Third arguments
     * rise by 1000 from 1700, so desert_boss n gets 1700 + 1000 × n; desert_boss3, for example,
     * gets 4700.
     */
    @Override
    protected void addBossLevels() {

        // The three rank weights, 80, 15 and 5, add up to 100. ObjectMap.put replaces the value of
        // a key that is already present, so repeating these puts before every boss leaves B, A and
        // S with the same values at each call.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        // Drop weights for desert_boss0 are four items at 25 each, 100 in total. This method
        // removes no entries from dropChances itself, so what the map holds at a later call
        // depends on these puts and on whatever addLevelWithDrops does with the map.
        dropChances.put("minigun", 25f);
        dropChances.put("jinx_amulet", 25f);
        dropChances.put("legion_helmet", 25f);
        dropChances.put("death_ring", 25f);
        // The fifth argument is 0 for every boss except desert_boss4.
        addLevelWithDrops("desert_boss0", MapTypes.bossKey, 1700, false, 0,
                "grounds/desert_zone/1/var4.tmx",
                "Boss 0",
                "Cute Boss",
                "",
                new String[]{"pinksquare", "lolbug"},
                new String[]{"wildchupa_boss"}, 11,
                scoreRanks, dropChances);

        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        // Each boss block puts its own set of item keys; no item key appears in two blocks of this
        // method.
        dropChances.put("shotgun", 25f);
        dropChances.put("delayer", 25f);
        dropChances.put("egypt_amulet", 25f);
        dropChances.put("grind_boots", 25f);
        addLevelWithDrops("desert_boss1", MapTypes.bossKey, 2700, false, 0,
                "grounds/desert_zone/1/var4.tmx",
                "Boss 1",
                "Cute Boss",
                "",
                new String[]{"big_bate_troll", "sandrider", "fortylworm"},
                new String[]{"surfman_boss"}, 11,
                scoreRanks, dropChances);

        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        dropChances.put("sniper_rifle", 25f);
        dropChances.put("chicken", 25f);
        dropChances.put("photo_amulet", 25f);
        dropChances.put("eye_ring", 25f);
        // desert_boss2 and desert_boss3 share the folder-2 var2 map, just as desert_boss0 and
        // desert_boss1 share folder-1 var4.
        addLevelWithDrops("desert_boss2", MapTypes.bossKey, 3700, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Boss 2",
                "Cute Boss",
                "",
                new String[]{"wildchupa", "big_bate_troll", "jox"},
                new String[]{"troll_boss"}, 11,
                scoreRanks, dropChances);

        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        dropChances.put("flamethrower", 25f);
        dropChances.put("gyro_boots", 25f);
        dropChances.put("nose_helmet", 25f);
        dropChances.put("leaf_ring", 25f);
        addLevelWithDrops("desert_boss3", MapTypes.bossKey, 4700, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Boss 3",
                "Cute Boss",
                "",
                new String[]{"wildchupa", "slimy", "pinksquare", "fortylworm"},
                new String[]{"jox_boss"}, 11,
                scoreRanks, dropChances);

        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        // desert_boss4 is the only boss block with five drop entries and unequal weights. They
        // step down by 5, from 40 for samurai_boots to 20 for laser_pistol, and total 150.
        dropChances.put("samurai_boots", 40f);
        dropChances.put("pan_helmet", 35f);
        dropChances.put("princess_ring", 30f);
        dropChances.put("pirate_sword", 25f);
        dropChances.put("laser_pistol", 20f);
        // The fifth argument is 1 here, the only non-zero value in that position across all calls
        // in this class.
        addLevelWithDrops("desert_boss4", MapTypes.bossKey, 5700, false, 1,
                "grounds/desert_zone/3/var3.tmx",
                "Boss 4",
                "Cute Boss",
                "",
                new String[]{"axer", "slimy", "surfman"},
                new String[]{"demon_bee"}, 11,
                scoreRanks, dropChances);

        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);

        dropChances.put("rocket_launcher", 25f);
        dropChances.put("taps_boots", 25f);
        dropChances.put("tobi_helmet", 25f);
        dropChances.put("spike_amulet", 25f);
        // The last boss is the only one on a map from the boss folder and the only call in this
        // class whose boss array names ancientdragon. It is also the only boss whose description
        // repeats its title instead of reading Cute Boss.
        addLevelWithDrops("desert_boss5", MapTypes.bossKey, 6700, false, 0,
                "grounds/desert_zone/boss/var1.tmx",
                "Boss 5",
                "Boss 5",
                "",
                new String[]{"yaplakal", "slimy", "surfman", "quarrydog"},
                new String[]{"ancientdragon"}, 11,
                scoreRanks,
                dropChances
        );
    }


    /**
     * Registers thirty-six mine levels, desert_mine0 to desert_mine35, via addMineLevel, which
     * takes neither a Stat nor drop maps and ends at the constant 11. Third arguments step by 200
     * from 900, so desert_mine n gets 900 + 200 × n.
     */
    @Override
    protected void addMineLevels() {
        // Every mine shares the key, flags, title, description, empty string and trailing 11. Only
        // the id, the number, the map path and the two name arrays tell mines apart.
        addMineLevel("desert_mine0", MapTypes.mineKey, 900, false, 0,
                "grounds/desert_zone/1/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"surfman", "jox"},
                new String[]{"demon_bee"}, 11);

        addMineLevel("desert_mine1", MapTypes.mineKey, 1100, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"sandrider", "fortylworm"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine2", MapTypes.mineKey, 1300, false, 0,
                "grounds/desert_zone/1/var6.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"pinksquare", "surfman"},
                new String[]{"demon_bee"}, 11);

        addMineLevel("desert_mine3", MapTypes.mineKey, 1500, false, 0,
                "grounds/desert_zone/1/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"big_bate_troll", "pinksquare", "axer"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine4", MapTypes.mineKey, 1700, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"lolbug", "axer", "surfman", "fortylworm"},
                new String[]{"demon_bee"}, 11);

        addMineLevel("desert_mine5", MapTypes.mineKey, 1900, false, 0,
                "grounds/desert_zone/1/var6.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"yaplakal", "quarrydog"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine6", MapTypes.mineKey, 2100, false, 0,
                "grounds/desert_zone/1/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"pinksquare", "surfman"},
                new String[]{"wildchupa_boss"}, 11);

        addMineLevel("desert_mine7", MapTypes.mineKey, 2300, false, 0,
                "grounds/desert_zone/1/var6.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"jox", "yaplakal", "lolbug"},
                new String[]{"wildchupa_boss"}, 11);

        // Worked value: index 8 gives 900 + 200 × 8 = 2500.
        addMineLevel("desert_mine8", MapTypes.mineKey, 2500, false, 0,
                "grounds/desert_zone/1/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"axer", "big_bate_troll", "yaplakal"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine9", MapTypes.mineKey, 2700, false, 0,
                "grounds/desert_zone/1/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"surfman", "lolbug", "axer", "raptrap"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine10", MapTypes.mineKey, 2900, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"wildchupa", "raptrap", "slimy", "axer"},
                new String[]{"wildchupa_boss"}, 11);

        // desert_mine11 begins a run of folder-2 maps that lasts through desert_mine15. Folder 3
        // follows for desert_mine16 to desert_mine20, and folder 4 for desert_mine21 and
        // desert_mine22; every mine before index 11 is on folder 1.
        addMineLevel("desert_mine11", MapTypes.mineKey, 3100, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"quarrydog", "wildchupa", "sandrider", "slimy"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine12", MapTypes.mineKey, 3300, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"slimy", "lolbug", "big_bate_troll", "sandrider"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine13", MapTypes.mineKey, 3500, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"jox", "slimy"},
                new String[]{"wildchupa_boss"}, 11);

        addMineLevel("desert_mine14", MapTypes.mineKey, 3700, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"quarrydog", "big_bate_troll"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine15", MapTypes.mineKey, 3900, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"yaplakal", "pinksquare", "wildchupa", "axer"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine16", MapTypes.mineKey, 4100, false, 0,
                "grounds/desert_zone/3/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"pinksquare", "sandrider"},
                new String[]{"surfman_boss"}, 11);

        addMineLevel("desert_mine17", MapTypes.mineKey, 4300, false, 0,
                "grounds/desert_zone/3/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"lolbug", "quarrydog", "big_bate_troll", "yaplakal"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine18", MapTypes.mineKey, 4500, false, 0,
                "grounds/desert_zone/3/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"jox", "pinksquare", "wildchupa"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine19", MapTypes.mineKey, 4700, false, 0,
                "grounds/desert_zone/3/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"yaplakal", "quarrydog"},
                new String[]{"wildchupa_boss"}, 11);

        addMineLevel("desert_mine20", MapTypes.mineKey, 4900, false, 0,
                "grounds/desert_zone/3/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"yaplakal", "raptrap", "pinksquare"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine21", MapTypes.mineKey, 5100, false, 0,
                "grounds/desert_zone/4/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"raptrap", "jox", "sandrider"},
                new String[]{"surfman_boss"}, 11);

        addMineLevel("desert_mine22", MapTypes.mineKey, 5300, false, 0,
                "grounds/desert_zone/4/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"yaplakal", "wildchupa"},
                new String[]{"demon_bee"}, 11);

        // Folder-1 var5 backs desert_mine23 through desert_mine27 and again desert_mine32 through
        // desert_mine34. Other maps appear between those runs.
        addMineLevel("desert_mine23", MapTypes.mineKey, 5500, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"lolbug", "sandrider", "quarrydog"},
                new String[]{"surfman_boss"}, 11);

        addMineLevel("desert_mine24", MapTypes.mineKey, 5700, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"axer", "fortylworm"},
                new String[]{"demon_bee"}, 11);

        addMineLevel("desert_mine25", MapTypes.mineKey, 5900, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"pinksquare", "fortylworm"},
                new String[]{"surfman_boss"}, 11);

        addMineLevel("desert_mine26", MapTypes.mineKey, 6100, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"jox", "big_bate_troll", "pinksquare"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine27", MapTypes.mineKey, 6300, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"axer", "quarrydog", "pinksquare"},
                new String[]{"wildchupa_boss"}, 11);

        addMineLevel("desert_mine28", MapTypes.mineKey, 6500, false, 0,
                "grounds/desert_zone/1/var6.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"quarrydog", "yaplakal", "axer"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine29", MapTypes.mineKey, 6700, false, 0,
                "grounds/desert_zone/2/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"big_bate_troll", "wildchupa", "quarrydog"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine30", MapTypes.mineKey, 6900, false, 0,
                "grounds/desert_zone/2/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"fortylworm", "quarrydog"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine31", MapTypes.mineKey, 7100, false, 0,
                "grounds/desert_zone/4/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"axer", "big_bate_troll", "raptrap"},
                new String[]{"jox_boss"}, 11);

        addMineLevel("desert_mine32", MapTypes.mineKey, 7300, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"axer", "surfman"},
                new String[]{"troll_boss"}, 11);

        addMineLevel("desert_mine33", MapTypes.mineKey, 7500, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"quarrydog", "pinksquare"},
                new String[]{"demon_bee"}, 11);

        addMineLevel("desert_mine34", MapTypes.mineKey, 7700, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"sandrider", "yaplakal", "slimy"},
                new String[]{"wildchupa_boss"}, 11);

        // Last mine: 900 + 200 × 35 = 7900, the largest third argument in this class. The largest
        // bonus value is 7000 and the largest boss and skill value is 6700.
        addMineLevel("desert_mine35", MapTypes.mineKey, 7900, false, 0,
                "grounds/desert_zone/1/var6.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"quarrydog", "raptrap", "pinksquare"},
                new String[]{"demon_bee"}, 11);

    }

    /**
     * Registers two skill levels through addSkillLevel, which takes one more trailing string after
     * the 11: as_grenade for desert_open0 and as_drone for desert_open1. Their third arguments,
     * 3700 and 6700, are the same as those of desert_boss2 and desert_boss5.
     */
    @Override
    protected void addSkillLevels() {
        // Uses MapTypes.openKey. The extra string is added after the boss array and the 11 rather
        // than replacing either of them.
        addSkillLevel("desert_open0", MapTypes.openKey, 3700, false, 0,
                "grounds/desert_zone/1/var5.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[]{"raptrap", "surfman"},
                new String[]{"surfman_boss"}, 11, "as_grenade");

        addSkillLevel("desert_open1", MapTypes.openKey, 6700, false, 0,
                "grounds/desert_zone/4/var2.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[]{"sandrider", "raptrap", "axer"},
                new String[]{"troll_boss"}, 11, "as_drone");
    }

    /**
     * Overrides load only to call super.load with the same map and nothing else, so loading
     * behaves exactly as in MissionLoader.
     */
    @Override
    public void load(ObjectMap<String, Object> map) {
        super.load(map);
    }
}
