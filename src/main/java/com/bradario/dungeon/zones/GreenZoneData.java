/*
 * Defines the green zone's levels by overriding four hooks inherited from MissionLoader: bonus,
 * boss, mine and skill levels. Each hook passes fixed literal data to an inherited add method: an
 * id, a MapTypes key, numeric values, a .tmx map path under grounds/green_zone/grass, display
 * texts, an enemy id array, a second id array and the number 11. Before each boss is registered,
 * its ranks and drops are put into the inherited scoreRanks and dropChances maps, and both boss
 * blocks reuse those same two maps. load hands its map straight to the base class.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.map.MapTypes;

public class GreenZoneData extends MissionLoader {
    @Override
    protected void addBonusLevels() {
        // Besides the arguments shared by every level, each bonus level gets a Stat array. Here it
        // holds one hp stat built with Stat.defaultType and the values 5, 0, 0.
        addLevel("green_bonus0",
                MapTypes.bonusKey,
                5, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Bonus point", "Bonus description", "",
                new String[]{"slime", "demonic_spider", "skeleton"},
                new String[]{"butcher"}, 11,
                new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0)});

        // This has the same shape as green_bonus0, but with a single enemy id and a damage stat of
        // 1 instead of hp.
        addLevel("green_bonus1",
                MapTypes.bonusKey,
                25, false, 0, "grounds/green_zone/grass/var2.tmx",
                "Bonus point", "Bonus description", "",
                new String[]{"demonic_spider"},
                new String[]{"butcher"}, 11,
                new Stat[]{Stat.create(StatIds.damage, Stat.defaultType, 1, 0, 0)});
    }

    /**
     * Each braced block fills the two inherited maps and then registers one boss level with them.
     * The braces declare no locals, so they only group the statements.
     */
    @Override
    protected void addBossLevels() {
        {
            // The three rank weights add up to 80 + 15 + 5 = 100.
            scoreRanks.put("B", 80f);
            scoreRanks.put("A", 15f);
            scoreRanks.put("S", 5f);

            // The drop weights for this boss also add up to 100: 40 + 30 + 20 + 10.
            dropChances.put("simple_ring", 40f);
            dropChances.put("leather_boots", 30f);
            dropChances.put("pistol", 20f);
            dropChances.put("caty", 10f);
            // This is called only after both maps are filled, so the rank entries and the four
            // drop entries above are in place when the boss is registered.
            addLevelWithDrops("green_boss0",
                    MapTypes.bossKey,
                    5, false, 0, "grounds/green_zone/grass/var1.tmx",
                    "First Boss", "Cute Boss", "",
                    new String[]{"slime", "aught"},
                    new String[]{"dollarman"}, 11, scoreRanks, dropChances);

        }
        {
            // These are the same three rank weights as for the first boss, again summing to 100.
            scoreRanks.put("B", 80f);
            scoreRanks.put("A", 15f);
            scoreRanks.put("S", 5f);

            // The second boss's four drop ids have weights 35 + 25 + 20 + 20 = 100.
            dropChances.put("ancient_helmet", 35f);
            dropChances.put("sox_boots", 25f);
            dropChances.put("spinner_amulet", 20f);
            dropChances.put("autopistol", 20f);
            // Unlike green_boss0, this boss uses 125 as its third argument and the var2 map.
            addLevelWithDrops("green_boss1",
                    MapTypes.bossKey,
                    125, false, 0, "grounds/green_zone/grass/var2.tmx",
                    "Cute Boss", "Cute Boss", "",
                    new String[]{"slime", "hammerhand"},
                    new String[]{"hammerhand_boss"}, 11, scoreRanks, dropChances);
        }
    }

    @Override
    protected void addMineLevels() {
        // Mine levels take no stat array, score table or drop table. Their third argument rises
        // through 1, 9, 19, 39, 64, 89, 114 and 139 from green_mine0 to green_mine7.
        addMineLevel("green_mine0",
                MapTypes.mineKey,
                1, false, 0, "grounds/green_zone/grass/var3.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime"},
                new String[]{"butcher"}, 11);

        addMineLevel("green_mine1",
                MapTypes.mineKey,
                9, false, 0, "grounds/green_zone/grass/var4.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11);

        addMineLevel("green_mine2",
                MapTypes.mineKey,
                19, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11);

        addMineLevel("green_mine3",
                MapTypes.mineKey,
                39, false, 0, "grounds/green_zone/grass/var2.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "aught", "evil_bear"},
                new String[]{"butcher"}, 11);


        addMineLevel("green_mine4",
                MapTypes.mineKey,
                64, false, 0, "grounds/green_zone/grass/var3.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "aught", "evil_bear"},
                new String[]{"butcher"}, 11);

        addMineLevel("green_mine5",
                MapTypes.mineKey,
                89, false, 0, "grounds/green_zone/grass/var4.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "aught"},
                new String[]{"butcher"}, 11);


        // With four ids, green_mine6 has the longest enemy list of the mines.
        addMineLevel("green_mine6",
                MapTypes.mineKey,
                114, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "gspy", "skeleton", "evil_bear"},
                new String[]{"butcher"}, 11);


        addMineLevel("green_mine7",
                MapTypes.mineKey,
                139, false, 0, "grounds/green_zone/grass/var2.tmx",
                "Bitcoin Mine", "Mine description", "",
                new String[]{"slime", "evil_bear"},
                new String[]{"butcher"}, 11);
    }

    @Override
    protected void addSkillLevels() {
        // Skill levels add a trailing string id after the 11: here "as_mine", while the later ones
        // use ids with a ps_ prefix.
        addSkillLevel("green_open0",
                MapTypes.openKey,
                5, false, 0, "grounds/green_zone/grass/var3.tmx",
                "Open Skill", "Open description", "",
                new String[]{"slime", "demonic_spider"},
                new String[]{"butcher"},
                11, "as_mine");

        // From this level on, the description argument is an empty string.
        addSkillLevel("green_open1",
                MapTypes.openKey,
                60, false, 0, "grounds/green_zone/grass/var4.tmx",
                "Open Skill", "", "",
                new String[]{"slime", "demonic_spider", "skeleton"},
                new String[]{"butcher"},
                11, "ps_accuracy");

        addSkillLevel("green_open2",
                MapTypes.openKey,
                100, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Open Skill", "", "",
                new String[]{"skeleton", "aught", "hammerhand", "gspy"},
                new String[]{"butcher"},
                11, "ps_gold");

        addSkillLevel("green_open3",
                MapTypes.openKey,
                140, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Open Skill", "", "",
                new String[]{"slime", "skeleton", "demonic_spider", "gspy"},
                new String[]{"butcher"},
                11, "ps_hp_regen");

        addSkillLevel("green_open4",
                MapTypes.openKey,
                155, false, 0, "grounds/green_zone/grass/var1.tmx",
                "Open Skill", "", "",
                new String[]{"aught", "skeleton", "demonic_spider", "evil_bear"},
                new String[]{"butcher"},
                11, "ps_mp_regen");


        // green_open5 is registered last, although its third argument, 7, is lower than those of
        // green_open1 to green_open4.
        addSkillLevel("green_open5",
                MapTypes.openKey,
                7, false, 0, "grounds/green_zone/grass/var2.tmx",
                "Open Skill", "", "",
                new String[]{"aught"},
                new String[]{"butcher"},
                11, "ps_xp");
    }

    @Override
    public void load(ObjectMap<String, Object> all) {
        // This only delegates to MissionLoader.load, so loading works as in the base class.
        super.load(all);
    }
}
