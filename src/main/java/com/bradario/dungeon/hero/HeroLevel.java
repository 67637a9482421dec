/*
 * Tracks a hero's level and the experience gathered toward the next one; each level-up spends the
 * threshold and keeps the remainder. The threshold comes from a power curve over the current
 * level.
 */
package com.bradario.dungeon.hero;

import com.bradario.dungeon.misc.GameConfig;

public class HeroLevel {

    private long nextLevelXp = 0;
    private int level = 1;
    private long xp = 0;

    public HeroLevel(int level, long xp) {
        this.level = level;
        this.xp = xp;
        this.nextLevelXp = calcNextLevelXp();
    }

    public void addXp(long xp) {
        this.xp += xp;
    }

    /**
     * XP needed to go from level to level + 1, floored to a whole number.
     */
    public long xpForLevel(int level) {
        return (long) Math.floor(GameConfig.XP_BASE * Math.pow(level, GameConfig.XP_EXPONENT));
    }

    public long calcNextLevelXp() {
        return xpForLevel(level);
    }

    public boolean canLevelUp() {
        return xp >= nextLevelXp;
    }

    public void levelUp() {
        level++;
        // Surplus carries over; Hero.levelUpLoop repeats while it still covers the new threshold.
        xp -= nextLevelXp;
        nextLevelXp = calcNextLevelXp();
    }

    public int getLevel() {
        return level;
    }

    public long getNextLevelXp() {
        return nextLevelXp;
    }

    public long getXp() {
        return xp;
    }

    public boolean isMaxLevel() {
        return level >= GameConfig.maxLevel;
    }

    @Override
    public String toString() {
        return "HeroLevel{" +
                "nextLevelXp=" + nextLevelXp +
                ", level=" + level +
                ", xp=" + xp +
                '}';
    }
}
