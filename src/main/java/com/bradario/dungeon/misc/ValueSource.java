/*
 * Looks up numbers by string key, as a long or a double.
 */
package com.bradario.dungeon.misc;

public interface ValueSource {
    long getLong(String key);

    double getDouble(String key);
}
