/*
 * Integer codes for mission states, compared by value in Mission and MissionsWindow.
 */
package com.bradario.dungeon.mission;

public class MissionState {
    public static int READY = 0;
    public static int IN_PROGRESS = 1;
    public static int CLAIMED = 2;
}
