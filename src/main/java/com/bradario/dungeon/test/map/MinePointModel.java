/*
 * Models a mine point: its income per hour grows linearly with upgradeLevel, and its upgrade price
 * grows with upgradeLevel raised to a balance exponent. At level 1 the price is exactly
 * startPrice, since 1 to any power is 1. upgrade() raises the level until maxUpgradeLevel. read
 * and write save the level together with the base point data.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.jsonwrappers.MinePointWrapper;
import com.bradario.dungeon.test.translation.Tr;

/**
 * Mine describes the profitability and ability to upgrade the mine
 */
public class MinePointModel extends PointModel {
    public static final String TAG = "MinePointModel";

    /**
     * Starts at 1. read replaces it with the saved value.
     */
    private int upgradeLevel = 1;

    public MinePointModel(String id) {
        super(MinePointWrapper.class, id);
    }

    /**
     * No-argument constructor used when the model is rebuilt by libGDX Json, which then calls
     * read.
     */
    public MinePointModel() {
    }

    public int calcGiveCoinsPerHour() {
        // For example, startGiveCoins 10 and stepGiveCoins 5 give 15 coins at level 1 and 20 at
        // level 2.
        return getWrapper().startGiveCoins + getWrapper().stepGiveCoins * upgradeLevel;
    }

    public int calcUpgradePrice() {
        return (int) Math.floor(getWrapper().startPrice * Math.pow(upgradeLevel, Balance.MINE_POINT_UPGRADE_EXP));
    }

    public int getGiveTime() {
        return 1;
    }

    public int getLevel() {
        return upgradeLevel;
    }

    public String getLevelString() {
        return isMax() ? Tr.get("max") : Tr.get("level") + " " + getLevel();
    }

    public boolean isMax() {
        // Using >= means upgrade() never raises the level past maxUpgradeLevel.
        return upgradeLevel >= getWrapper().maxUpgradeLevel;
    }


    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        upgradeLevel = jsonData.getInt("upgradeLevel");

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MinePoint{");
        sb.append("up_lvl=").append(upgradeLevel);
        sb.append(", id='").append(id).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void upgrade() {
        if (!isMax()) {
            upgradeLevel++;
        }
    }

    @Override
    public void write(Json json) {
        super.write(json);
        // Must use the same key that read looks up.
        json.writeValue("upgradeLevel", upgradeLevel);
    }

    @Override
    protected Class getWrapperClassType() {
        return MinePointWrapper.class;
    }

    @Override
    protected MinePointWrapper getWrapper() {
        return (MinePointWrapper) super.getWrapper();
    }
}
