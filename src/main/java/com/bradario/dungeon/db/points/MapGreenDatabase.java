/*
 * Registers the green zone's map points through the inherited MapDatabase helpers: two bonus
 * points that each carry one stat modifier, two boss points with loot tables, eight mine points,
 * and six open points that each end with a skill id. Every entry uses one of the green_zone grass
 * map files. Each entry also lists a pool of enemy ids and a separate one-element enemy id array.
 * Both bosses share the inherited qualityChances and dropChances fields, so the order of the put
 * calls and addBossPoint calls matters.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

public class MapGreenDatabase extends MapDatabase {
    @Override
    protected void addBonusPoints() {
        addBonusPoint("green_bonus0", EPointType.BONUS, 5, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Bonus point",
                "Bonus description", "", new String[]{"slime", "demonic_spider", "skeleton"},
                new String[]{"butcher"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5f, 0, 0)}
        );

        addBonusPoint("green_bonus1", EPointType.BONUS, 25, false, 0,
                "grounds/green_zone/grass/var2.tmx", "Bonus point",
                "Bonus description", "", new String[]{"demonic_spider"},
                new String[]{"butcher"}, 11,
                new StatMod[]{StatMod.create(EStats.DAMAGE, StatMod.COMMON, 1f, 0, 0)}
        );

    }

    @Override
    protected void addBossPoints() {
        // The three quality weights add up to 100 (80 + 15 + 5), so each reads directly as a
        // percentage.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // The first boss's four drop weights also total 100 (40 + 30 + 20 + 10).
        dropChances.put("simple_ring", 40f);
        dropChances.put("leather_boots", 30f);
        dropChances.put("pistol", 20f);
        dropChances.put("caty", 10f);

        addBossPoint("green_boss0", EPointType.BOSS, 5, false, 0,
                "grounds/green_zone/grass/var1.tmx", "First Boss",
                "Cute Boss", "", new String[]{"slime", "aught"},
                new String[]{"dollarman"}, 11, qualityChances, dropChances
        );

        // No clear call appears between the two bosses. These puts repeat the same three keys with
        // the same weights. The drop puts below add four new item keys, so whatever addBossPoint
        // left in dropChances stays alongside them.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // Taken alone, the second boss's drop weights total 100 (35 + 25 + 20 + 20).
        dropChances.put("ancient_helmet", 35f);
        dropChances.put("sox_boots", 25f);
        dropChances.put("spinner_amulet", 20f);
        dropChances.put("autopistol", 20f);

        addBossPoint("green_boss1", EPointType.BOSS, 125, false, 0,
                "grounds/green_zone/grass/var2.tmx", "Cute Boss",
                "Cute Boss", "", new String[]{"slime", "hammerhand"},
                new String[]{"hammerhand_boss"}, 11, qualityChances, dropChances
        );
    }

    @Override
    protected void addMinePoints() {
        // The mine points differ only in id, third integer argument, map file and enemy pool. That
        // integer rises from 1 for green_mine0 to 139 for green_mine7.
        addMinePoint("green_mine0", EPointType.MINE, 1, false, 0,
                "grounds/green_zone/grass/var3.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine1", EPointType.MINE, 9, false, 0,
                "grounds/green_zone/grass/var4.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine2", EPointType.MINE, 19, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine3", EPointType.MINE, 39, false, 0,
                "grounds/green_zone/grass/var2.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "aught", "evil_bear"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine4", EPointType.MINE, 64, false, 0,
                "grounds/green_zone/grass/var3.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "aught", "evil_bear"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine5", EPointType.MINE, 89, false, 0,
                "grounds/green_zone/grass/var4.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine6", EPointType.MINE, 114, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "gspy", "skeleton", "evil_bear"},
                new String[]{"butcher"}, 11
        );

        addMinePoint("green_mine7", EPointType.MINE, 139, false, 0,
                "grounds/green_zone/grass/var2.tmx", "Bitcoin Mine",
                "Mine description", "", new String[]{"slime", "evil_bear"},
                new String[]{"butcher"}, 11
        );
    }

    @Override
    protected void addOpenPoints() {
        addOpenPoint("green_open0", EPointType.OPEN, 5, false, 0,
                "grounds/green_zone/grass/var3.tmx", "Open Skill",
                "Open description", "", new String[]{"slime", "demonic_spider"},
                new String[]{"butcher"}, 11, "as_mine"
        );

        // From green_open1 onward the description string is empty, unlike green_open0's. The final
        // argument is the skill id that each open point carries.
        addOpenPoint("green_open1", EPointType.OPEN, 60, false, 0,
                "grounds/green_zone/grass/var4.tmx", "Open Skill",
                "", "", new String[]{"slime", "demonic_spider", "skeleton"},
                new String[]{"butcher"}, 11, "ps_accuracy"
        );

        addOpenPoint("green_open2", EPointType.OPEN, 100, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Open Skill",
                "", "", new String[]{"skeleton", "aught", "hammerhand", "gspy"},
                new String[]{"butcher"}, 11, "ps_gold"
        );

        addOpenPoint("green_open3", EPointType.OPEN, 140, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Open Skill",
                "", "", new String[]{"slime", "skeleton", "demonic_spider", "gspy"},
                new String[]{"butcher"}, 11, "ps_hp_regen"
        );

        addOpenPoint("green_open4", EPointType.OPEN, 155, false, 0,
                "grounds/green_zone/grass/var1.tmx", "Open Skill",
                "", "", new String[]{"aught", "skeleton", "demonic_spider", "evil_bear"},
                new String[]{"butcher"}, 11, "ps_mp_regen"
        );

        // green_open5 is registered last, but its third integer argument is 7, below every other
        // open point except green_open0's 5. Code that walks these points in registration order
        // should not assume this value ascends.
        addOpenPoint("green_open5", EPointType.OPEN, 7, false, 0,
                "grounds/green_zone/grass/var2.tmx", "Open Skill",
                "", "", new String[]{"aught"},
                new String[]{"butcher"}, 11, "ps_xp"
        );
    }

    @Override
    public void init(ObjectMap<String, Object> data) {
        super.init(data);
    }
}
