/*
 * Checks, against worked numbers, the formulas behind the loaded tables: monster stats at wave 1
 * and wave 9, the hero's xp thresholds, a stat's value by upgrade level, and a skill's damage by
 * level.
 */
package com.bradario.dungeon.hero;

import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.misc.Stat;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The rules under the tables: monster stats by wave, hero xp by level, a stat by its upgrade level.
 */
public class StatScalingTest {

    @BeforeClass
    public static void load() throws Exception {
        // The game's own start loads the tables; no frame is played.
        new GameRun("normal", 1280, 720);
    }

    @Test
    public void monsterStatsGrowWithTheWave() {
        // slime: hp 5, move speed 6, gold 7, damage 2, xp 1
        MonsterModel first = MonsterModel.create("slime", 1);
        assertEquals(5, first.getMaxHp(), 0);
        assertEquals(1, first.getExp());
        MonsterModel later = MonsterModel.create("slime", 9);
        // From wave 1 to wave 9, health goes from 5 to 15 and xp from 1 to 3, while speed stays at
        // 6.
        assertEquals(15, later.getMaxHp(), 0);
        assertEquals(3, later.getExp());
        // Coins and damage scale by 9^0.3, about 1.93: floor(7 * 1.93) = 13 coins and floor(2 *
        // 1.93) = 3 damage.
        assertEquals((int) Math.floor(7 * Math.pow(9, 0.3)), later.getCoins());
        assertEquals((float) Math.floor(2 * Math.pow(9, 0.3)), later.createHit().getValue(), 0);
        assertEquals(6, later.getSpeed(), 0);
        later.restoreHp();
        // From the restored 15 health, a push of -20 leaves health at 0, not -5.
        later.applyPush(-20);
        assertEquals(0, later.getHealth(), 0);
    }

    @Test
    public void heroNeedsMoreXpForEachLevel() {
        HeroLevel level = new HeroLevel(1, 0);
        assertEquals(20, level.getNextLevelXp());
        level.addXp(25);
        // 25 xp against a threshold of 20 levels up with 5 xp carried over. The next threshold is
        // floor(20 * 2^1.5) = floor(56.57) = 56.
        level.levelUp();
        assertEquals(2, level.getLevel());
        assertEquals(5, level.getXp());
        assertEquals((long) Math.floor(20 * Math.pow(2, 1.5)), level.getNextLevelXp());
    }

    @Test
    public void aStatGainsItsUpgradeEveryFewLevels() {
        Stat stat = Stat.create(StatIds.damage, Stat.defaultType, 10, 2, 0);
        stat.setUpgradePerLevel(3);
        // Base 10 gains 2 every 3 levels: level 2 has no upgrade and stays at 10, while level 7
        // has two and reaches 14.
        assertEquals(10, stat.valueAt(2), 0);
        assertEquals(14, stat.valueAt(7), 0);
        ActiveSkill mine = ActiveSkill.create(ActiveSkillIds.mineId);
        mine.setLevel(2);
        // The mine's damage at level 2 is 100 + 2 * 20 = 140. The level is reset afterwards.
        assertEquals(100 + 2 * 20, mine.getStat(StatIds.damage).getCurrentValue(), 0);
        mine.resetLevel();
    }
}
