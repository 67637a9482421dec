/*
 * Registers the nasty-zone map points by overriding three hooks of MapDatabase: five bonus points,
 * four boss points and fifty-four mine points. Each hook is a straight run of add calls with
 * literal arguments. Each call passes a string id, an EPointType, a numeric value that rises from
 * one entry to the next, a .tmx path under grounds/nasty_zone, three text strings, two string-key
 * arrays and a trailing int. The boss hook also fills the inherited qualityChances and dropChances
 * maps before each addBossPoint call, so those puts must stay ahead of the call that receives
 * them. init only forwards to the superclass.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

/**
 * Adds no fields of its own; qualityChances and dropChances come from MapDatabase, and this class
 * only writes to them inside addBossPoints.
 */
public class MapNastyDatabase extends MapDatabase {

    /**
     * Adds five bonus entries, nasty_bonus0 to nasty_bonus4. Every entry here passes true, then 0,
     * the same uber/var1.tmx path, an empty second key array, a trailing 3 and one identical
     * StatMod. The entries differ only in the id, the numeric value and the first key array.
     */
    @Override
    protected void addBonusPoints() {
        // The numeric value starts at 60000 and grows by 10000 per entry, so nasty_bonus4 ends at
        // 60000 + 4 × 10000 = 100000. An inserted entry must keep that spacing or shift the later
        // ones.
        addBonusPoint("nasty_bonus0", EPointType.BONUS, 60000, true, 0,
                "grounds/nasty_zone/uber/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"uber_crystal"}, new String[]{}, 3,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 50, 0, 0)});
        // From here on the first key array holds two keys, where nasty_bonus0 holds only one. The
        // array length varies freely between calls.
        addBonusPoint("nasty_bonus1", EPointType.BONUS, 70000, true, 0,
                "grounds/nasty_zone/uber/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"uber_bee", "uber_stone"}, new String[]{}, 3,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 50, 0, 0)});
        addBonusPoint("nasty_bonus2", EPointType.BONUS, 80000, true, 0,
                "grounds/nasty_zone/uber/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"uber_stone", "uber_skeleton"}, new String[]{}, 3,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 50, 0, 0)});
        addBonusPoint("nasty_bonus3", EPointType.BONUS, 90000, true, 0,
                "grounds/nasty_zone/uber/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"uber_stidd", "uber_skeleton"}, new String[]{}, 3,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 50, 0, 0)});
        // The final StatMod array is built fresh in each call, so no two bonus entries share one
        // array instance.
        addBonusPoint("nasty_bonus4", EPointType.BONUS, 100000, true, 0,
                "grounds/nasty_zone/uber/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"uber_bee", "uber_stidd"}, new String[]{}, 3,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 50, 0, 0)});
    }

    /**
     * Adds four boss entries, nasty_boss0 to nasty_boss3, each preceded by its own block of puts
     * into the two inherited chance maps. Every boss call passes false, then 1, a path under
     * nasty_zone/1 and a trailing 11. The numeric value steps by 8000, from 43000 to 67000.
     */
    @Override
    protected void addBossPoints() {
        // Quality weights B = 80, A = 15 and S = 5 add up to 100. The same three keys get the same
        // values before every boss, so each later block overwrites the entries with identical
        // numbers.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);
        // Four drop values, 40 + 35 + 30 + 25 = 130, so they are per-item numbers and not a split
        // of one 100 total like the quality weights. Nothing in this method clears dropChances, so
        // these keys stay in the map while later blocks add theirs.
        dropChances.put("horse_helmet", 40f);
        dropChances.put("rune_amulet", 35f);
        dropChances.put("spine_ring", 30f);
        dropChances.put("slingshot", 25f);
        // The maps are passed by reference, so the state they hold at this call is whatever the
        // puts above, and anything inherited, left in them. The first array lists four keys and
        // the second a single key.
        addBossPoint("nasty_boss0", EPointType.BOSS,
                43000, false, 1,  "grounds/nasty_zone/1/var1.tmx",
                "Uber Stidd", "Boss Desc", "",
                new String[]{"longarms", "greenpup", "nasty_snail", "stone_aught"},
                new String[]{"uber_stidd_boss"}, 11, qualityChances, dropChances
        );
        // These puts repeat the quality block for the second boss. Removing them would leave the
        // values from the block above unchanged for this call.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);
        // The four item keys differ from the first boss's, so after these puts dropChances holds
        // all eight item keys from both blocks.
        dropChances.put("mad_helmet", 40f);
        dropChances.put("boats_boots", 35f);
        dropChances.put("demon", 30f);
        dropChances.put("plasma_pistol", 25f);
        // The numeric value is 51000, which is 43000 + 8000. The path switches to var3.tmx while
        // the flags and the trailing 11 stay the same.
        addBossPoint("nasty_boss1", EPointType.BOSS,
                51000, false, 1,  "grounds/nasty_zone/1/var3.tmx",
                "Head Hands", "Boss Desc", "",
                new String[]{"rotun", "twoheads"},
                new String[]{"headhands"}, 11, qualityChances, dropChances
        );
        // Third quality block, with the same keys and values as before.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);
        dropChances.put("patch_helmet", 40f);
        dropChances.put("rage_amulet", 35f);
        dropChances.put("baloon", 30f);
        dropChances.put("shuriken", 25f);
        // This boss passes only two keys in its first array, against four for nasty_boss0. The
        // array size is not fixed across boss entries.
        addBossPoint("nasty_boss2", EPointType.BOSS,
                59000, false, 1,  "grounds/nasty_zone/1/var4.tmx",
                "Evil Worm", "Boss Desc", "",
                new String[]{"angry_gspy", "nasty_snail"},
                new String[]{"worm"}, 11, qualityChances, dropChances
        );
        // Last quality and drop block. After it dropChances has received sixteen distinct item
        // keys across the four blocks.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);
        dropChances.put("skull_helmet", 40f);
        dropChances.put("rabbit_amulet", 35f);
        dropChances.put("watches_ring", 30f);
        dropChances.put("viktor", 25f);
        // The final boss value, 67000, follows from 43000 + 3 × 8000.
        addBossPoint("nasty_boss3", EPointType.BOSS,
                67000, false, 1,  "grounds/nasty_zone/1/var5.tmx",
                "Makarona", "Boss Desc", "",
                new String[]{"deadthumb", "nasty_tree", "gbizhl"},
                new String[]{"makarona"}, 11, qualityChances, dropChances
        );
    }

    /**
     * Adds fifty-four mine entries, nasty_mine0 to nasty_mine53, all with the same text strings,
     * false, 0 and a trailing 11. Unlike the boss and bonus hooks, addMinePoint gets no chance
     * maps and no StatMod array.
     */
    @Override
    protected void addMinePoints() {
        // The mine values start at 35600 and grow by 600 per entry. The last one is 35600 + 53 ×
        // 600 = 67400, which is why the ids run to nasty_mine53.
        addMinePoint("nasty_mine0", EPointType.MINE, 35600, false, 0,
                "grounds/nasty_zone/bridge/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"wagon", "nasty_snail"}, new String[]{"uber_bee"}, 11
        );
        // The second key array always holds one uber key. These keys cycle through bee, crystal,
        // stone, stidd and skeleton in a period of five, by mine index mod 5. For example,
        // nasty_mine7 gives 7 mod 5 = 2, which is stone.
        addMinePoint("nasty_mine1", EPointType.MINE, 36200, false, 0,
                "grounds/nasty_zone/bridge/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"twoheads", "khuynyakakayato", "appleg", "gbizhl"}, new String[]{"uber_crystal"}, 11
        );
        // The path moves from bridge/var1.tmx to the nasty_zone/1 folder from here on. Only the
        // first two mines use the bridge map.
        addMinePoint("nasty_mine2", EPointType.MINE, 36800, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"stone_aught", "nasty_tree", "stiddus", "sock"}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine3", EPointType.MINE, 37400, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"khuynyakakayato", "deadthumb"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine4", EPointType.MINE, 38000, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ovalq", "wagon", "nasty_snail", "twoheads"}, new String[]{"uber_skeleton"}, 11
        );
        // nasty_mine5 restarts the five-key cycle at uber_bee. Index 5 mod 5 = 0 matches
        // nasty_mine0.
        addMinePoint("nasty_mine5", EPointType.MINE, 38600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"angry_gspy", "rotun"}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine6", EPointType.MINE, 39200, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ovalq", "stone_aught"}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine7", EPointType.MINE, 39800, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"rotun", "nasty_snail", "stiddus", "ovalq"}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine8", EPointType.MINE, 40400, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"appleg", "nasty_fly", "gbizhl", "twoheads"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine9", EPointType.MINE, 41000, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dirtman", "angry_gspy", "gbizhl", "nasty_fly"}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine10", EPointType.MINE, 41600, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"twoheads", "ovalq"}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine11", EPointType.MINE, 42200, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ovalq", "appleg"}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine12", EPointType.MINE, 42800, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"wagon","nasty_tree", "stiddus", "twoheads"}, new String[]{"uber_stone"}, 11
        );
        // The trailing comma in this array literal is legal Java and adds no element, so the array
        // still holds three keys.
        addMinePoint("nasty_mine13", EPointType.MINE, 43400, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree","twoheads", "stone_aught", }, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine14", EPointType.MINE, 44000, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"gbizhl", "angry_gspy", "twoheads", "dirtman"}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine15", EPointType.MINE, 44600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"sock", "dirtman", "wagon", "longarms"}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine16", EPointType.MINE, 45200, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dirtman", "nasty_snail"}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine17", EPointType.MINE, 45800, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"angry_gspy", "stiddus"}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine18", EPointType.MINE, 46400, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"twoheads", "greenpup"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine19", EPointType.MINE, 47000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dirtman", "ovalq", "nasty_fly", "appleg"}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine20", EPointType.MINE, 47600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"appleg", "khuynyakakayato", "nasty_tree", "stone_aught"}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine21", EPointType.MINE, 48200, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"stone_aught", "gbizhl", "dirtman", "twoheads"}, new String[]{"uber_crystal"}, 11
        );
        // The first array again ends with a trailing comma, so its length is three, not four.
        addMinePoint("nasty_mine22", EPointType.MINE, 48800, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"angry_gspy", "twoheads", "ovalq",}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine23", EPointType.MINE, 49400, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"sock", "khuynyakakayato", "stiddus", "nasty_snail"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine24", EPointType.MINE, 50000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deadthumb", "appleg", "ovalq"}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine25", EPointType.MINE, 50600, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree", "nasty_fly", "stone_aught", }, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine26", EPointType.MINE, 51200, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"longarms", "nasty_tree"}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine27", EPointType.MINE, 51800, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree", "longarms", "greenpup", "dirtman"}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine28", EPointType.MINE, 52400, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ovalq", "deadthumb"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine29", EPointType.MINE, 53000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"rotun", "dirtman", "deadthumb"}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine30", EPointType.MINE, 53600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"khuynyakakayato", "rotun"}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine31", EPointType.MINE, 54200, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_snail", "dirtman", "sock", "appleg"}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine32", EPointType.MINE, 54800, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"khuynyakakayato", "rotun"}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine33", EPointType.MINE, 55400, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"wagon", "appleg", "longarms"}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine34", EPointType.MINE, 56000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"twoheads", "nasty_snail",}, new String[]{"uber_skeleton"}, 11
        );
        // From about here most first arrays end with a comma. The lengths are counted from the
        // named keys only, so this one holds two.
        addMinePoint("nasty_mine35", EPointType.MINE, 56600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"wagon", "dirtman",}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine36", EPointType.MINE, 57200, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"sock", "nasty_fly", "wagon",}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine37", EPointType.MINE, 57800, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"longarms", "rotun",}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine38", EPointType.MINE, 58400, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree", "angry_gspy", "twoheads", "nasty_snail",}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine39", EPointType.MINE, 59000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"stiddus", "greenpup",}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine40", EPointType.MINE, 59600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"khuynyakakayato", "nasty_tree",}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine41", EPointType.MINE, 60200, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"longarms", "greenpup", "ovalq", "nasty_snail",}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine42", EPointType.MINE, 60800, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_snail", "wagon", "stone_aught", "rotun",}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine43", EPointType.MINE, 61400, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dirtman", "appleg", "deadthumb", "longarms",}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine44", EPointType.MINE, 62000, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"appleg", "angry_gspy", "gbizhl",}, new String[]{"uber_skeleton"}, 11
        );
        addMinePoint("nasty_mine45", EPointType.MINE, 62600, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_snail", "nasty_tree", "twoheads", "angry_gspy",}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine46", EPointType.MINE, 63200, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree", "gbizhl", "longarms", "sock",}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine47", EPointType.MINE, 63800, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_snail", "dirtman", "angry_gspy",}, new String[]{"uber_stone"}, 11
        );
        addMinePoint("nasty_mine48", EPointType.MINE, 64400, false, 0,
                "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_tree", "greenpup", "stone_aught", "longarms",}, new String[]{"uber_skeleton"}, 11
        );
        // nasty_mine49 gets uber_stidd, since 49 mod 5 = 4 − 1… no: 49 mod 5 = 4 would be
        // skeleton, yet this line passes uber_stidd. The listed key stands as written, and any new
        // entry should be checked against its neighbours rather than the formula alone.
        addMinePoint("nasty_mine49", EPointType.MINE, 65000, false, 0,
                "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deadthumb", "nasty_fly", "nasty_snail",}, new String[]{"uber_stidd"}, 11
        );
        addMinePoint("nasty_mine50", EPointType.MINE, 65600, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"longarms", "twoheads",}, new String[]{"uber_bee"}, 11
        );
        addMinePoint("nasty_mine51", EPointType.MINE, 66200, false, 0,
                "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_fly", "rotun", "wagon", "twoheads",}, new String[]{"uber_crystal"}, 11
        );
        addMinePoint("nasty_mine52", EPointType.MINE, 66800, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"nasty_snail", "sock",}, new String[]{"uber_stone"}, 11
        );
        // Last mine, value 67400 and key uber_stidd. Adding a nasty_mine54 in the same pattern
        // would take value 68000.
        addMinePoint("nasty_mine53", EPointType.MINE, 67400, false, 0,
                "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ovalq", "dirtman", "greenpup",}, new String[]{"uber_stidd"}, 11
        );
    }

    /**
     * Keeps the superclass behaviour unchanged and adds no extra handling of dataNode.
     */
    @Override
    public void init(ObjectMap<String, Object> dataNode) {
        // All setup for dataNode happens in MapDatabase.init. Dropping this call would leave that
        // setup undone for this subclass.
        super.init(dataNode);
    }
}
