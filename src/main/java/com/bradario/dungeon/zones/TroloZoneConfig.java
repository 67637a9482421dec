/*
 * Fills one zone's level tables by overriding the MissionLoader hooks with hard-coded calls:
 * thirty bonus levels, twenty-eight mine levels and four boss levels. Each call gets a string key,
 * a type key from MapTypes, a steadily rising number, a .tmx map path under grounds/trolo_zone,
 * display texts, a pool of regular enemy names and a one-element boss array. Bonus levels also
 * carry one hp Stat built from a shared size. Boss levels carry rank and drop tables, which are
 * written into the inherited scoreRanks and dropChances just before each addLevelWithDrops call
 * that receives them. The skill hook adds nothing, load defers wholly to the superclass, and
 * MissionLoader decides when and in which order these hooks run.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.hero.StatIds;

/**
 * Holds no fields of its own; it works only through the add methods inherited from MissionLoader
 * and the inherited scoreRanks and dropChances, which are filled with put(key, value) calls.
 */
public class TroloZoneConfig extends MissionLoader {
    /**
     * Adds no skill levels: the body is empty and does not call super, so whatever MissionLoader
     * would do in this hook is replaced by nothing for this zone.
     */
    @Override
    protected void addSkillLevels() {

    }

    /**
     * Registers trolo_bonus0 through trolo_bonus29 through addLevel. The third argument grows by
     * 600 per index as 15600 + 600 × N, so trolo_bonus29 gets 15600 + 17400 = 33000. Every call
     * also passes bonusKey, false, 0, an empty string, the title "Bonus point", the text "Bonus
     * description" and a trailing 11, all identical across the thirty entries.
     */
    @Override
    protected void addBonusLevels() {
        // Shared by every bonus call as the third argument of Stat.create for StatIds.hp with
        // Stat.defaultType, 0f and 0, so editing this one value changes all thirty levels
        // together; giving a single level a different value needs a literal in place of size in
        // that call.
        float size = 5;

        // Indices 0 to 14 rotate the boss through kupidon_boss, handtoy_boss, waffleguy_boss and
        // angry_cloud_boss, so index N uses entry N mod 4; trolo_bonus9 gives 9 mod 4 = 1, which
        // is handtoy_boss.
        addLevel("trolo_bonus0", MapTypes.bonusKey, 15600, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"bluesong", "butterfly", "angry_cloud", "kupidon"},
                new String[]{"kupidon_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        // Each call builds its own enemy array, boss array and single-element Stat array, so no
        // array instance is shared between two levels.
        addLevel("trolo_bonus1", MapTypes.bonusKey, 16200, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"sweetheart", "mushroom", "butterfly", "coockie_runner"},
                new String[]{"handtoy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus2", MapTypes.bonusKey, 16800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"handtoy", "fairy"},
                new String[]{"waffleguy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus3", MapTypes.bonusKey, 17400, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"flower", "angry_cloud", "handtoy"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus4", MapTypes.bonusKey, 18000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"sweetheart", "angry_cloud", "smile_guy"},
                new String[]{"kupidon_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus5", MapTypes.bonusKey, 18600, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"smile_guy", "fairy"},
                new String[]{"handtoy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus6", MapTypes.bonusKey, 19200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"fakeman", "butterfly", "sweetheart", "mushroom"},
                new String[]{"waffleguy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});

        addLevel("trolo_bonus7", MapTypes.bonusKey, 19800, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"fakeman", "sweetheart", "fairy", "coockie_runner"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus8", MapTypes.bonusKey, 20400, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"smile_guy", "mushroom", "fakeman", "bluesong"},
                new String[]{"kupidon_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus9", MapTypes.bonusKey, 21000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"sweetheart", "valentiner", "farme_heart"},
                new String[]{"handtoy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        // In this method each regular enemy pool holds two, three or four names, chosen per level
        // with no fixed pattern, while the map path picks var1, var2 or var3 independently of the
        // pool.
        addLevel("trolo_bonus10", MapTypes.bonusKey, 21600, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"mushroom", "blue_ball", "sweetheart", "fairy"},
                new String[]{"waffleguy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus11", MapTypes.bonusKey, 22200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"angry_cloud", "smile_guy", "flower"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus12", MapTypes.bonusKey, 22800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"kupidon", "butterfly", "farme_heart"},
                new String[]{"kupidon_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus13", MapTypes.bonusKey, 23400, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"bluesong", "valentiner", "smile_guy", "farme_heart"},
                new String[]{"handtoy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});

        addLevel("trolo_bonus14", MapTypes.bonusKey, 24000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"smile_guy", "coockie_runner"},
                new String[]{"waffleguy_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        // From trolo_bonus15 on the boss rotation stops and every remaining bonus level, 15 to 29,
        // uses angry_cloud_boss; indices 15 to 21 also switch to grounds/trolo_zone/3/var1.tmx
        // before index 22 returns to folder 1.
        addLevel("trolo_bonus15", MapTypes.bonusKey, 24600, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"valentiner", "fakeman", "kupidon", "sweetheart"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus16", MapTypes.bonusKey, 25200, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"waffleguy", "smile_guy", "mushroom", "coockie_runner"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus17", MapTypes.bonusKey, 25800, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"valentiner", "butterfly", "fairy"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus18", MapTypes.bonusKey, 26400, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"farme_heart", "flower", "blue_ball"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus19", MapTypes.bonusKey, 27000, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"flower", "smile_guy", "angry_cloud", "farme_heart"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus20", MapTypes.bonusKey, 27600, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"flower", "valentiner", "fakeman"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus21", MapTypes.bonusKey, 28200, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"kupidon", "coockie_runner", "valentiner", "butterfly"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus22", MapTypes.bonusKey, 28800, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"fakeman", "butterfly"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus23", MapTypes.bonusKey, 29400, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"angry_cloud", "coockie_runner", "handtoy", "fakeman"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus24", MapTypes.bonusKey, 30000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"butterfly", "waffleguy", "handtoy"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus25", MapTypes.bonusKey, 30600, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"waffleguy", "coockie_runner"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus26", MapTypes.bonusKey, 31200, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"butterfly", "flower", "fakeman"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus27", MapTypes.bonusKey, 31800, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bonus point", "Bonus description",
                "", new String[]{"coockie_runner", "smile_guy", "handtoy", "farme_heart"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        addLevel("trolo_bonus28", MapTypes.bonusKey, 32400, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bonus point", "Bonus description",
                "", new String[]{"mushroom", "handtoy", "blue_ball", "valentiner"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});
        // This is the last bonus index; keys carry the index as a suffix, so an appended entry
        // would be trolo_bonus30 and, following the 600 step, take 33600.
        addLevel("trolo_bonus29", MapTypes.bonusKey, 33000, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bonus point", "Bonus description",
                "", new String[]{"angry_cloud", "butterfly", "bluesong"},
                new String[]{"angry_cloud_boss"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, size, 0f, 0)});

    }

    /**
     * Registers trolo_mine0 to trolo_mine27 through addMineLevel, which, unlike addLevel here,
     * ends at the trailing 11 with no Stat array. The third argument follows 15700 + 700 × N, so
     * trolo_mine10 gets 15700 + 7000 = 22700. Every call passes mineKey, false, 0, an empty
     * string, the title "Bitcoin Mine" and the text "Mine description".
     */
    @Override
    protected void addMineLevels() {
        // The boss rotates through all 28 mines with no break: index N takes kupidon_boss,
        // handtoy_boss, waffleguy_boss or angry_cloud_boss by N mod 4, so trolo_mine26 gives 26
        // mod 4 = 2, which is waffleguy_boss.
        addMineLevel("trolo_mine0", MapTypes.mineKey, 15700, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"blue_ball", "smile_guy"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine1", MapTypes.mineKey, 16400, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fakeman", "bluesong", "farme_heart"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine2", MapTypes.mineKey, 17100, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"butterfly", "angry_cloud", "smile_guy", "handtoy"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine3", MapTypes.mineKey, 17800, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"handtoy", "butterfly", "fairy"}, new String[]{"angry_cloud_boss"}, 11);
        addMineLevel("trolo_mine4", MapTypes.mineKey, 18500, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"coockie_runner", "angry_cloud"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine5", MapTypes.mineKey, 19200, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"mushroom", "fakeman", "handtoy", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine6", MapTypes.mineKey, 19900, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"blue_ball", "fakeman", "butterfly"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine7", MapTypes.mineKey, 20600, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"flower", "blue_ball", "smile_guy", "kupidon"}, new String[]{"angry_cloud_boss"}, 11);
        addMineLevel("trolo_mine8", MapTypes.mineKey, 21300, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"kupidon", "bluesong"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine9", MapTypes.mineKey, 22000, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fairy", "smile_guy"}, new String[]{"handtoy_boss"}, 11);

        // The blank lines only group the entries in tens; the rotation and the 700 step run on
        // across them, so trolo_mine10 continues at 10 mod 4 = 2 with waffleguy_boss.
        addMineLevel("trolo_mine10", MapTypes.mineKey, 22700, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"coockie_runner", "mushroom", "angry_cloud", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine11", MapTypes.mineKey, 23400, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"kupidon", "waffleguy", "sweetheart"}, new String[]{"angry_cloud_boss"}, 11);
        addMineLevel("trolo_mine12", MapTypes.mineKey, 24100, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"flower", "waffleguy"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine13", MapTypes.mineKey, 24800, false, 0, "grounds/trolo_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"kupidon", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine14", MapTypes.mineKey, 25500, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"blue_ball", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine15", MapTypes.mineKey, 26200, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"blue_ball", "handtoy", "waffleguy", "mushroom"}, new String[]{"angry_cloud_boss"}, 11);
        addMineLevel("trolo_mine16", MapTypes.mineKey, 26900, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"waffleguy", "mushroom"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine17", MapTypes.mineKey, 27600, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fairy", "sweetheart"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine18", MapTypes.mineKey, 28300, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"angry_cloud", "mushroom"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine19", MapTypes.mineKey, 29000, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"valentiner", "fakeman"}, new String[]{"angry_cloud_boss"}, 11);

        addMineLevel("trolo_mine20", MapTypes.mineKey, 29700, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"flower", "blue_ball"}, new String[]{"kupidon_boss"}, 11);
        // Mines 21, 22 and 24 use the folder 2 map, which no bonus or boss level in this class
        // uses, and mines 26 and 27 use the folder 3 map.
        addMineLevel("trolo_mine21", MapTypes.mineKey, 30400, false, 0, "grounds/trolo_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"farme_heart", "blue_ball"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine22", MapTypes.mineKey, 31100, false, 0, "grounds/trolo_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"fairy", "fakeman", "mushroom"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine23", MapTypes.mineKey, 31800, false, 0, "grounds/trolo_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"flower", "smile_guy"}, new String[]{"angry_cloud_boss"}, 11);
        addMineLevel("trolo_mine24", MapTypes.mineKey, 32500, false, 0, "grounds/trolo_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"coockie_runner", "smile_guy", "fairy", "sweetheart"}, new String[]{"kupidon_boss"}, 11);
        addMineLevel("trolo_mine25", MapTypes.mineKey, 33200, false, 0, "grounds/trolo_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"blue_ball", "angry_cloud"}, new String[]{"handtoy_boss"}, 11);
        addMineLevel("trolo_mine26", MapTypes.mineKey, 33900, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"coockie_runner", "smile_guy"}, new String[]{"waffleguy_boss"}, 11);
        addMineLevel("trolo_mine27", MapTypes.mineKey, 34600, false, 0, "grounds/trolo_zone/3/var1.tmx", "Bitcoin Mine", "Mine description",
                "", new String[]{"waffleguy", "valentiner", "farme_heart"}, new String[]{"angry_cloud_boss"}, 11);

    }


    /**
     * Registers trolo_boss0 to trolo_boss3 through addLevelWithDrops, whose third argument follows
     * 20000 + 5000 × N, so trolo_boss3 gets 35000. Unlike the other hooks, each boss has its own
     * display title and a boss name that appears in no other list in this class. The two tables go
     * in as the last two arguments, so each block of put calls must run before the call it belongs
     * to; moving a put below its call would leave that boss without it.
     */
    @Override
    protected void addBossLevels() {
        // add drop

        scoreRanks.put("B", 80f);
        // Together with B at 80, the three ranks passed to each boss add up to 80 + 15 + 5 = 100.
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // The four drop weights written for trolo_boss0 are 25 each, 100 in all.
        dropChances.put("scar", 25f);
        dropChances.put("paper_helmet", 25f);
        dropChances.put("robot", 25f);
        dropChances.put("sneakers_boots", 25f);
        addLevelWithDrops("trolo_boss0", MapTypes.bossKey, 20000, false, 0, "grounds/trolo_zone/1/var1.tmx", "Lol Head", "Boss Desc",
                "", new String[]{"bluesong", "kupidon"}, new String[]{"lolo"}, 11,scoreRanks, dropChances);
        // Each later block writes the same three rank values again, keyed B, A and S, before its
        // own boss call.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        dropChances.put("pony_gun", 25f);
        dropChances.put("cilindr_helmet", 25f);
        dropChances.put("covers_boots", 25f);
        dropChances.put("rainbow_ring", 25f);
        // trolo_boss1 passes four regular enemy names, the largest pool of the four bosses; the
        // others pass two or three.
        addLevelWithDrops("trolo_boss1", MapTypes.bossKey, 25000, false, 0, "grounds/trolo_zone/1/var2.tmx", "Pony", "Boss Desc",
                "", new String[]{"bluesong", "kupidon", "coockie_runner", "fairy"}, new String[]{"pony"}, 11,scoreRanks, dropChances);
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // trolo_boss2 writes five drops instead of four, with weights falling by 5 from 40 down to
        // 20.
        dropChances.put("valentinet_amulet", 40f);
        dropChances.put("loveflask_amulet", 35f);
        dropChances.put("wedding_ring", 30f);
        dropChances.put("bow", 25f);
        dropChances.put("stale_bread", 20f);
        addLevelWithDrops("trolo_boss2", MapTypes.bossKey, 30000, false, 0, "grounds/trolo_zone/1/var3.tmx", "Love Master", "Boss Desc",
                "", new String[]{"blue_ball", "waffleguy", "angry_cloud"}, new String[]{"love_muster"}, 11,scoreRanks, dropChances);
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        dropChances.put("lighting_gun", 25f);
        dropChances.put("ghost", 25f);
        dropChances.put("plastic_ring", 25f);
        dropChances.put("fish_boots", 25f);
        // trolo_boss3 is the only boss on the folder 3 map grounds/trolo_zone/3/var1.tmx; the
        // other three take var1, var2 and var3 of folder 1 in the order of their index.
        addLevelWithDrops("trolo_boss3", MapTypes.bossKey, 35000, false, 0, "grounds/trolo_zone/3/var1.tmx", "Mushroom", "Boss Desc",
                "", new String[]{"butterfly", "valentiner"}, new String[]{"mushroom_baron"}, 11, scoreRanks, dropChances);
    }

    /**
     * Passes the libGDX ObjectMap straight to MissionLoader.load and adds no handling of its own,
     * so this override has the same effect as inheriting the method unchanged.
     */
    @Override
    public void load(ObjectMap<String, Object> json) {
        super.load(json);
    }
}
