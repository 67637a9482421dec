/*
 * Replaces collision filter values below -1 with a given default.
 */
package com.bradario.dungeon.spawn;

public class ShortUtils {
    public static short orDefaultIfInvalid(short stat, short defaultValue) {
        // For example, -2 yields defaultValue, while -1 or 0 pass through unchanged.
        return stat < -1 ? defaultValue : stat;
    }
}
