/*
 * Tracks the level of one buyable upgrade and prices buying several levels at once from a start
 * price and an exponent. Only level is non-transient, so a serializer that skips transient fields
 * keeps just the level, and the pricing values come from the constructor.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.Balance;

public class HeroUpgrade {
    public static int FIVE_LEVEL_DELTA = 5;
    public static int ONE_LEVEL_DELTA = 1;
    private int level;
    private transient float bonusStep;
    private transient int startPrice;
    private transient float priceExp;

    public HeroUpgrade(int level, float bonusStep, int startPrice, float priceExp) {
        this.level = level;
        this.bonusStep = bonusStep;
        this.startPrice = startPrice;
        this.priceExp = priceExp;
    }

    /**
     * Adds floor(startPrice * i^priceExp) for each level i from the current level up to level +
     * deltaLevel - 1, so each level is priced and rounded separately. For example, startPrice 10,
     * priceExp 2, level 3 and deltaLevel 2 give 90 + 160 = 250. A zero or negative delta gives 0.
     */
    public int calcPriceMany(int deltaLevel) {
        double targetBuyPrice = 0;
        for (int i = level; i < level + deltaLevel; i++) {
            targetBuyPrice += Math.floor(startPrice * Math.pow(i, priceExp));
        }
        return (int) targetBuyPrice;
    }

    public float getBonusStep() {
        return bonusStep;
    }

    public int getLevel() {
        return level;
    }

    public float getPriceExp() {
        return priceExp;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void load(JsonValue jsonData, String name) {
        // A missing key means level 1, and the loaded value is clamped to [1, HERO_UPGRADE_MAX],
        // so a saved 0 becomes 1.
        int loadLvl = jsonData.has(name) ? jsonData.getInt(name) : 1;
        setLevel(MathUtils.clamp(loadLvl, 1, Balance.HERO_UPGRADE_MAX));
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "HeroUpgrade{" +
                "level=" + level +
                ", bonusStep=" + bonusStep +
                ", startPrice=" + startPrice +
                ", priceExp=" + priceExp +
                '}';
    }

    /**
     * No clamp is applied here; only load keeps the level inside [1, HERO_UPGRADE_MAX].
     */
    public void upgradeMany(int deltaLevel) {
        level += deltaLevel;
    }
}
