package com.bradario.dungeon.util;

/**
 * Hours and minutes, e.g. the time left until the missions reset; level holds the hours, time the
 * minutes.
 */
public class Duration {
    public int level;
    public int time;

    public Duration(int level, int time) {
        this.level = level;
        this.time = time;
    }
}
