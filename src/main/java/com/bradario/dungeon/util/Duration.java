package com.bradario.dungeon.util;

/**
 * Hours and minutes, e.g. the time left until the missions reset.
 */
public class Duration {
    public int hour;
    public int minute;

    public Duration(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
