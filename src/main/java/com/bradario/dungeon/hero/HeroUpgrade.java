/*
 * Tracks the level of one purchasable hero upgrade and prices buying more levels on a power curve.
 * Only the level is persisted; step, start price and exponent come from the constructor.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;

/** Handle Hero statistic upgrades **/
public class HeroUpgrade {
    public static int BASE_LEVEL = 1;
    public static int DEFAULT_STEP = 5;

    private int level = 1;

    // game stats
    private transient float bonusStep = 0.25f;
    private transient int startPrice = 100;
    private transient float priceExp = 1.5f;

    public HeroUpgrade(int level, float bonusStep, int startPrice, float priceExp) {
        this.level = level;
        this.bonusStep = bonusStep;
        this.startPrice = startPrice;
        this.priceExp = priceExp;
    }

    /**
     * Calculate totalPrice by amount
     */
    public int totalPrice(int amount) {
        // Sums floor(startPrice * i^priceExp) for each level being bought, starting at the current
        // one. Example: level 1, amount 2, start price 100 and exponent 1.5 give 100 + 282 = 382.
        double finish = 0;
        for (int i = level, n = level + amount; i < n; i++) {
            finish += Math.floor(startPrice * Math.pow(i, priceExp));
        }
        return (int) finish;
    }

    public float getBonusStep() {
        return bonusStep;
    }

    public int getLevel() {
        return level;
    }

    public void readLevel(JsonValue jsonData, String s) {
        // A missing key gives 1; the result is clamped to 1..GameConfig.heroUpgradeMax.
        int rd = jsonData.has(s) ? jsonData.getInt(s) : 1;
        setLevel(MathUtils.clamp(rd, 1, GameConfig.heroUpgradeMax));
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * No limit check; Hero tests the cap before calling.
     */
    public void addLevel(int i) {
        level += i;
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
}
