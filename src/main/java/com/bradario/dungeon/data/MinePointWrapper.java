/*
 * Point data for a mine: adds a starting price, a starting coin amount, a per-step coin amount and
 * an upgrade-level cap to the base point fields. The constructor seeds each field from a public
 * static default. read then overrides only the keys present in the JSON, so an entry naming none
 * of them gets 50, 5, 5 and 10.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class MinePointWrapper extends PointWrapper {
    public int startPrice;
    public int startGiveCoins;
    public int stepGiveCoins;
    public int maxUpgradeLevel;

    /**
     * These defaults are not final; the constructor copies them, so changing one affects only
     * wrappers constructed afterwards.
     */
    public static int DEFAULT_START_PRICE = 50;
    public static int DEFAULT_START_GIVE_COINS = 5;
    public static int DEFAULT_STEP_GIVE_COINS = 5;
    public static int DEFAULT_MAX_UPGRADE_LEVEL = 10;

    public MinePointWrapper() {
        startPrice = DEFAULT_START_PRICE;
        startGiveCoins = DEFAULT_START_GIVE_COINS;
        stepGiveCoins = DEFAULT_STEP_GIVE_COINS;
        maxUpgradeLevel = DEFAULT_MAX_UPGRADE_LEVEL;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Base fields are read first; each mine key below is optional and keeps its constructor
        // default when absent.
        super.read(json, jsonData);
        if (jsonData.has("startPrice")) {
            startPrice = jsonData.getInt("startPrice");
        }
        if (jsonData.has("startGiveCoins")) {
            startGiveCoins = jsonData.getInt("startGiveCoins");
        }
        if (jsonData.has("stepGiveCoins")) {
            stepGiveCoins = jsonData.getInt("stepGiveCoins");
        }
        if (jsonData.has("maxUpgradeLevel")) {

            maxUpgradeLevel = jsonData.getInt("maxUpgradeLevel");
        }
    }

    @Override
    public String toString() {
        // The base class's string is placed on its own line between the newlines, before the mine
        // fields.
        return "MinePointWrapper{\n" +
                super.toString() + "\n" +
                ", startPrice=" + startPrice +
                ", startGiveCoins=" + startGiveCoins +
                ", stepGiveCoins=" + stepGiveCoins +
                ", maxUpgradeLevel=" + maxUpgradeLevel +
                '}';
    }
}
