/*
 * String constants for the four point types, with ALL listing them in the order MINE, BONUS, BOSS,
 * OPEN.
 */
package com.bradario.dungeon.test.map;

public class EPointType {

    public static String MINE = "map_mine";
    public static String BONUS = "map_bonus";
    public static String BOSS = "map_boss";
    public static String OPEN = "map_open";

    public static String[] ALL = {MINE, BONUS, BOSS, OPEN};


}
