/*
 * Holds five typed maps of values, keyed by string, that last across sessions, and moves them in
 * and out of a JSON save. writeTo writes each map under its own PrefKeys name and readFrom reads
 * the same names back, so the two must stay in step. Each type has its own map, so one key can
 * hold separate boolean, int, long, float and string values.
 */
package com.bradario.dungeon.storage;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/** Contains some values that should be saved through sessions */
public class KeeperStore {
    public ObjectMap<String, Boolean> boolValues = new ObjectMap<>();
    public ObjectMap<String, Long> longValues = new ObjectMap<>();
    public ObjectMap<String, Float> floatValues = new ObjectMap<>();
    public ObjectMap<String, Integer> intValues = new ObjectMap<>();
    public ObjectMap<String, String> stringValues = new ObjectMap<>();

    public void readFrom(Json json, JsonValue jsonData) {
        // A map is replaced only when its section is present in the JSON; if a section is missing,
        // this store keeps whatever that map already held.
        if (jsonData.has(PrefKeys.keeperKey)) {
            boolValues = json.readValue(ObjectMap.class, Boolean.class, jsonData.get(PrefKeys.keeperKey));
        }
        if (jsonData.has(PrefKeys.longKeeperKey)) {
            longValues = json.readValue(ObjectMap.class, Long.class, jsonData.get(PrefKeys.longKeeperKey));
        }
        if (jsonData.has(PrefKeys.floatKeeperKey)) {
            floatValues = json.readValue(ObjectMap.class, Float.class, jsonData.get(PrefKeys.floatKeeperKey));
        }
        if (jsonData.has(PrefKeys.intKeeperKey)) {
            intValues = json.readValue(ObjectMap.class, Integer.class, jsonData.get(PrefKeys.intKeeperKey));
        }
        if (jsonData.has(PrefKeys.stringKeeperKey)) {
            stringValues = json.readValue(ObjectMap.class, String.class, jsonData.get(PrefKeys.stringKeeperKey));
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // The default comes back only when the key is absent; once a value has been put, it is
        // returned even if it equals the default.
        if (!boolValues.containsKey(key)) {
            return defaultValue;
        }
        return boolValues.get(key);
    }

    public float getFloat(String key, float defaultValue) {
        if (!floatValues.containsKey(key)) {
            return defaultValue;
        }
        return floatValues.get(key);
    }

    public int getInt(String key, int defaultValue) {
        if (!intValues.containsKey(key)) {
            return defaultValue;
        }
        return intValues.get(key);
    }

    public long getLong(String key, long defaultValue) {
        if (!longValues.containsKey(key)) {
            return defaultValue;
        }
        return longValues.get(key);
    }

    public String getString(String key, String defaultValue) {
        if (!stringValues.containsKey(key)) {
            return defaultValue;
        }
        return stringValues.get(key);
    }

    public void writeTo(Json json) {
        // Each map is written as a named field, so this must be called while the caller has a JSON
        // object open.
        json.writeValue(PrefKeys.keeperKey, boolValues);
        json.writeValue(PrefKeys.longKeeperKey, longValues);
        json.writeValue(PrefKeys.floatKeeperKey, floatValues);
        json.writeValue(PrefKeys.intKeeperKey, intValues);
        json.writeValue(PrefKeys.stringKeeperKey, stringValues);
    }

    public void putBoolean(String key, boolean value) {
        // put overwrites any earlier value for the same key, but only in this type's map.
        boolValues.put(key, value);
    }

    public void putFloat(String key, float value) {
        floatValues.put(key, value);
    }

    public void putInt(String key, int value) {
        intValues.put(key, value);
    }

    public void putLong(String key, long value) {
        longValues.put(key, value);
    }

    public void putString(String key, String value) {
        stringValues.put(key, value);
    }
}
