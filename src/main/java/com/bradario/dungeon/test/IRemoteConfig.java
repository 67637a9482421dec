/*
 * Register defaults from a map, then read values by key as a string, double, long or boolean.
 */
package com.bradario.dungeon.test;

import java.util.Map;

public interface IRemoteConfig {
    void setDefaults(Map<String, Object> defaults);

    String getString(String key);

    double getDouble(String key);

    long getLong(String key);

    boolean getBoolean(String key);
}
