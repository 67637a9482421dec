package com.bradario.dungeon.test.rating;

public class GameStatistics {
    /**
     * The count is static, so it lasts only for the running process.
     */
    private static int battleCount;

    public static boolean hasBattles() {
        return battleCount > 0;
    }

    public static void incBattleCount() {
        battleCount++;
    }

    public static int getBattleCount() {
        return battleCount;
    }
}
