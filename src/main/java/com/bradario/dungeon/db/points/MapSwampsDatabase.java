/*
 * Builds the swamp point catalogue in the same form as MapSnowDatabase. init forwards the shared
 * ObjectMap to the base class, and the four overrides register two bonus, two boss, eight mine and
 * two open points, with every map file under grounds/green_zone/swamp. The second id array is
 * {"butcher"} everywhere except at the two bosses. Both bosses reuse the inherited qualityChances
 * and dropChances maps, which are refilled before each addBossPoint call, so each call sees the
 * maps as they stand at that moment.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

public class MapSwampsDatabase extends MapDatabase {

    /**
     * Only forwards the shared map to MapDatabase.init; nothing else happens here.
     */
    @Override
    public void init(ObjectMap<String, Object> dataBase) {
        super.init(dataBase);
    }


    /**
     * Two bonus points, each with one StatMod built by StatMod.create(EStats.HP, StatMod.COMMON,
     * 5, 0, 0). Their third arguments are not in ascending order here: 675 comes first, then 575.
     */
    @Override
    protected void addBonusPoints() {
        addBonusPoint("swamps_bonus0", EPointType.BONUS, 675, false, 0, "grounds/green_zone/swamp/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"totem", "rabid_wolf", "mosquito"}, new String[]{"butcher"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("swamps_bonus1", EPointType.BONUS, 575, false, 0, "grounds/green_zone/swamp/var3.tmx", "Bonus point", "Bonus description", "",
                new String[]{"dragonfly", "dendrofool", "headphones", "helldog"}, new String[]{"butcher"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});

    }

    /**
     * Both boss points are added through the same two inherited maps. Each block of puts therefore
     * has to run before the addBossPoint call it belongs to.
     */
    @Override
    protected void addBossPoints() {
        // The quality weights sum to 80 + 15 + 5 = 100, and the four drop weights below sum to 40
        // + 30 + 20 + 10 = 100.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        dropChances.put("army_helmet", 40f);
        dropChances.put("color_ring", 30f);
        dropChances.put("autorifle_i", 20f);
        dropChances.put("celebratecap_helmet", 10f);

        addBossPoint("swamps_boss0", EPointType.BOSS, 600, false, 0, "grounds/green_zone/swamp/var1.tmx", "Murrr", "Cute Boss", "",
                new String[]{"headphones", "helldog", "dragonfly", "3eyeleg"}, new String[]{"stidd_boss"}, 11, qualityChances, dropChances);

        // These puts reuse the same three keys with the same values, so the quality weights stay
        // as they were for the second boss.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // put adds these five keys alongside whatever dropChances already holds. It removes none
        // of the four keys put above.
        dropChances.put("cap_helmet", 40f);
        dropChances.put("beast_boots", 35f);
        dropChances.put("frying_pan", 30f);
        dropChances.put("magnum", 25f);
        dropChances.put("dove_helmet", 20f);

        // The second boss has the value 750 and the id skeleton_boss. It uses the same map file as
        // swamps_boss0.
        addBossPoint("swamps_boss1", EPointType.BOSS, 750, false, 0, "grounds/green_zone/swamp/var1.tmx", "Skeletonos", "Cute Boss", "",
                new String[]{"dendrofool", "headphones"}, new String[]{"skeleton_boss"}, 11, qualityChances, dropChances);
    }

    /**
     * Eight mine points whose third argument steps by 25, from 525 to 700 (525 + 7 × 25). All of
     * them cycle through three swamp map variants.
     */
    @Override
    protected void addMinePoints() {
        addMinePoint("swamps_mine0", EPointType.MINE, 525, false, 0, "grounds/green_zone/swamp/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"headphones", "3eyeleg", "helldog"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine1", EPointType.MINE, 550, false, 0, "grounds/green_zone/swamp/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dragonfly", "dendrofool"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine2", EPointType.MINE, 575, false, 0, "grounds/green_zone/swamp/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"hellbush", "rabid_wolf", "headphones", "totem"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine3", EPointType.MINE, 600, false, 0, "grounds/green_zone/swamp/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"3eyeleg", "rabid_wolf", "mosquito", "headphones"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine4", EPointType.MINE, 625, false, 0, "grounds/green_zone/swamp/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dendrofool", "totem"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine5", EPointType.MINE, 650, false, 0, "grounds/green_zone/swamp/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"headphones", "dragonfly", "helldog", "mosquito"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine6", EPointType.MINE, 675, false, 0, "grounds/green_zone/swamp/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"dendrofool", "headphones", "rabid_wolf", "helldog"}, new String[]{"butcher"}, 11);
        addMinePoint("swamps_mine7", EPointType.MINE, 700, false, 0, "grounds/green_zone/swamp/var3.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"helldog", "mosquito"}, new String[]{"butcher"}, 11);
    }

    /**
     * Two open points at 525 and 625. Each passes a skill id, "ps_cooldown" or "ps_reload", as its
     * final argument.
     */
    @Override
    protected void addOpenPoints() {
        addOpenPoint("swamps_open0", EPointType.OPEN, 525, false, 0, "grounds/green_zone/swamp/var1.tmx", "Open Skill", "Open description", "",
                new String[]{"headphones", "hellbush", "helldog", "dendrofool"}, new String[]{"butcher"}, 11, "ps_cooldown");
        addOpenPoint("swamps_open1", EPointType.OPEN, 625, false, 0, "grounds/green_zone/swamp/var2.tmx", "Open Skill", "Open description", "",
                new String[]{"totem", "3eyeleg"}, new String[]{"butcher"}, 11, "ps_reload");
    }

}
