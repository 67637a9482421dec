/*
 * Integer codes for the reward a mission pays out; Mission keeps one of them and saves it as an
 * int.
 */
package com.bradario.dungeon.test.missions;

public class MissionRewardType {
    public static final int BITCOIN = 0;
    public static final int HASH = 1;
    public static final int XP = 2;
}
