/*
 * String keys for the four map point kinds, gathered in allKeys in mine, bonus, boss, open order.
 */
package com.bradario.dungeon.map;

public class MapTypes {
    public static String mineKey = "map_mine";
    public static String bonusKey = "map_bonus";
    public static String bossKey = "map_boss";
    public static String openKey = "map_open";
    public static String[] allKeys = {mineKey, bonusKey, bossKey, openKey};
}
