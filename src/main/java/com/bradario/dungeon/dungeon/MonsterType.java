/*
 * Integer constants telling an ordinary monster from a boss.
 */
package com.bradario.dungeon.dungeon;

public final class MonsterType {
    public static final int MONSTER = 0;
    public static final int BOSS = 1;
}
