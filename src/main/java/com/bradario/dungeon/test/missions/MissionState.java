/*
 * Integer codes for a mission's lifecycle state, which Mission and the controller compare by
 * value.
 */
package com.bradario.dungeon.test.missions;

public class MissionState {
    public static int OPEN = 1;
    public static int COMPLETE = 0;
    public static int CLOSE = 2;
}
