/*
 * Process-wide battle count held in a private static int; only increment changes it, and it starts
 * at zero.
 */
package com.bradario.dungeon.misc.rate;

public class PlayCounter {
    private static int battleCount;

    public static boolean hasBattles() {
        return battleCount > 0;
    }

    public static void increment() {
        battleCount++;
    }

    public static int getBattleCount() {
        return battleCount;
    }
}
