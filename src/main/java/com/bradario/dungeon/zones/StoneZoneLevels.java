/*
 * Supplies the stone zone's level data to MissionLoader by overriding its hook methods, each of
 * which makes one inherited helper call per level with literal arguments. addBossLevels refills
 * the inherited scoreRanks and dropChances maps before each of its four addLevelWithDrops calls
 * and passes those same two map objects every time. addSkillLevels adds one level, addMineLevels
 * adds 116 mines named stone_mine0 to stone_mine115, and addBonusLevels adds nothing. load only
 * forwards to the parent, so any ordering between loading and the add hooks is decided in
 * MissionLoader.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.map.MapTypes;

/**
 * All zone content lives in the overridden hooks below, and the class keeps no state of its own.
 * Every map or collection it touches (scoreRanks, dropChances) is inherited from MissionLoader.
 */
public class StoneZoneLevels extends MissionLoader {
    /**
     * Builds four boss levels, stone_boss0 to stone_boss3. Each one is a block of eight puts into
     * the two shared inherited maps followed by one addLevelWithDrops call. Every call passes the
     * same two map instances. Whatever addLevelWithDrops reads from them is therefore whatever the
     * maps hold at that moment in this sequence.
     */
    @Override
    protected void addBossLevels() {
        // The three rank values sum to 80 + 15 + 5 = 100, so they can be read as a split of one
        // whole. Keep that total if a value is tuned, or the split no longer adds up.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // The five drop values rise by 5 in list order (25, 30, 35, 40, 45) and sum to 175. They
        // are separate per-item numbers, not shares of a single total. Every boss block uses this
        // same 25-to-45 ladder by position.
        dropChances.put("autoshotgun", 25f);
        dropChances.put("leaf_amulet", 30f);
        dropChances.put("heels_boots", 35f);
        dropChances.put("samurai_helmet", 40f);
        dropChances.put("ghost_ring", 45f);
        // The argument order for every boss is: id, MapTypes.bossKey, a number, false, 1, map
        // path, the title "Uber Stidd", a description, an empty string, regular enemy names, one
        // boss name, 11, and the two maps. The number climbs by 8000 per boss: 73000, 81000,
        // 89000, 97000.
        addLevelWithDrops("stone_boss0", MapTypes.bossKey, 73000, false, 1, "grounds/stone_zone/1/var5.tmx", "Uber Stidd", "Boss Desc", "", new String[]{"ghost_monster", "potato", "poleno","stoneman"}, new String[]{"uber_bull_boss"}, 11, scoreRanks, dropChances);
        // These keys already hold the same values from the previous block, so these puts overwrite
        // rather than add. Each block re-puts all three keys, so changing one boss's ranks only
        // affects later bosses until the next block resets them.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // put overwrites values only for keys it names. These item names differ from the previous
        // block's, so this block adds five new keys to the shared map instead of replacing the
        // earlier ones.
        dropChances.put("plazma_rifle", 25f);
        dropChances.put("lava_amulet", 30f);
        dropChances.put("metal_boots", 35f);
        dropChances.put("sun_helmet", 40f);
        dropChances.put("green_ring", 45f);
        // Uses grounds/stone_zone/1/var3.tmx, the same map file as the skill level stone_open0 and
        // several regular mines. This boss has three regular enemy names where stone_boss0 has
        // four.
        addLevelWithDrops("stone_boss1", MapTypes.bossKey, 81000, false, 1, "grounds/stone_zone/1/var3.tmx", "Uber Stidd", "Boss Desc", "", new String[]{"cactus", "stoneball", "spiky"}, new String[]{"rockman"}, 11, scoreRanks, dropChances);
        // Same rank block as the two before it. The B/A/S values are identical for all four
        // bosses.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Third drop table; the values again follow the 25-to-45 ladder.
        dropChances.put("breadrang", 25f);
        dropChances.put("unknown_amulet", 30f);
        dropChances.put("wtf_boots", 35f);
        dropChances.put("swim_helmet", 40f);
        dropChances.put("gum_ring", 45f);
        // stone_boss2 is the only boss that uses grounds/stone_zone/3/var6.tmx. That file is also
        // the map of every mine whose boolean argument is true.
        addLevelWithDrops("stone_boss2", MapTypes.bossKey, 89000, false, 1, "grounds/stone_zone/3/var6.tmx", "Uber Stidd", "Boss Desc", "", new String[]{"lizzy", "bull", "dustcrab"}, new String[]{"ravaging_demon"}, 11, scoreRanks, dropChances);
        // Final rank reset before the last boss; the values are unchanged from the first block.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Last drop table, with the same positional values as the other three.
        dropChances.put("schoolers_rage", 25f);
        dropChances.put("vape_amulet", 30f);
        dropChances.put("unts_boots", 35f);
        dropChances.put("drama_helmet", 40f);
        dropChances.put("snitch", 45f);
        // stone_boss3 is the only level here that uses grounds/stone_zone/2/var7.tmx. Its 97000 is
        // the fourth step of the 8000 progression (73000 + 3 × 8000).
        addLevelWithDrops("stone_boss3", MapTypes.bossKey, 97000, false, 1, "grounds/stone_zone/2/var7.tmx", "Uber Stidd", "Boss Desc", "", new String[]{"stoneball", "potato", "bull"}, new String[]{"sneaky_spider"}, 11, scoreRanks, dropChances);
    }

    /**
     * Adds a single skill level through addSkillLevel. It passes no rank or drop maps, so the
     * shared maps filled by addBossLevels are not involved here.
     */
    @Override
    protected void addSkillLevels() {
        // Compared with the boss calls, this one passes 0 where they pass 1 and 3 where they pass
        // 11, and it adds a trailing "as_teleport" argument. Its number 95000 is the same as
        // stone_mine99's.
        addSkillLevel("stone_open0", MapTypes.openKey, 95000, false, 0, "grounds/stone_zone/1/var3.tmx", "Open Skill", "Open description", "", new String[]{"scorpion", "cactus", "lizzy" , "fortylworm"}
                , new String[]{"uber_bull"}, 3, "as_teleport");
    }

    /**
     * Passes the map straight to MissionLoader.load without reading or changing it, so loading
     * behaves exactly as in the parent. Any zone-specific handling of the map would have to be
     * added here, before or after the super call.
     */
    @Override
    public void load(ObjectMap<String, Object> map) {
        super.load(map);
    }

    /**
     * This override has an empty body and no super call, so this zone adds no bonus levels through
     * this hook. It also stops any behavior MissionLoader's own version might have from running
     * for this zone.
     */
    @Override
    protected void addBonusLevels() {
    }

    /**
     * Adds 116 mine levels, stone_mine0 to stone_mine115, through addMineLevel, all with
     * MapTypes.mineKey, int argument 0 and trailing 11. There are two kinds of call. Regular mines
     * pass false, a number that follows a fixed formula, two to four enemy names and one uber_
     * name in the second array. Eight special mines pass true, a round number of 110000 or more,
     * grounds/stone_zone/3/var6.tmx, two uber_ names in the first array and an empty second array.
     */
    @Override
    protected void addMineLevels() {
        // A regular mine's number is 65300 + 300 × its index, with the index counted over every
        // mine, special ones included. Example: stone_mine0 gives 65300 + 0 = 65300. When adding a
        // mine, compute its number from its index rather than from the previous line.
        addMineLevel("stone_mine0", MapTypes.mineKey, 65300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "spiky", "headleg" , "fortylworm"}
                , new String[]{"uber_bull"}, 11);
        // The single name in the second array cycles through five values in a fixed order:
        // uber_bull, uber_cactus, uber_dustcrab, uber_poleno, uber_stoneball. Here index 1 gets
        // uber_cactus, matching index mod 5 = 1. This cycle holds from stone_mine0 to
        // stone_mine43, with the special mines skipped.
        addMineLevel("stone_mine1", MapTypes.mineKey, 65600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"potato", "bull", "scorpion" , "poleno"}
                , new String[]{"uber_cactus"}, 11);
        // Index 2 gives 65300 + 600 = 65900, and 2 mod 5 = 2 selects uber_dustcrab in the cycle.
        addMineLevel("stone_mine2", MapTypes.mineKey, 65900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "cactus", "potato" , "windy"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine3", MapTypes.mineKey, 66200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "windy", "headleg"}
                , new String[]{"uber_poleno"}, 11);
        // This mine lists only two regular enemy names. The first array's length varies between
        // two and four per mine, so nothing here relies on a fixed enemy count.
        addMineLevel("stone_mine4", MapTypes.mineKey, 66500, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "stonehead"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 5 starts the second turn of the five-name cycle, back at uber_bull, with number
        // 65300 + 1500 = 66800.
        addMineLevel("stone_mine5", MapTypes.mineKey, 66800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"poleno", "dustroll", "cactus" , "spiky"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine6", MapTypes.mineKey, 67100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"fortylworm", "stoneball", "bull" , "digskeleton"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine7", MapTypes.mineKey, 67400, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"poleno", "dustcrab"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine8", MapTypes.mineKey, 67700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "ghost_monster"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine9", MapTypes.mineKey, 68000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "poleno", "potato"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 10 gives 65300 + 3000 = 68300 and begins the third turn of the cycle at uber_bull.
        addMineLevel("stone_mine10", MapTypes.mineKey, 68300, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"digskeleton", "green_worm", "stoneball"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine11", MapTypes.mineKey, 68600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "spiky"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine12", MapTypes.mineKey, 68900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "windy"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine13", MapTypes.mineKey, 69200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "ghost_monster"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine14", MapTypes.mineKey, 69500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky", "digskeleton", "stoneball", "stoneman"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine15", MapTypes.mineKey, 69800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"headleg", "spiky"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine16", MapTypes.mineKey, 70100, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "embeddedzombie"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine17", MapTypes.mineKey, 70400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "digskeleton", "scorpion" , "spiky"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine18", MapTypes.mineKey, 70700, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"fortylworm", "stoneman", "cactus" , "lizzy"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine19", MapTypes.mineKey, 71000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky", "dustroll"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 20 gives 65300 + 6000 = 71300; 20 mod 5 = 0 selects uber_bull again.
        addMineLevel("stone_mine20", MapTypes.mineKey, 71300, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "stonehead"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine21", MapTypes.mineKey, 71600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "stoneball", "stonehead" , "embeddedzombie"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine22", MapTypes.mineKey, 71900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "headleg" , "cactus"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine23", MapTypes.mineKey, 72200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "ghost_monster", "green_worm" , "stoneman"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine24", MapTypes.mineKey, 72500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "bull"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine25", MapTypes.mineKey, 72800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky","windy"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine26", MapTypes.mineKey, 73100, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "digskeleton", "scorpion" , "fortylworm"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine27", MapTypes.mineKey, 73400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "headleg"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine28", MapTypes.mineKey, 73700, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "cactus", "stoneman"}
                , new String[]{"uber_poleno"}, 11);
        // Last regular mine before the first special one. Index 29 gives 65300 + 8700 = 74000, and
        // 29 mod 5 = 4 selects uber_stoneball.
        addMineLevel("stone_mine29", MapTypes.mineKey, 74000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "fortylworm"}
                , new String[]{"uber_stoneball"}, 11);
        // First special mine. The boolean is true and the number is 110000 instead of the
        // formula's 65300 + 9000 = 74300. The enemy pair uber_bull and uber_cactus sits in the
        // first array and the second array is empty. Index 30 is still consumed, so the formula
        // resumes at index 31.
        addMineLevel("stone_mine30", MapTypes.mineKey, 110000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_bull", "uber_cactus"}, new String[]{}, 11);
        // The formula resumes after the special slot: 65300 + 300 × 31 = 74600. The five-name
        // cycle also resumes by index, since 31 mod 5 = 1 gives uber_cactus.
        addMineLevel("stone_mine31", MapTypes.mineKey, 74600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "headleg"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine32", MapTypes.mineKey, 74900, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "green_worm", "windy" , "ghost_monster"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine33", MapTypes.mineKey, 75200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "fortylworm", "dustcrab", "dustroll"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine34", MapTypes.mineKey, 75500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "potato"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 35 gives 65300 + 10500 = 75800; 35 mod 5 = 0 selects uber_bull, so the cycle is
        // still aligned with the index.
        addMineLevel("stone_mine35", MapTypes.mineKey, 75800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustcrab", "stonehead", "fortylworm", "green_worm"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine36", MapTypes.mineKey, 76100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneball","bull", "poleno", "embeddedzombie"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine37", MapTypes.mineKey, 76400, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus","poleno","dustcrab", "stoneman"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine38", MapTypes.mineKey, 76700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"scorpion", "ghost_monster", "spiky", "headleg"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine39", MapTypes.mineKey, 77000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy","digskeleton"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine40", MapTypes.mineKey, 77300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "lizzy", "bull", "digskeleton"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine41", MapTypes.mineKey, 77600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "stoneman", "poleno"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine42", MapTypes.mineKey, 77900, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"scorpion", "windy"}
                , new String[]{"uber_dustcrab"}, 11);
        // Index 43 is the last mine where the second-array name matches index mod 5 (3,
        // uber_poleno).
        addMineLevel("stone_mine43", MapTypes.mineKey, 78200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "dustcrab", "spiky", "embeddedzombie"}
                , new String[]{"uber_poleno"}, 11);
        // From here the second-array name is out of step with index mod 5: index 44 gets uber_bull
        // where the earlier pattern would give uber_stoneball. The five names keep their cyclic
        // order from this point, shifted by one. The number formula is not affected: 65300 + 13200
        // = 78500.
        addMineLevel("stone_mine44", MapTypes.mineKey, 78500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneball", "digskeleton", "bull", "poleno"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine45", MapTypes.mineKey, 78800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "dustcrab", "ghost_monster", "bull"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine46", MapTypes.mineKey, 79100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "cactus", "potato"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine47", MapTypes.mineKey, 79400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "scorpion", "bull","fortylworm"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine48", MapTypes.mineKey, 79700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "green_worm", "windy"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 49 gives 65300 + 14700 = 80000 and follows the shifted cycle with uber_bull.
        addMineLevel("stone_mine49", MapTypes.mineKey, 80000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustcrab", "digskeleton", "lizzy" , "scorpion"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine50", MapTypes.mineKey, 80300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "stoneman", "windy"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine51", MapTypes.mineKey, 80600, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"scorpion", "stoneman", "potato", "digskeleton"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine52", MapTypes.mineKey, 80900, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"scorpion", "headleg", "ghost_monster"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine53", MapTypes.mineKey, 81200, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"headleg", "windy","embeddedzombie", "dustcrab"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine54", MapTypes.mineKey, 81500, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "embeddedzombie", "digskeleton"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine55", MapTypes.mineKey, 81800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky","potato"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine56", MapTypes.mineKey, 82100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky", "lizzy", "potato", "headleg"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine57", MapTypes.mineKey, 82400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "poleno", "cactus"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine58", MapTypes.mineKey, 82700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "dustcrab","poleno", "stonehead"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine59", MapTypes.mineKey, 83000, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"headleg", "stoneball"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine60", MapTypes.mineKey, 83300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"poleno", "potato", "lizzy"}
                , new String[]{"uber_cactus"}, 11);
        // Last regular mine before the second special one. Index 61 gives 65300 + 18300 = 83600.
        addMineLevel("stone_mine61", MapTypes.mineKey, 83600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "ghost_monster", "lizzy", "stoneball"}
                , new String[]{"uber_dustcrab"}, 11);
        // Second special mine, at 120000, which is 10000 above the first special one. Its pair is
        // uber_cactus and uber_dustcrab. The formula value it replaces would be 65300 + 18600 =
        // 83900.
        addMineLevel("stone_mine62", MapTypes.mineKey, 120000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_cactus", "uber_dustcrab"}, new String[]{}, 11);
        // The formula again skips the special slot: index 63 gives 65300 + 18900 = 84200.
        addMineLevel("stone_mine63", MapTypes.mineKey, 84200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"poleno", "potato", "fortylworm"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine64", MapTypes.mineKey, 84500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stonehead", "green_worm"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine65", MapTypes.mineKey, 84800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"scorpion", "digskeleton", "poleno"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine66", MapTypes.mineKey, 85100, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "bull"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine67", MapTypes.mineKey, 85400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"potato", "ghost_monster"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine68", MapTypes.mineKey, 85700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "digskeleton"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine69", MapTypes.mineKey, 86000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"headleg", "dustcrab", "lizzy"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine70", MapTypes.mineKey, 86300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "spiky"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine71", MapTypes.mineKey, 86600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "cactus"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine72", MapTypes.mineKey, 86900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "stonehead","embeddedzombie"}
                , new String[]{"uber_poleno"}, 11);
        // Index 73 gives 65300 + 21900 = 87200, and the shifted cycle gives uber_stoneball here.
        addMineLevel("stone_mine73", MapTypes.mineKey, 87200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "stoneman", "potato", "ghost_monster"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine74", MapTypes.mineKey, 87500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "dustcrab", "stonehead", "dustroll"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine75", MapTypes.mineKey, 87800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneball", "green_worm", "ghost_monster"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine76", MapTypes.mineKey, 88100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"fortylworm", "scorpion"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine77", MapTypes.mineKey, 88400, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneball", "embeddedzombie", "stonehead", "dustroll"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine78", MapTypes.mineKey, 88700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustcrab","embeddedzombie","cactus","dustroll"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine79", MapTypes.mineKey, 89000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "digskeleton"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine80", MapTypes.mineKey, 89300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "digskeleton"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine81", MapTypes.mineKey, 89600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"spiky", "poleno","cactus", "scorpion"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine82", MapTypes.mineKey, 89900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "windy"}
                , new String[]{"uber_poleno"}, 11);
        // First mine to use grounds/stone_zone/2/var4.tmx. Most regular mines from here up to
        // stone_mine101 use that file. Mines 102 to 109 use zone 1 files again, 110 to 114 use
        // var4, and 115 returns to zone 1.
        addMineLevel("stone_mine83", MapTypes.mineKey, 90200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stonehead", "spiky", "digskeleton", "windy"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine84", MapTypes.mineKey, 90500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "poleno", "scorpion"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine85", MapTypes.mineKey, 90800, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "digskeleton"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine86", MapTypes.mineKey, 91100, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "spiky","green_worm", "dustroll"}
                , new String[]{"uber_dustcrab"}, 11);
        // Three consecutive special mines, 87 to 89, step their numbers by 10000 each: 130000,
        // 140000, 150000. Each uses a different pair of the five uber names, and no pair repeats
        // among the eight special mines.
        addMineLevel("stone_mine87", MapTypes.mineKey, 130000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_dustcrab", "uber_poleno"}, new String[]{}, 11);
        addMineLevel("stone_mine88", MapTypes.mineKey, 140000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_poleno", "uber_stoneball"}, new String[]{}, 11);
        addMineLevel("stone_mine89", MapTypes.mineKey, 150000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_bull", "uber_stoneball"}, new String[]{}, 11);
        // A regular mine between special ones keeps the index-based number: 65300 + 300 × 90 =
        // 92300. Special slots shift no later values.
        addMineLevel("stone_mine90", MapTypes.mineKey, 92300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustcrab", "fortylworm","stoneball"}
                , new String[]{"uber_cactus"}, 11);
        // Special mine number 160000, the next 10000 step after stone_mine89's 150000. Its pair is
        // uber_cactus and uber_poleno.
        addMineLevel("stone_mine91", MapTypes.mineKey, 160000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_cactus", "uber_poleno"}, new String[]{}, 11);
        // Index 92 gives 65300 + 27600 = 92900, even though stone_mine91 just before it is
        // special.
        addMineLevel("stone_mine92", MapTypes.mineKey, 92900, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"lizzy", "stoneball"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine93", MapTypes.mineKey, 93200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "bull","stonehead", "headleg"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine94", MapTypes.mineKey, 93500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stoneman", "green_worm", "embeddedzombie", "cactus"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine95", MapTypes.mineKey, 93800, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"digskeleton", "scorpion", "fortylworm"}
                , new String[]{"uber_cactus"}, 11);
        // The last two special mines, 96 and 97, finish the progression at 170000 and 180000. The
        // eight special numbers run 110000 to 180000 in steps of 10000, in mine order.
        addMineLevel("stone_mine96", MapTypes.mineKey, 170000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_dustcrab", "uber_bull"}, new String[]{}, 11);
        addMineLevel("stone_mine97", MapTypes.mineKey, 180000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"uber_cactus", "uber_stoneball"}, new String[]{}, 11);
        // Index 98 gives 65300 + 29400 = 94700, again skipping the two special slots before it.
        addMineLevel("stone_mine98", MapTypes.mineKey, 94700, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster","headleg"}
                , new String[]{"uber_stoneball"}, 11);
        // Index 99 gives 65300 + 29700 = 95000, the same number stone_open0 passes in
        // addSkillLevels.
        addMineLevel("stone_mine99", MapTypes.mineKey, 95000, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "stonehead", "embeddedzombie"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine100", MapTypes.mineKey, 95300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "green_worm", "spiky", "poleno"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine101", MapTypes.mineKey, 95600, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"embeddedzombie", "fortylworm", "cactus", "dustroll"}
                , new String[]{"uber_dustcrab"}, 11);
        // From here to stone_mine109, the regular mines return to zone 1 map files while the
        // formula keeps running: index 102 gives 65300 + 30600 = 95900.
        addMineLevel("stone_mine102", MapTypes.mineKey, 95900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"green_worm", "spiky"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine103", MapTypes.mineKey, 96200, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "dustroll", "potato"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine104", MapTypes.mineKey, 96500, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "bull"}
                , new String[]{"uber_bull"}, 11);
        addMineLevel("stone_mine105", MapTypes.mineKey, 96800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustcrab", "digskeleton", "potato"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine106", MapTypes.mineKey, 97100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"windy", "stoneball", "green_worm", "embeddedzombie"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine107", MapTypes.mineKey, 97400, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"fortylworm", "stoneball"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine108", MapTypes.mineKey, 97700, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"bull", "windy", "cactus", "spiky"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine109", MapTypes.mineKey, 98000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"stonehead", "lizzy", "green_worm", "dustcrab"}
                , new String[]{"uber_bull"}, 11);
        // Mines 110 to 114 switch back to grounds/stone_zone/2/var4.tmx. Index 110 gives 65300 +
        // 33000 = 98300.
        addMineLevel("stone_mine110", MapTypes.mineKey, 98300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "headleg", "scorpion"}
                , new String[]{"uber_cactus"}, 11);
        addMineLevel("stone_mine111", MapTypes.mineKey, 98600, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"ghost_monster", "lizzy", "stonehead"}
                , new String[]{"uber_dustcrab"}, 11);
        addMineLevel("stone_mine112", MapTypes.mineKey, 98900, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"headleg", "stoneman", "potato"}
                , new String[]{"uber_poleno"}, 11);
        addMineLevel("stone_mine113", MapTypes.mineKey, 99200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"dustroll", "green_worm"}
                , new String[]{"uber_stoneball"}, 11);
        addMineLevel("stone_mine114", MapTypes.mineKey, 99500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"poleno", "dustcrab"}
                , new String[]{"uber_bull"}, 11);
        // Last mine. Index 115 gives 65300 + 34500 = 99800, the highest regular number, which is
        // still below the lowest special value of 110000. A new mine appended after this one would
        // take index 116 and number 65300 + 34800 = 100100.
        addMineLevel("stone_mine115", MapTypes.mineKey, 99800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "", new String[]{"cactus", "windy"}
                , new String[]{"uber_cactus"}, 11);

    }
}
