/*
 * Builds the trolo zone's fixed set of map points: mines, bosses and bonus points, each registered
 * through MapDatabase's add helpers. Every entry gets an id, an EPointType, a rising number, a
 * ground .tmx file under grounds/trolo_zone, display text, an array of enemy names, a one-entry
 * boss array, and the constant 11. Boss entries also take the inherited qualityChances and
 * dropChances maps, filled right before each call. Bonus entries take a StatMod array. Open points
 * are left empty, and init only passes its map to the superclass.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

/**
 * Holds no state of its own. It uses members inherited from MapDatabase: the addMinePoint,
 * addBossPoint and addBonusPoint helpers and the two chance maps.
 */
public class MapTroloDatabase extends MapDatabase {
    /**
     * Registers nothing, so this class adds no points apart from the MINE, BOSS and BONUS entries
     * below.
     */
    @Override
    protected void addOpenPoints() {
    }

    /**
     * Registers 28 mines, trolo_mine0 through trolo_mine27, all with the same title and
     * description. The number after EPointType.MINE starts at 15700 and rises by 700 per mine, so
     * mine n gets 15700 + 700*n. The boss array cycles kupidon_boss, handtoy_boss, waffleguy_boss,
     * angry_cloud_boss, so mine n uses entry n mod 4; for example, mine 13 gives 13 mod 4 = 1,
     * which is handtoy_boss.
     */
    @Override
    protected void addMinePoints() {
        //0-5
        addMinePoint("trolo_mine0", EPointType.MINE, 15700, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"blue_ball", "smile_guy"}, new String[]{"kupidon_boss"}, 11);
        // Second step of the series: 15700 + 700 = 16400. Each enemy array holds two to four
        // names, and names repeat freely across mines.
        addMinePoint("trolo_mine1", EPointType.MINE, 16400, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"fakeman", "bluesong", "farme_heart"}, new String[]{"handtoy_boss"}, 11);
        // The ground file is chosen per entry among var1, var2 and var3, not derived from the mine
        // index.
        addMinePoint("trolo_mine2", EPointType.MINE, 17100, false, 0, "grounds/trolo_zone/1/var2.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"butterfly", "angry_cloud", "smile_guy", "handtoy"}, new String[]{"waffleguy_boss"}, 11);
        addMinePoint("trolo_mine3", EPointType.MINE, 17800, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"handtoy", "butterfly", "fairy"}, new String[]{"angry_cloud_boss"}, 11);
        // 15700 + 4*700 = 18500. Index 4 wraps the boss cycle back to kupidon_boss.
        addMinePoint("trolo_mine4", EPointType.MINE, 18500, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"coockie_runner", "angry_cloud"}, new String[]{"kupidon_boss"}, 11);
        addMinePoint("trolo_mine5", EPointType.MINE, 19200, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"mushroom", "fakeman", "handtoy", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        //6-11
        addMinePoint("trolo_mine6", EPointType.MINE, 19900, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"blue_ball", "fakeman", "butterfly"}, new String[]{"waffleguy_boss"}, 11);
        // The block headed 6-11 actually continues to trolo_mine27. Here mine 7 gives 7 mod 4 = 3,
        // which is angry_cloud_boss.
        addMinePoint("trolo_mine7", EPointType.MINE, 20600, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"flower", "blue_ball", "smile_guy", "kupidon"}, new String[]{"angry_cloud_boss"}, 11);
        addMinePoint("trolo_mine8", EPointType.MINE, 21300, false, 0, "grounds/trolo_zone/1/var2.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"kupidon", "bluesong"}, new String[]{"kupidon_boss"}, 11);
        addMinePoint("trolo_mine9", EPointType.MINE, 22000, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"fairy", "smile_guy"}, new String[]{"handtoy_boss"}, 11);
        addMinePoint("trolo_mine10", EPointType.MINE, 22700, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"coockie_runner", "mushroom", "angry_cloud", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        // 15700 + 11*700 = 23400. The same number also appears on trolo_bonus13, because mines and
        // bonus points use separate series that can coincide.
        addMinePoint("trolo_mine11", EPointType.MINE, 23400, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"kupidon", "waffleguy", "sweetheart"}, new String[]{"angry_cloud_boss"}, 11);
        addMinePoint("trolo_mine12", EPointType.MINE, 24100, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"flower", "waffleguy"}, new String[]{"kupidon_boss"}, 11);
        addMinePoint("trolo_mine13", EPointType.MINE, 24800, false, 0, "grounds/trolo_zone/1/var2.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"kupidon", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        addMinePoint("trolo_mine14", EPointType.MINE, 25500, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"blue_ball", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        addMinePoint("trolo_mine15", EPointType.MINE, 26200, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"blue_ball", "handtoy", "waffleguy", "mushroom"}, new String[]{"angry_cloud_boss"}, 11);
        addMinePoint("trolo_mine16", EPointType.MINE, 26900, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"waffleguy", "mushroom"}, new String[]{"kupidon_boss"}, 11);
        addMinePoint("trolo_mine17", EPointType.MINE, 27600, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"fairy", "sweetheart"}, new String[]{"handtoy_boss"}, 11);
        addMinePoint("trolo_mine18", EPointType.MINE, 28300, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"angry_cloud", "mushroom"}, new String[]{"waffleguy_boss"}, 11);
        // Mine 19 gives 19 mod 4 = 3, which is angry_cloud_boss, and the number is 15700 + 13300 =
        // 29000.
        addMinePoint("trolo_mine19", EPointType.MINE, 29000, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"valentiner", "fakeman"}, new String[]{"angry_cloud_boss"}, 11);
        addMinePoint("trolo_mine20", EPointType.MINE, 29700, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"flower", "blue_ball"}, new String[]{"kupidon_boss"}, 11);
        // First mine to load a ground from folder 2 rather than folder 1. Mines 22 and 24 also use
        // folder 2.
        addMinePoint("trolo_mine21", EPointType.MINE, 30400, false, 0, "grounds/trolo_zone/2/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"farme_heart", "blue_ball"}, new String[]{"handtoy_boss"}, 11);
        addMinePoint("trolo_mine22", EPointType.MINE, 31100, false, 0, "grounds/trolo_zone/2/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"fairy", "fakeman", "mushroom"}, new String[]{"waffleguy_boss"}, 11);
        addMinePoint("trolo_mine23", EPointType.MINE, 31800, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"flower", "smile_guy"}, new String[]{"angry_cloud_boss"}, 11);
        addMinePoint("trolo_mine24", EPointType.MINE, 32500, false, 0, "grounds/trolo_zone/2/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"coockie_runner", "smile_guy", "fairy", "sweetheart"}, new String[]{"kupidon_boss"}, 11);
        addMinePoint("trolo_mine25", EPointType.MINE, 33200, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"blue_ball", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        // First mine to load from folder 3. Only mines 26 and 27 do.
        addMinePoint("trolo_mine26", EPointType.MINE, 33900, false, 0, "grounds/trolo_zone/3/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"coockie_runner", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        // Last mine: 15700 + 27*700 = 34600. Continuing the pattern would give trolo_mine28 with
        // 35300 and angry_cloud_boss's successor in the cycle, kupidon_boss.
        addMinePoint("trolo_mine27", EPointType.MINE, 34600, false, 0, "grounds/trolo_zone/3/var1.tmx"
                , "Bitcoin Mine", "Mine description", "", new String[]{"waffleguy", "valentiner", "farme_heart"}, new String[]{"angry_cloud_boss"}, 11);
    }

    /**
     * Registers four bosses, trolo_boss0 to trolo_boss3, with numbers 20000, 25000, 30000 and
     * 35000 (a step of 5000). The puts for each boss must stay above the addBossPoint call they
     * belong to, since the maps are passed as they stand at call time. The same two map objects go
     * to all four calls, and this method removes no entries, so keys put for an earlier boss are
     * still in the maps when a later call runs.
     */
    @Override
    protected void addBossPoints() {
        // The quality weights B 80, A 15 and S 5 sum to 100.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Four items at 25 each, totalling 100.
        dropChances.put("scar", 25f);
        dropChances.put("paper_helmet", 25f);
        dropChances.put("robot", 25f);
        dropChances.put("sneakers_boots", 25f);
        // The boss array here holds lolo, not one of the ids ending in _boss that the mines use.
        // The enemy array has two names.
        addBossPoint("trolo_boss0", EPointType.BOSS, 20000, false, 0, "grounds/trolo_zone/1/var1.tmx"
                , "Lol Head", "Boss Desc", "", new String[]{"bluesong", "kupidon"}, new String[]{"lolo"}, 11, qualityChances, dropChances);
        // Putting the same three keys again replaces their values with identical ones, so the
        // quality map holds exactly B, A and S for every boss.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Four new item keys at 25 each, none matching a key put for trolo_boss0, so put adds them
        // rather than replacing.
        dropChances.put("pony_gun", 25f);
        dropChances.put("cilindr_helmet", 25f);
        dropChances.put("covers_boots", 25f);
        dropChances.put("rainbow_ring", 25f);

        // Has the longest enemy list of the four bosses, at four names, and uses var2 in folder 1.
        addBossPoint("trolo_boss1", EPointType.BOSS, 25000, false, 0, "grounds/trolo_zone/1/var2.tmx"
                , "Pony", "Boss Desc", "", new String[]{"bluesong", "kupidon", "coockie_runner", "fairy"}, new String[]{"pony"}, 11, qualityChances, dropChances);
        // Same B, A and S weights again, summing to 100.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Five weights, 40 + 35 + 30 + 25 + 20, which sum to 150, where each other boss's own set
        // of items sums to 100.
        dropChances.put("valentinet_amulet", 40f);
        dropChances.put("loveflask_amulet", 35f);
        dropChances.put("wedding_ring", 30f);
        dropChances.put("bow", 25f);
        dropChances.put("stale_bread", 20f);

        // Number 30000 = 20000 + 2*5000. The boss array holds love_muster exactly as spelled, so
        // any lookup of that name must use the same string.
        addBossPoint("trolo_boss2", EPointType.BOSS, 30000, false, 0, "grounds/trolo_zone/1/var3.tmx"
                , "Love Master", "Boss Desc", "", new String[]{"blue_ball", "waffleguy", "angry_cloud"}, new String[]{"love_muster"}, 11, qualityChances, dropChances);


        // Fourth repeat of the B/A/S weights, again 80, 15 and 5.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Four items at 25 each, totalling 100, all new keys for the drop map.
        dropChances.put("lighting_gun", 25f);
        dropChances.put("ghost", 25f);
        dropChances.put("plastic_ring", 25f);
        dropChances.put("fish_boots", 25f);

        // The only boss loading from folder 3. Its 35000 is the largest number passed by any call
        // in this class, above the top mine value of 34600 and the top bonus value of 33000.
        addBossPoint("trolo_boss3", EPointType.BOSS, 35000, false, 0, "grounds/trolo_zone/3/var1.tmx"
                , "Mushroom", "Boss Desc", "", new String[]{"butterfly", "valentiner"}, new String[]{"mushroom_baron"}, 11, qualityChances, dropChances);

    }

    /**
     * Registers 30 bonus points, trolo_bonus0 to trolo_bonus29. Each gets a one-element StatMod
     * array for EStats.HP, made by StatMod.create with StatMod.COMMON, 5f, 0f and 0. The number
     * starts at 15600 and rises by 600, so bonus n gets 15600 + 600*n.
     */
    @Override
    protected void addBonusPoints() {
        // The array is rebuilt before every call rather than reused, so no two bonus points are
        // handed the same array instance. If addBonusPoint keeps the reference, changing one
        // point's mods cannot reach another.
        StatMod[] bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // For bonus0 to bonus15 the boss array follows the same n mod 4 cycle as the mines,
        // starting at kupidon_boss.
        addBonusPoint("trolo_bonus0", EPointType.BONUS, 15600, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"bluesong", "butterfly", "angry_cloud", "kupidon"}, new String[]{"kupidon_boss"}, 11, bonus);

        // Same contents as the previous array; only the instance is new.
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // 15600 + 600 = 16200. Index 1 gives handtoy_boss in the cycle.
        addBonusPoint("trolo_bonus1", EPointType.BONUS, 16200, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"sweetheart", "mushroom", "butterfly", "coockie_runner"}, new String[]{"handtoy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus2", EPointType.BONUS, 16800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"handtoy", "fairy"}, new String[]{"waffleguy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus3", EPointType.BONUS, 17400, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"flower", "angry_cloud", "handtoy"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus4", EPointType.BONUS, 18000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"sweetheart", "angry_cloud", "smile_guy"}, new String[]{"kupidon_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus5", EPointType.BONUS, 18600, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"smile_guy", "fairy"}, new String[]{"handtoy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // 15600 + 6*600 = 19200, the same number as trolo_mine5, since the two series are
        // independent. Index 6 gives 6 mod 4 = 2, which is waffleguy_boss.
        addBonusPoint("trolo_bonus6", EPointType.BONUS, 19200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"fakeman", "butterfly", "sweetheart", "mushroom"}, new String[]{"waffleguy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus7", EPointType.BONUS, 19800, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"fakeman", "sweetheart", "fairy", "coockie_runner"}, new String[]{"angry_cloud_boss"}, 11, bonus);

        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // Index 8 wraps the cycle back to kupidon_boss, and 15600 + 4800 = 20400.
        addBonusPoint("trolo_bonus8", EPointType.BONUS, 20400, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"smile_guy", "mushroom", "fakeman", "bluesong"}, new String[]{"kupidon_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus9", EPointType.BONUS, 21000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"sweetheart", "valentiner", "farme_heart"}, new String[]{"handtoy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus10", EPointType.BONUS, 21600, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"mushroom", "blue_ball", "sweetheart", "fairy"}, new String[]{"waffleguy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus11", EPointType.BONUS, 22200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"angry_cloud", "smile_guy", "flower"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus12", EPointType.BONUS, 22800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"kupidon", "butterfly", "farme_heart"}, new String[]{"kupidon_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus13", EPointType.BONUS, 23400, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"bluesong", "valentiner", "smile_guy", "farme_heart"}, new String[]{"handtoy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus14", EPointType.BONUS, 24000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"smile_guy", "coockie_runner"}, new String[]{"waffleguy_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // Last entry that follows the four-boss cycle (15 mod 4 = 3, angry_cloud_boss). It is also
        // the first bonus point loading from folder 3, a run that lasts through bonus21.
        addBonusPoint("trolo_bonus15", EPointType.BONUS, 24600, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"valentiner", "fakeman", "kupidon", "sweetheart"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // From here to the end, every boss array is angry_cloud_boss regardless of index, so the
        // mod 4 rule no longer predicts it.
        addBonusPoint("trolo_bonus16", EPointType.BONUS, 25200, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"waffleguy", "smile_guy", "mushroom", "coockie_runner"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus17", EPointType.BONUS, 25800, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"valentiner", "butterfly", "fairy"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus18", EPointType.BONUS, 26400, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"farme_heart", "flower", "blue_ball"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus19", EPointType.BONUS, 27000, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"flower", "smile_guy", "angry_cloud", "farme_heart"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus20", EPointType.BONUS, 27600, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"flower", "valentiner", "fakeman"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus21", EPointType.BONUS, 28200, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"kupidon", "coockie_runner", "valentiner", "butterfly"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // Returns to folder 1 grounds after the folder 3 run of bonus15 to bonus21.
        addBonusPoint("trolo_bonus22", EPointType.BONUS, 28800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"fakeman", "butterfly"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus23", EPointType.BONUS, 29400, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"angry_cloud", "coockie_runner", "handtoy", "fakeman"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus24", EPointType.BONUS, 30000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"butterfly", "waffleguy", "handtoy"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus25", EPointType.BONUS, 30600, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"waffleguy", "coockie_runner"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus26", EPointType.BONUS, 31200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"butterfly", "flower", "fakeman"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // 15600 + 27*600 = 31800, equal to trolo_mine23's number.
        addBonusPoint("trolo_bonus27", EPointType.BONUS, 31800, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"coockie_runner", "smile_guy", "handtoy", "farme_heart"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        addBonusPoint("trolo_bonus28", EPointType.BONUS, 32400, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"mushroom", "handtoy", "blue_ball", "valentiner"}, new String[]{"angry_cloud_boss"}, 11, bonus);
        bonus = new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0f, 0)};

        // Last bonus: 15600 + 29*600 = 33000.
        addBonusPoint("trolo_bonus29", EPointType.BONUS, 33000, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point"
                , "Bonus description", "", new String[]{"angry_cloud", "butterfly", "bluesong"}, new String[]{"angry_cloud_boss"}, 11, bonus);

    }


    /**
     * Adds no setup of its own. Whatever MapDatabase.init does with the map happens unchanged.
     */
    @Override
    public void init(ObjectMap<String, Object> map) {
        // Needed because the override replaces the inherited method; without this call the
        // superclass initialization would not run at all.
        super.init(map);
    }
}
