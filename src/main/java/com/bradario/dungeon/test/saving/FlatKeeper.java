/*
 * Keeps game settings as flat key/value pairs, in one map per value type: boolean, long, float,
 * int and String. The typed save methods write into these maps, the typed load methods read back
 * with a caller-given default, and oneOffBoolean combines the two to make a flag that reads its
 * default only until it is first touched. save writes each map under its own SaveKeys name, and
 * load reads those same names back, so the two must stay in step.
 */
package com.bradario.dungeon.test.saving;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Хранилище пар-ключ значению, настроечные плоские поля. Тут нельзя хранить свойства объектов
 */
public class FlatKeeper {
    /**
     * Each type has its own map, so one key may hold separate values for, say, boolean and int
     * without clashing. The fields are public and load swaps them out whole.
     */
    public ObjectMap<String, Boolean> booleanMap = new ObjectMap<>();
    public ObjectMap<String, Long> longMap = new ObjectMap<>();
    public ObjectMap<String, Float> floatMap = new ObjectMap<>();
    public ObjectMap<String, Integer> intMap = new ObjectMap<>();
    public ObjectMap<String, String> stringMap = new ObjectMap<>();


    /**
     * A map is replaced only when its section is present in jsonData. A missing section leaves the
     * current map and its entries as they are. An older save without a long section, for example,
     * keeps whatever longMap already held.
     */
    public void load(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.BOOLEAN_KEEPER))
            booleanMap = (ObjectMap<String, Boolean>) json.readValue(ObjectMap.class, Boolean.class, jsonData.get(SaveKeys.BOOLEAN_KEEPER));
        if (jsonData.has(SaveKeys.LONG_KEEPER))
            longMap = (ObjectMap<String, Long>) json.readValue(ObjectMap.class, Long.class, jsonData.get(SaveKeys.LONG_KEEPER));
        if (jsonData.has(SaveKeys.FLOAT_KEEPER))
            floatMap = (ObjectMap<String, Float>) json.readValue(ObjectMap.class, Float.class, jsonData.get(SaveKeys.FLOAT_KEEPER));
        if (jsonData.has(SaveKeys.INT_KEEPER))
            intMap = (ObjectMap<String, Integer>) json.readValue(ObjectMap.class, Integer.class, jsonData.get(SaveKeys.INT_KEEPER));
        if (jsonData.has(SaveKeys.STRING_KEEPER))
            stringMap = (ObjectMap<String, String>) json.readValue(ObjectMap.class, String.class, jsonData.get(SaveKeys.STRING_KEEPER));
    }


    /**
     * The default is returned only when the key is absent. A stored value, even one equal to the
     * default, always wins.
     */
    public boolean loadBool(String key, boolean def) {
        if (!booleanMap.containsKey(key)) return def;

        return booleanMap.get(key);
    }

    public float loadFloat(String key, float def) {
        if (!floatMap.containsKey(key)) return def;

        return floatMap.get(key);
    }

    public int loadInt(String key, int def) {
        if (!intMap.containsKey(key)) return def;

        return intMap.get(key);
    }

    public long loadLong(String key, long def) {
        if (!longMap.containsKey(key)) return def;

        return longMap.get(key);
    }

    public String loadString(String key, String def) {
        if (!stringMap.containsKey(key)) return def;

        return stringMap.get(key);
    }

    /**
     * Get initial value, set it to opposite to default
     *
     * @param key       save/load key
     * @param defaultTo default boolean value
     * @return default if not set yet, first call and set new always opposite to default. If set, returns what set
     */
    public boolean oneOffBoolean(String key, boolean defaultTo) {
        // The opposite of defaultTo is stored on every call. With defaultTo true, the first call
        // returns true and stores false, and each later call returns false.
        boolean result = loadBool(key, defaultTo);
        saveBool(key, !defaultTo);
        return result;
    }


    /**
     * Uses the named form of writeValue, so the Json writer must already be inside an open object.
     * The five section names are the ones load looks for.
     */
    public void save(Json json) {
        json.writeValue(SaveKeys.BOOLEAN_KEEPER, booleanMap);
        json.writeValue(SaveKeys.LONG_KEEPER, longMap);
        json.writeValue(SaveKeys.FLOAT_KEEPER, floatMap);
        json.writeValue(SaveKeys.INT_KEEPER, intMap);
        json.writeValue(SaveKeys.STRING_KEEPER, stringMap);
    }


    public void saveBool(String key, boolean val) {
        booleanMap.put(key, val);
    }

    public void saveFloat(String key, float val) {
        floatMap.put(key, val);
    }

    public void saveInt(String key, int val) {
        intMap.put(key, val);
    }

    public void saveLong(String key, long val) {
        longMap.put(key, val);
    }

    public void saveString(String key, String val) {
        stringMap.put(key, val);
    }

}
