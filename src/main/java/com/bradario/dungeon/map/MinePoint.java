/*
 * A map point that produces coins and can be upgraded level by level. The level starts at 1 and
 * raises both the hourly reward and the next upgrade's price, and it stops at the wrapper's
 * maxUpgradeLevel. Static numbers come from the MinePointWrapper named by getDataClass, and the
 * saved JSON adds only the level to the base fields.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.data.MinePointWrapper;
import com.bradario.dungeon.localization2.Translator;

/**
 * Точка добычи валюты.
 * Можно прокачать для большей скорости фарма.
 */
public class MinePoint extends PointModel {
    private int upgradeLevel = 1;

    public MinePoint() {
    }

    @Override
    protected Class getDataClass() {
        return MinePointWrapper.class;
    }

    public int getReward() {
        // The reward grows linearly with the level: with startGiveCoins 10 and stepGiveCoins 5,
        // level 1 gives 15 and level 3 gives 25.
        return getModel().startGiveCoins + getModel().stepGiveCoins * upgradeLevel;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        upgradeLevel = jsonData.getInt("upgradeLevel");
    }

    public int getCost() {
        // The cost is a power curve of the level, rounded down: with startPrice 100 and an
        // exponent of 2, level 3 costs floor(100 * 9) = 900.
        return (int) Math.floor(getModel().startPrice * Math.pow(upgradeLevel, GameConfig.upgradeCostExponent));
    }

    @Override
    public String toString() {
        return "MinePoint{" +
                "up_lvl=" + upgradeLevel +
                ", id='" + id + '\'' +
                '}';
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public String getLevelText() {
        return isMaxLevel() ? Translator.translate("max") : Translator.translate("level") + " " + getUpgradeLevel();
    }

    protected MinePointWrapper getModel() {
        return (MinePointWrapper) super.getData();
    }

    @Override
    public void write(Json json) {
        super.write(json);
        json.writeValue("upgradeLevel", upgradeLevel);
    }

    /**
     * Период начисления дохода в часах.
     */
    public int getStep() {
        return 1;
    }

    public boolean isMaxLevel() {
        // Because the test is >=, a level above the cap still counts as maxed, so upgrade() never
        // raises it further.
        return upgradeLevel >= getModel().maxUpgradeLevel;
    }

    public void upgrade() {
        if (!isMaxLevel())
            upgradeLevel++;
    }

    public MinePoint(String id) {
        super(MinePointWrapper.class, id);
    }
}
