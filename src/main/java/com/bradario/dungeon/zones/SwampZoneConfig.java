/*
 * Declares the swamp levels through the same four MissionLoader hooks as SnowZoneConfig, with
 * every map taken from grounds/green_zone/swamp. It defines two bonus levels, two boss levels with
 * rank and drop tables, eight mine levels and two skill levels. Ids come from per-method counters,
 * so the order of the calls fixes them. Both boss entries use the inherited scoreRanks and
 * dropChances maps, with entries put again before the second addLevelWithDrops call. load only
 * forwards the data map to MissionLoader.load.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.map.MapTypes;

public class SwampZoneConfig extends MissionLoader {
    /**
     * Registers swamps_bonus0 at 675 and swamps_bonus1 at 575. Each builds its hp Stat inline with
     * its own Stat.create call, using StatIds.hp, Stat.defaultType and 5, 0, 0.
     */
    @Override
    protected void addBonusLevels() {
        int i = 0;
        addLevel("swamps_bonus" + i++, MapTypes.bonusKey, 675, false, 0,
                "grounds/green_zone/swamp/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"totem", "rabid_wolf", "mosquito"}, new String[]{"butcher"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0)});

        addLevel("swamps_bonus" + i++, MapTypes.bonusKey, 575, false, 0,
                "grounds/green_zone/swamp/var3.tmx", "Bonus point", "Bonus description", "",
                new String[]{"dragonfly", "dendrofool", "headphones", "helldog"}, new String[]{"butcher"}, 11, new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0)});
    }

    /**
     * Registers swamps_boss0 at 600 and swamps_boss1 at 750; the post-incremented counter gives
     * the 0 and 1 suffixes.
     */
    @Override
    protected void addBossLevels() {
        int i = 0;
        // Rank weights B 80, A 15 and S 5 add up to 100.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Four drop weights for the first boss: 40, 30, 20 and 10.
        dropChances.put("army_helmet", 40f);
        dropChances.put("color_ring", 30f);
        dropChances.put("autorifle_i", 20f);
        dropChances.put("celebratecap_helmet", 10f);
        // The maps are passed as references, so this call sees what they hold at this point,
        // before the second boss's puts run.
        addLevelWithDrops("swamps_boss" + i++, MapTypes.bossKey, 600, false, 0,
                "grounds/green_zone/swamp/var1.tmx", "Murrr", "Cute Boss", "", new String[]{"headphones", "helldog", "dragonfly", "3eyeleg"}
                , new String[]{"stidd_boss"}, 11, scoreRanks, dropChances);


        // Puts the same three rank keys with the same values again, so the map holds B 80, A 15
        // and S 5 for the second boss either way.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Five drop ids, none reused from the first boss, with weights falling from 40 to 20 in
        // steps of 5.
        dropChances.put("cap_helmet", 40f);
        dropChances.put("beast_boots", 35f);
        dropChances.put("frying_pan", 30f);
        dropChances.put("magnum", 25f);
        dropChances.put("dove_helmet", 20f);
        addLevelWithDrops("swamps_boss" + i++, MapTypes.bossKey, 750, false, 0,
                "grounds/green_zone/swamp/var1.tmx", "Skeletonos", "Cute Boss", "", new String[]{"dendrofool", "headphones"}
                , new String[]{"skeleton_boss"}, 11, scoreRanks, dropChances);
    }

    /**
     * Registers swamps_mine0 to swamps_mine7. The numeric value starts at 525 and rises by 25, so
     * 525 + 7 × 25 = 700.
     */
    @Override
    protected void addMineLevels() {

        // Shared locals give every mine the same texts; changing them here changes all eight
        // entries.
        String description = "Mine description";
        String name = "Bitcoin Mine";

        int i = 0;
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 525, false, 0,
                "grounds/green_zone/swamp/var1.tmx", name, description, "",
                new String[]{"headphones", "3eyeleg", "helldog"}, new String[]{"butcher"}, 11);

        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 550, false, 0,
                "grounds/green_zone/swamp/var2.tmx", name, description, "",
                new String[]{"dragonfly", "dendrofool"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 575, false, 0,
                "grounds/green_zone/swamp/var1.tmx", name, description, "",
                new String[]{"hellbush", "rabid_wolf", "headphones", "totem"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 600, false, 0,
                "grounds/green_zone/swamp/var1.tmx", name, description, "",
                new String[]{"3eyeleg", "rabid_wolf", "mosquito", "headphones"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 625, false, 0,
                "grounds/green_zone/swamp/var1.tmx", name, description, "",
                new String[]{"dendrofool", "totem"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 650, false, 0,
                "grounds/green_zone/swamp/var3.tmx", name, description, "",
                new String[]{"headphones", "dragonfly", "helldog", "mosquito"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 675, false, 0,
                "grounds/green_zone/swamp/var2.tmx", name, description, "",
                new String[]{"dendrofool", "headphones", "rabid_wolf", "helldog"}, new String[]{"butcher"}, 11);
        addMineLevel("swamps_mine" + i++, MapTypes.mineKey, 700, false, 0,
                "grounds/green_zone/swamp/var3.tmx", name, description, "",
                new String[]{"helldog", "mosquito"}, new String[]{"butcher"}, 11);

    }

    /**
     * Registers swamps_open0 with ps_cooldown at 525 and swamps_open1 with ps_reload at 625; the
     * trailing string is the argument that only addSkillLevel takes.
     */
    @Override
    protected void addSkillLevels() {
        int i = 0;
        addSkillLevel("swamps_open" + i++, MapTypes.openKey, 525, false, 0,
                "grounds/green_zone/swamp/var1.tmx", "Open Skill", "Open description", "",
                new String[]{"headphones", "hellbush", "helldog", "dendrofool"}, new String[]{"butcher"}, 11, "ps_cooldown");

        addSkillLevel("swamps_open" + i++, MapTypes.openKey, 625, false, 0,
                "grounds/green_zone/swamp/var2.tmx", "Open Skill", "Open description", "",
                new String[]{"totem", "3eyeleg"}, new String[]{"butcher"}, 11, "ps_reload");

    }

    /**
     * Adds nothing to MissionLoader.load; the data map is passed through as it arrived.
     */
    @Override
    public void load(ObjectMap<String, Object> data) {
        super.load(data);
    }
}
