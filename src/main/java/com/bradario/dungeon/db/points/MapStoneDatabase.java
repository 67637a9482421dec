/*
 * Registers the stone zone's map points (four bosses, 116 mines and one open point) by overriding
 * the per-kind hooks of MapDatabase and passing literal data to the inherited addBossPoint,
 * addMinePoint and addOpenPoint helpers. Each entry pairs a string id with an EPointType, a
 * number, a boolean flag, a small integer, a .tmx ground path, display strings, an empty string,
 * an array of enemy names and a second array of uber_ or boss names, then a trailing integer.
 * Bosses also receive the inherited qualityChances and dropChances maps, which this class fills
 * just before each boss call. The class keeps no state of its own, and init only forwards to the
 * superclass.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.map.EPointType;

/**
 * Declares no fields, so every value this class supplies reaches MapDatabase only through the
 * inherited add helpers and the two inherited chance maps written in addBossPoints.
 */
public class MapStoneDatabase extends MapDatabase {
    /**
     * The empty body means this zone contributes no bonus points and the superclass version of
     * this hook does not run for this class.
     */
    @Override
    protected void addBonusPoints() {
    }

    /**
     * Builds stone_boss0 to stone_boss3. Each boss is preceded by a block of puts into
     * qualityChances and dropChances. The call is handed the map objects themselves, so those puts
     * must run before the addBossPoint they belong to. The numeric value after EPointType.BOSS
     * rises by 8000 per boss: 73000, 81000, 89000, 97000.
     */
    @Override
    protected void addBossPoints() {
        // Grade weights B, A and S are 80, 15 and 5, which add up to 100; every later block writes
        // the same three values again.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Five item ids get chances 25, 30, 35, 40 and 45. These add up to 175, so unlike the
        // grade weights they do not split 100 between them. Each later block uses five different
        // ids with the same five values in the same order.
        dropChances.put("autoshotgun",25f);
        dropChances.put("leaf_amulet", 30f);
        dropChances.put("heels_boots",35f);
        dropChances.put("samurai_helmet", 40f);
        dropChances.put("ghost_ring",45f);

        // stone_boss0 passes 1 as the small integer where every mine and the open point pass 0,
        // and 11 as the integer before the two maps. Its enemy array holds four names and its
        // second array a single name.
        addBossPoint("stone_boss0", EPointType.BOSS, 73000, false, 1, "grounds/stone_zone/1/var5.tmx", "Uber Stidd", "Boss Desc",
                "", new String[]{"ghost_monster", "potato","poleno", "stoneman"}, new String[]{"uber_bull_boss"}, 11, qualityChances, dropChances);

        // ObjectMap keeps one value per key, so these puts replace the existing B, A and S entries
        // instead of adding duplicates; the grades stay at 80/15/5 for this boss.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // These are new keys, not the previous block's, and this method removes nothing from
        // dropChances. Any of stone_boss0's five entries still in the map after that call are
        // therefore present alongside these when the next addBossPoint receives the map.
        dropChances.put("plazma_rifle",25f);
        dropChances.put("lava_amulet", 30f);
        dropChances.put("metal_boots",35f);
        dropChances.put("sun_helmet", 40f);
        dropChances.put("green_ring",45f);
        // stone_boss1 is 8000 above stone_boss0 (73000 + 8000 = 81000) and uses the zone 1 var3
        // ground with a three-name enemy array.
        addBossPoint("stone_boss1", EPointType.BOSS, 81000, false, 1, "grounds/stone_zone/1/var3.tmx", "Uber Stidd", "Boss Desc",
                "", new String[]{"cactus", "stoneball","spiky"}, new String[]{"rockman"}, 11, qualityChances, dropChances);

        // Same 80/15/5 grade weights rewritten under the same three keys before the third boss.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Another five new drop ids follow the 25-to-45 pattern, so the map object now carries
        // every id put in this method so far, minus anything removed outside it.
        dropChances.put("breadrang",25f);
        dropChances.put("unknown_amulet", 30f);
        dropChances.put("wtf_boots",35f);
        dropChances.put("swim_helmet", 40f);
        dropChances.put("gum_ring",45f);
        // stone_boss2 (81000 + 8000 = 89000) is the only boss on the zone 3 var6 ground, which is
        // also the ground every flagged mine uses.
        addBossPoint("stone_boss2", EPointType.BOSS, 89000, false, 1, "grounds/stone_zone/3/var6.tmx", "Uber Stidd", "Boss Desc",
                "", new String[]{"lizzy", "bull","dustcrab"}, new String[]{"ravaging_demon"}, 11, qualityChances, dropChances);

        // Grade weights are written a fourth time, with values unchanged from the first block.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // The last five drop ids for this method; the chances again run 25, 30, 35, 40, 45.
        dropChances.put("schoolers_rage",25f);
        dropChances.put("vape_amulet", 30f);
        dropChances.put("unts_boots",35f);
        dropChances.put("drama_helmet", 40f);
        dropChances.put("snitch",45f);
        // stone_boss3 takes the final step, 89000 + 8000 = 97000, and is the only entry in this
        // file on the zone 2 var7 ground.
        addBossPoint("stone_boss3", EPointType.BOSS, 97000, false, 1, "grounds/stone_zone/2/var7.tmx", "Uber Stidd", "Boss Desc",
                "", new String[]{"stoneball", "potato","bull"}, new String[]{"sneaky_spider"}, 11, qualityChances, dropChances);


    }

    /**
     * Registers stone_mine0 to stone_mine115 in index order, with two kinds of entry mixed
     * together. Regular entries have flag false, two to four enemy names and one uber_ name in the
     * last array; their value is 65300 + 300 × index, for example stone_mine29 gives 65300 + 8700
     * = 74000. Eight entries have flag true, the zone 3 var6 ground, two uber_ names and an empty
     * last array, with values from 110000 to 180000 in steps of 10000 in the order they appear.
     */
    @Override
    protected void addMinePoints() {
        // Index 0 gives 65300, the base of the 300-per-index sequence. Every mine passes 0 as the
        // small integer and 11 as the last argument, and every mine shares the same display name
        // and description strings.
        addMinePoint("stone_mine0", EPointType.MINE, 65300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "spiky","headleg", "fortylworm"}, new String[]{"uber_bull"}, 11);

        // The last array of regular entries steps through uber_bull, uber_cactus, uber_dustcrab,
        // uber_poleno and uber_stoneball in that order. Here is the second step: 65300 + 300 =
        // 65600.
        addMinePoint("stone_mine1", EPointType.MINE, 65600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"potato", "bull","scorpion", "poleno"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine2", EPointType.MINE, 65900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "cactus","potato", "windy"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine3", EPointType.MINE, 66200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "windy","headleg"}, new String[]{"uber_poleno"}, 11);

        // One of the shortest enemy arrays, two names. The helper receives arrays of two, three or
        // four names across this method, so its handling of the array cannot assume a fixed
        // length.
        addMinePoint("stone_mine4", EPointType.MINE, 66500, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "stonehead"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine5", EPointType.MINE, 66800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"poleno", "dustroll","cactus", "spiky"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine6", EPointType.MINE, 67100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fortylworm", "stoneball","bull", "digskeleton"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine7", EPointType.MINE, 67400, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"poleno", "dustcrab"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine8", EPointType.MINE, 67700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "ghost_monster"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine9", EPointType.MINE, 68000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "poleno", "potato"}, new String[]{"uber_stoneball"}, 11);

        // Index 10 gives 65300 + 3000 = 68300. The names in the enemy arrays repeat freely between
        // mines, and no entry lists the same name twice.
        addMinePoint("stone_mine10", EPointType.MINE, 68300, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"digskeleton", "green_worm", "stoneball"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine11", EPointType.MINE, 68600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "spiky"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine12", EPointType.MINE, 68900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "windy"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine13", EPointType.MINE, 69200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "ghost_monster"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine14", EPointType.MINE, 69500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "digskeleton","stoneball", "stoneman"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine15", EPointType.MINE, 69800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"headleg", "spiky"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine16", EPointType.MINE, 70100, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "embeddedzombie"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine17", EPointType.MINE, 70400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "digskeleton","scorpion", "spiky"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine18", EPointType.MINE, 70700, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fortylworm", "stoneman","cactus","lizzy"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine19", EPointType.MINE, 71000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "dustroll"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine20", EPointType.MINE, 71300, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "stonehead"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine21", EPointType.MINE, 71600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "stoneball", "stonehead", "embeddedzombie"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine22", EPointType.MINE, 71900, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "headleg","cactus"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine23", EPointType.MINE, 72200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "ghost_monster","green_worm", "stoneman"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine24", EPointType.MINE, 72500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "bull"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine25", EPointType.MINE, 72800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "windy"}, new String[]{"uber_bull"}, 11);


        addMinePoint("stone_mine26", EPointType.MINE, 73100, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "digskeleton","scorpion", "fortylworm"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine27", EPointType.MINE, 73400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "headleg"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine28", EPointType.MINE, 73700, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "cactus", "stoneman"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine29", EPointType.MINE, 74000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "fortylworm"}, new String[]{"uber_stoneball"}, 11);

        // First flagged entry. By the regular rule index 30 would give 74300; it uses 110000
        // instead, and stone_mine31 resumes the rule at 74600, so 74300 never appears in this
        // file.
        addMinePoint("stone_mine30", EPointType.MINE, 110000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_bull", "uber_cactus"}, new String[]{}, 11);

        // The regular value follows the index, not the count of regular entries so far: 65300 +
        // 300 × 31 = 74600 even though one flagged entry came between.
        addMinePoint("stone_mine31", EPointType.MINE, 74600, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "headleg"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine32", EPointType.MINE, 74900, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "green_worm", "windy", "ghost_monster"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine33", EPointType.MINE, 75200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "fortylworm","dustcrab", "dustroll"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine34", EPointType.MINE, 75500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "potato"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine35", EPointType.MINE, 75800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustcrab", "stonehead", "fortylworm", "green_worm"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine36", EPointType.MINE, 76100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneball", "bull", "poleno", "embeddedzombie"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine37", EPointType.MINE, 76400, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "poleno", "dustcrab", "stoneman"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine38", EPointType.MINE, 76700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"scorpion", "ghost_monster","spiky", "headleg"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine39", EPointType.MINE, 77000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "digskeleton"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine40", EPointType.MINE, 77300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "lizzy","bull", "digskeleton"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine41", EPointType.MINE, 77600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "stoneman", "poleno"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine42", EPointType.MINE, 77900, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"scorpion", "windy"}, new String[]{"uber_dustcrab"}, 11);

        // stone_mine43 ends on uber_poleno, and the next entry goes back to uber_bull rather than
        // uber_stoneball. The five-name order does not hold as a strict index-mod-5 rule across
        // the whole list.
        addMinePoint("stone_mine43", EPointType.MINE, 78200, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "dustcrab", "spiky", "embeddedzombie"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine44", EPointType.MINE, 78500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneball", "digskeleton","bull", "poleno"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine45", EPointType.MINE, 78800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "dustcrab","ghost_monster", "bull"}, new String[]{"uber_cactus"}, 11);

        // The trailing comma inside the initializer is legal Java and adds no element, so this
        // array holds three names.
        addMinePoint("stone_mine46", EPointType.MINE, 79100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "cactus","potato", }, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine47", EPointType.MINE, 79400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "scorpion","bull", "fortylworm"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine48", EPointType.MINE, 79700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "green_worm","windy"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine49", EPointType.MINE, 80000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustcrab", "digskeleton","lizzy", "scorpion"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine50", EPointType.MINE, 80300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "stoneman", "windy"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine51", EPointType.MINE, 80600, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"scorpion", "stoneman","potato", "digskeleton"}, new String[]{"uber_dustcrab"}, 11);

        // Again a trailing comma with no extra element; the array has three names.
        addMinePoint("stone_mine52", EPointType.MINE, 80900, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"scorpion", "headleg","ghost_monster", }, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine53", EPointType.MINE, 81200, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"headleg", "windy","embeddedzombie", "dustcrab"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine54", EPointType.MINE, 81500, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "embeddedzombie","digskeleton"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine55", EPointType.MINE, 81800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "potato"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine56", EPointType.MINE, 82100, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "lizzy","potato", "headleg"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine57", EPointType.MINE, 82400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "poleno","cactus"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine58", EPointType.MINE, 82700, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "dustcrab","poleno", "stonehead"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine59", EPointType.MINE, 83000, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"headleg", "stoneball"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine60", EPointType.MINE, 83300, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"poleno", "potato","lizzy"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine61", EPointType.MINE, 83600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "ghost_monster","lizzy", "stoneball"}, new String[]{"uber_dustcrab"}, 11);

        // Second flagged entry at 120000. Index 62's regular value 83900 is skipped, and
        // stone_mine63 carries 65300 + 300 × 63 = 84200.
        addMinePoint("stone_mine62", EPointType.MINE, 120000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_cactus", "uber_dustcrab"}, new String[]{}, 11);

        // The trailing comma leaves this array at three names; the value confirms the index rule
        // after the flagged entry.
        addMinePoint("stone_mine63", EPointType.MINE, 84200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"poleno", "potato","fortylworm", }, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine64", EPointType.MINE, 84500, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stonehead", "green_worm"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine65", EPointType.MINE, 84800, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"scorpion", "digskeleton", "poleno"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine66", EPointType.MINE, 85100, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "bull"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine67", EPointType.MINE, 85400, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"potato", "ghost_monster"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine68", EPointType.MINE, 85700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "digskeleton"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine69", EPointType.MINE, 86000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"headleg", "dustcrab","lizzy"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine70", EPointType.MINE, 86300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "spiky"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine71", EPointType.MINE, 86600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "cactus"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine72", EPointType.MINE, 86900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "stonehead","embeddedzombie"}, new String[]{"uber_poleno"}, 11);

        // Four names; the final trailing comma does not create a fifth, empty entry.
        addMinePoint("stone_mine73", EPointType.MINE, 87200, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "stoneman","potato","ghost_monster", }, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine74", EPointType.MINE, 87500, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "dustcrab","stonehead", "dustroll"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine75", EPointType.MINE, 87800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneball", "green_worm", "ghost_monster"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine76", EPointType.MINE, 88100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fortylworm", "scorpion"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine77", EPointType.MINE, 88400, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneball", "embeddedzombie","stonehead",  "dustroll"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine78", EPointType.MINE, 88700, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustcrab", "embeddedzombie","cactus",  "dustroll"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine79", EPointType.MINE, 89000, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "digskeleton"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine80", EPointType.MINE, 89300, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "digskeleton"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine81", EPointType.MINE, 89600, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"spiky", "poleno","cactus", "scorpion"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine82", EPointType.MINE, 89900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "windy"}, new String[]{"uber_poleno"}, 11);

        // stone_mine83 is the first mine on the zone 2 var4 ground. Most regular entries up to
        // stone_mine114 use it, with zone 1 grounds again from stone_mine102 to stone_mine109 and
        // at stone_mine115.
        addMinePoint("stone_mine83", EPointType.MINE, 90200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stonehead", "spiky","digskeleton", "windy"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine84", EPointType.MINE, 90500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "poleno","scorpion"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine85", EPointType.MINE, 90800, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "digskeleton"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine86", EPointType.MINE, 91100, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "spiky","green_worm", "dustroll"}, new String[]{"uber_dustcrab"}, 11);

        // Three flagged entries in a row, stone_mine87 to stone_mine89, take 130000, 140000 and
        // 150000. Each uses a different pair of the five uber_ names.
        addMinePoint("stone_mine87", EPointType.MINE, 130000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_dustcrab", "uber_poleno"}, new String[]{}, 11);

        addMinePoint("stone_mine88", EPointType.MINE, 140000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_poleno", "uber_stoneball"}, new String[]{}, 11);

        addMinePoint("stone_mine89", EPointType.MINE, 150000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_bull", "uber_stoneball"}, new String[]{}, 11);

        // Resumes the regular rule after the run of flagged entries: 65300 + 300 × 90 = 92300.
        addMinePoint("stone_mine90", EPointType.MINE, 92300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustcrab", "fortylworm","stoneball"}, new String[]{"uber_cactus"}, 11);

        // Sixth flagged entry, 160000, placed between two regular entries. stone_mine92 then gives
        // 65300 + 27600 = 92900.
        addMinePoint("stone_mine91", EPointType.MINE, 160000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_cactus", "uber_poleno"}, new String[]{}, 11);

        addMinePoint("stone_mine92", EPointType.MINE, 92900, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"lizzy", "stoneball"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine93", EPointType.MINE, 93200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "bull", "stonehead",  "headleg"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine94", EPointType.MINE, 93500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stoneman", "green_worm","embeddedzombie",  "cactus"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine95", EPointType.MINE, 93800, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"digskeleton", "scorpion", "fortylworm"}, new String[]{"uber_cactus"}, 11);

        // The last two flagged entries, 170000 and 180000, close the 10000-step series that
        // started at 110000 on stone_mine30.
        addMinePoint("stone_mine96", EPointType.MINE, 170000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_dustcrab", "uber_bull"}, new String[]{}, 11);

        addMinePoint("stone_mine97", EPointType.MINE, 180000, true, 0, "grounds/stone_zone/3/var6.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"uber_cactus", "uber_stoneball"}, new String[]{}, 11);

        // First regular entry after the final flagged pair: 65300 + 300 × 98 = 94700.
        addMinePoint("stone_mine98", EPointType.MINE, 94700, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "headleg"}, new String[]{"uber_stoneball"}, 11);

        // Value 95000 (65300 + 29700) is the same number the open point passes in addOpenPoints.
        addMinePoint("stone_mine99", EPointType.MINE, 95000, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "stonehead", "embeddedzombie"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine100", EPointType.MINE, 95300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "green_worm",  "spiky","poleno"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine101", EPointType.MINE, 95600, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"embeddedzombie", "fortylworm", "cactus",  "dustroll"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine102", EPointType.MINE, 95900, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"green_worm", "spiky"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine103", EPointType.MINE, 96200, false, 0, "grounds/stone_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "dustroll","potato"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine104", EPointType.MINE, 96500, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "bull"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine105", EPointType.MINE, 96800, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustcrab", "digskeleton","potato"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine106", EPointType.MINE, 97100, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"windy", "stoneball", "green_worm","embeddedzombie"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine107", EPointType.MINE, 97400, false, 0, "grounds/stone_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fortylworm", "stoneball"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine108", EPointType.MINE, 97700, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"bull", "windy",  "cactus","spiky"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine109", EPointType.MINE, 98000, false, 0, "grounds/stone_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"stonehead", "lizzy", "green_worm",  "dustcrab"}, new String[]{"uber_bull"}, 11);

        addMinePoint("stone_mine110", EPointType.MINE, 98300, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "headleg",  "scorpion"}, new String[]{"uber_cactus"}, 11);

        addMinePoint("stone_mine111", EPointType.MINE, 98600, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"ghost_monster", "lizzy", "stonehead"}, new String[]{"uber_dustcrab"}, 11);

        addMinePoint("stone_mine112", EPointType.MINE, 98900, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"headleg", "stoneman",  "potato"}, new String[]{"uber_poleno"}, 11);

        addMinePoint("stone_mine113", EPointType.MINE, 99200, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"dustroll", "green_worm"}, new String[]{"uber_stoneball"}, 11);

        addMinePoint("stone_mine114", EPointType.MINE, 99500, false, 0, "grounds/stone_zone/2/var4.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"poleno", "dustcrab"}, new String[]{"uber_bull"}, 11);

        // Last mine, index 115: 65300 + 34500 = 99800, the highest regular value. All 116 mine ids
        // from stone_mine0 to stone_mine115 are distinct.
        addMinePoint("stone_mine115", EPointType.MINE, 99800, false, 0, "grounds/stone_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"cactus", "windy"}, new String[]{"uber_cactus"}, 11);
    }

    /**
     * Registers the zone's single open point through addOpenPoint, which takes one more argument
     * than the mine helper.
     */
    @Override
    protected void addOpenPoints() {
        // The only entry with an extra trailing string argument, "as_teleport", and the only one
        // passing 3 where mines and bosses pass 11. Its four-name enemy array is drawn from the
        // same regular names the mines use, and its second array holds uber_bull.
        addOpenPoint("stone_open0", EPointType.OPEN, 95000, false, 0, "grounds/stone_zone/1/var3.tmx", "Open Skill", "Open description",
                "", new String[]{"scorpion", "cactus", "lizzy", "fortylworm"}, new String[]{"uber_bull"}, 3, "as_teleport");
    }

    /**
     * Only forwards userMap to the MapDatabase version, so as written this override changes
     * nothing. Any work added here should keep the super call to keep running the superclass
     * behaviour.
     */
    @Override
    public void init(ObjectMap<String, Object> userMap) {
        // Called first, so code added after it runs once the superclass has handled userMap.
        super.init(userMap);
    }
}
