/*
 * A point with four integer economy settings. Each is optional in JSON and otherwise takes a
 * static default.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class MinePointWrapper extends PointWrapper {

    /**
     * These defaults are mutable statics. Each instance copies them when it is constructed, so
     * changing one affects only objects created afterwards.
     */
    public static int START_PRICE = 50;
    public static int START_GIVE_COINS = 5;
    public static int STEP_GIVE_COINS = 5;
    public static int MAX_UPGRADE_LEVEL = 10;

    /**
     * With no JSON overrides, a mine starts at price 50 with 5 coins, steps by 5, and caps at
     * level 10.
     */
    public int startPrice = START_PRICE;
    public int startGiveCoins = START_GIVE_COINS;
    public int stepGiveCoins = STEP_GIVE_COINS;
    public int maxUpgradeLevel = MAX_UPGRADE_LEVEL;

    //========================================================

    @Override
    public String toString() {
        // The parent's text comes first, followed by a newline and then the mine fields.
        return "MinePointWrapper{\n" +
                super.toString() +
                "\n, startPrice=" + startPrice +
                ", startGiveCoins=" + startGiveCoins +
                ", stepGiveCoins=" + stepGiveCoins +
                ", maxUpgradeLevel=" + maxUpgradeLevel +
                '}';
    }

//============================================================================

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The parent reads first. Each mine key below is applied only when present, so absent keys
        // keep their defaults.
        super.read(json, jsonData);

        if (jsonData.has(Ident.START_PRICE)) {
            startPrice = jsonData.getInt(Ident.START_PRICE);
        }
        if (jsonData.has(Ident.START_GIVE_COINS)) {
            startGiveCoins = jsonData.getInt(Ident.START_GIVE_COINS);
        }
        if (jsonData.has(Ident.STEP_GIVE_COINS)) {
            stepGiveCoins = jsonData.getInt(Ident.STEP_GIVE_COINS);
        }
        if (jsonData.has(Ident.MAX_UPGRADE_LEVEL)) {
            maxUpgradeLevel = jsonData.getInt(Ident.MAX_UPGRADE_LEVEL);
        }
    }
}
