package com.bradario.dungeon.test.model;

import com.bradario.dungeon.test.Balance;

/**
 * Level and xp are kept together with the threshold for the current level. Reaching the threshold
 * does not level up by itself: callers check canLevelUp and call doLevelUp.
 */
public class HeroLevel {
    /**
     * сколько нужно опыта для следующего уровня
     */
    private long nextLevelXp = 0L;
    private int level;
    /**
     * Текущий опыт
     */
    private long xp;

    public HeroLevel(int level, long xp) {
        this.level = level;
        this.xp = xp;
        // At level 0 with a positive exponent the threshold is 0, so canLevelUp is true at once.
        nextLevelXp = calcNextLevelUpXp();
    }

    /**
     * Only adds xp and never levels up. One large gain can pass several thresholds, so callers
     * repeat canLevelUp/doLevelUp.
     */
    public void addXp(long count) {
        xp += count;
    }

    public long calcLevelUpXp(int level) {
        // floor(base * level^exponent). For example, base 100 and exponent 2 give 900 xp at level
        // 3.
        return (long) Math.floor(Balance.HERO_LEVEL_BASE_EXP * Math.pow(level, Balance.HERO_LEVEL_EXPONENT_EXP));
    }

    /**
     * Сколько нужно опыта чтобы перейти на следующий уровень.
     * Формула зависит от текущего уровня.
     *
     * @return опыт до следующего уровня.
     */
    public long calcNextLevelUpXp() {
        return calcLevelUpXp(level);
    }

    public boolean canLevelUp() {
        return xp >= nextLevelXp;
    }

    /**
     * The order matters. The old threshold is subtracted, so surplus xp carries over, and only
     * then is the threshold recomputed for the new level.
     */
    public void doLevelUp() {
        level++;
        xp -= nextLevelXp;
        nextLevelXp = calcNextLevelUpXp();
    }

    public int getLevel() {
        return level;
    }

    /**
     * Количество опыта, которое нужно до следующего уровня.
     *
     * @return общее количество опыта до следующего уровня.
     */
    public long getNextLevelXp() {
        return nextLevelXp;
    }

    public long getXp() {
        return xp;
    }

    /**
     * Если уровень не меньше максимального, возвращается true
     *
     * @return признак максимального уровня
     */
    public boolean isMax() {
        return level >= Balance.HERO_LEVEL_MAX_LEVEL;
    }

    public void setXp(long xp) {
        this.xp = xp;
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
