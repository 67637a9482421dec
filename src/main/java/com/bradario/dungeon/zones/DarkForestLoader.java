/*
 * Defines the dark forest zone's levels: three bonus levels, two boss levels, thirteen mine levels
 * and three skill levels, each keyed by a darkforest_ id in the map passed to load.
 * MissionLoader.load assigns the map and then calls the four overridden hooks in boss, bonus,
 * skill, mine order, and each hook hands its levels to the matching add method of the base class.
 * Every level uses a map file under grounds/green_zone/dark_forest, is not uber, and allows 11
 * monsters on screen; every non-boss level lists butcher as its boss.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.map.MapTypes;

/**
 * Overrides all three hooks whose base versions throw, which load needs in order to finish;
 * addSkillLevels is overridden as well although its base is empty.
 */
public class DarkForestLoader extends MissionLoader {

    /**
     * Bonus levels go through addLevel, whose trailing Stat varargs become the level's bonusStats,
     * keyed by stat name.
     */
    @Override
    protected void addBonusLevels() {
        // Power 275 with hp 5 as the bonus stat. The microwave count 0 is stored as given here,
        // unlike on boss levels.
        addLevel(
                "darkforest_bonus0",
                MapTypes.bonusKey,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"helldog", "wasp", "hammerhand"},
                new String[]{"butcher"},
                11,
                new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0)});
        // Power 300, with damage 1 as the bonus and four monster ids instead of three.
        addLevel(
                "darkforest_bonus1",
                MapTypes.bonusKey,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"wasp", "stidd", "helldog", "skeleton"},
                new String[]{"butcher"},
                11,
                new Stat[]{Stat.create(StatIds.damage, Stat.defaultType, 1, 0, 0)});
        // The same damage 1 bonus as darkforest_bonus1, at power 350 on the var2 map.
        addLevel(
                "darkforest_bonus2",
                MapTypes.bonusKey,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bonus point",
                "Bonus description",
                "",
                new String[]{"skeleton", "wasp", "helldog", "stidd"},
                new String[]{"butcher"},
                11,
                new Stat[]{Stat.create(StatIds.damage, Stat.defaultType, 1, 0, 0)});
    }

    /**
     * Each boss level first fills the static scoreRanks and dropChances maps, then passes them to
     * addLevelWithDrops, which copies and then clears them. That clear is what lets the second
     * level start from empty maps.
     */
    @Override
    protected void addBossLevels() {
        // The rank weights 80, 15 and 5 add up to 100; both boss levels use the same split.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Four drops at 30, 30, 20 and 20, totalling 100. dropChances is an OrderedMap, so the
        // drops are copied into the level in this order.
        dropChances.put("bullet_amulet", 30f);
        dropChances.put("alien_ring", 30f);
        dropChances.put("grenade_launcher", 20f);
        dropChances.put("alien", 20f);
        // The 0 passed as microwave count has no effect. The level receives the B, A and S ranks
        // and the four drops set just above.
        addLevelWithDrops(
                "darkforest_boss0",
                MapTypes.bossKey,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Vzzzeeee",
                "Vzzzeeee",
                "",
                new String[]{"chert", "wasp", "helldog"},
                new String[]{"mosquito_boss"},
                11,
                MissionLoader.scoreRanks,
                MissionLoader.dropChances
        );
        // The ranks are set again because the previous addLevelWithDrops call emptied the map;
        // without these lines this level would get no ranks.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // The drops 40, 30, 20 and 10 also total 100. None of the first boss level's items carry
        // over, because of the clear.
        dropChances.put("bear_ring", 40f);
        dropChances.put("coin_amulet", 30f);
        dropChances.put("autorifle", 20f);
        dropChances.put("awesome_boots", 10f);
        // Power 250 is below darkforest_boss0's 300, so boss power does not rise with the index.
        addLevelWithDrops(
                "darkforest_boss1",
                MapTypes.bossKey,
                250,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bugaga",
                "Ololo",
                "",
                new String[]{"wasp", "stidd", "stripefish", "helldog"},
                new String[]{"dragonfly_boss"},
                11,
                MissionLoader.scoreRanks,
                MissionLoader.dropChances
        );
    }

    /**
     * Mine levels carry only the shared fields. Their power climbs by 25 per index, from 200 at
     * mine0 to 500 at mine12 (200 + 12 × 25).
     */
    @Override
    protected void addMineLevels() {
        // mine0 reuses var3, the same map file as darkforest_bonus0.
        addMineLevel(
                "darkforest_mine0",
                MapTypes.mineKey,
                200,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"hammerhand", "stripefish", "skeleton"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine1",
                MapTypes.mineKey,
                225,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"stidd", "chert", "hammerhand", "wasp"},
                new String[]{"butcher"},
                11
        );
        // Only two monster ids. Across the mines the lists hold two to four ids, with no tie to
        // power.
        addMineLevel(
                "darkforest_mine2",
                MapTypes.mineKey,
                250,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"wasp", "skeleton"},
                new String[]{"butcher"},
                11
        );
        // The first level to use var4. The mine maps rotate irregularly among var1 to var4 rather
        // than in a fixed cycle.
        addMineLevel(
                "darkforest_mine3",
                MapTypes.mineKey,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"wasp", "skeleton", "stripefish"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine4",
                MapTypes.mineKey,
                300,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"hammerhand", "stidd", "chert"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine5",
                MapTypes.mineKey,
                325,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"stidd", "hammerhand"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine6",
                MapTypes.mineKey,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"wasp", "hammerhand"},
                new String[]{"butcher"},
                11
        );
        // Power 375, the midpoint of the mine range (200 + 7 × 25).
        addMineLevel(
                "darkforest_mine7",
                MapTypes.mineKey,
                375,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"chert", "stripefish", "stidd"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine8",
                MapTypes.mineKey,
                400,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"wasp", "chert", "helldog"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine9",
                MapTypes.mineKey,
                425,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"helldog", "hammerhand"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine10",
                MapTypes.mineKey,
                450,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"chert", "wasp", "stripefish", "skeleton"},
                new String[]{"butcher"},
                11
        );
        addMineLevel(
                "darkforest_mine11",
                MapTypes.mineKey,
                475,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"stripefish", "wasp", "skeleton", "hammerhand"},
                new String[]{"butcher"},
                11
        );
        // The highest power of any level in this zone.
        addMineLevel(
                "darkforest_mine12",
                MapTypes.mineKey,
                500,
                false,
                0,
                "grounds/green_zone/dark_forest/var4.tmx",
                "Bitcoin Mine",
                "Mine description",
                "",
                new String[]{"hammerhand", "stidd", "wasp", "chert"},
                new String[]{"butcher"},
                11
        );
    }

    /**
     * Skill levels add a skill id, which addSkillLevel stores as whatOpen; each of the three
     * levels names a different skill.
     */
    @Override
    protected void addSkillLevels() {
        // Power 275 opens ps_critical_dmg, with four monster types.
        addSkillLevel(
                "darkforest_open0",
                MapTypes.openKey,
                275,
                false,
                0,
                "grounds/green_zone/dark_forest/var3.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[]{"skeleton", "wasp", "stripefish", "hammerhand"},
                new String[]{"butcher"},
                11,
                "ps_critical_dmg");
        // Power 350 opens ps_dodge.
        addSkillLevel(
                "darkforest_open1",
                MapTypes.openKey,
                350,
                false,
                0,
                "grounds/green_zone/dark_forest/var1.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[]{"stripefish", "wasp"},
                new String[]{"butcher"},
                11,
                "ps_dodge");
        // The strongest skill level, at power 450, opens ps_headshot_dmg.
        addSkillLevel(
                "darkforest_open2",
                MapTypes.openKey,
                450,
                false,
                0,
                "grounds/green_zone/dark_forest/var2.tmx",
                "Open Skill",
                "Open description",
                "",
                new String[]{"hammerhand", "chert"},
                new String[]{"butcher"},
                11,
                "ps_headshot_dmg");
    }

    /**
     * Only delegates to MissionLoader.load, so the hook order defined there applies unchanged.
     */
    @Override
    public void load(ObjectMap<String, Object> entries) {
        super.load(entries);
    }
}
