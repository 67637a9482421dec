/*
 * Holds named values in one map per value type and hands out a single shared instance. get()
 * empties every map before returning that instance, so each caller starts from an empty bundle,
 * and any earlier reference now sees the same cleared data. The put methods return the bundle so
 * calls can be chained. The getters return the live maps, so reads and edits through them act on
 * the shared state.
 */
package com.talmetec;

import java.util.HashMap;
import java.util.Map;

public class Bundle {
    /**
     * The one instance returned by every call to get(), and so shared by all callers.
     */
    private static Bundle tmp = new Bundle();


    private Map<String, CharSequence> charSequenceItem = new HashMap<>();
    private Map<String, String> stringItem = new HashMap<>();
    private Map<String, Character> charItem = new HashMap<>();
    private Map<String, Integer> integerItem = new HashMap<>();
    private Map<String, Long> longItem = new HashMap<>();
    private Map<String, Float> floatItem = new HashMap<>();
    private Map<String, Double> doubleItem = new HashMap<>();
    private Map<String, Boolean> booleanItem = new HashMap<>();

    /**
     * Returns the same object each time, so values put through a reference obtained earlier are
     * wiped by this call.
     */
    public static Bundle get() {
        tmp.reset();
        return tmp;
    }

    /**
     * Private, so get() is the only way to obtain a bundle.
     */
    private Bundle() {

    }

    private void reset() {
        charSequenceItem.clear();
        stringItem.clear();
        charItem.clear();
        integerItem.clear();
        longItem.clear();
        floatItem.clear();
        doubleItem.clear();
        booleanItem.clear();
    }

    /**
     * Returns the map field itself, so changes made through it alter the bundle.
     */
    public Map<String, Boolean> getBooleanCollection() {
        return booleanItem;
    }

    public Map<String, Character> getCharCollection() {
        return charItem;
    }

    public Map<String, CharSequence> getCharSequenceCollection() {
        return charSequenceItem;
    }

    public Map<String, Double> getDoubleCollection() {
        return doubleItem;
    }

    public Map<String, Float> getFloatCollection() {
        return floatItem;
    }

    public Map<String, Integer> getIntegerCollection() {
        return integerItem;
    }

    public Map<String, Long> getLongCollection() {
        return longItem;
    }

    public Map<String, String> getStringCollection() {
        return stringItem;
    }

    /**
     * Stores the boolean boxed; a duplicate key replaces the earlier value, e.g. putBoolean("x",
     * true).putBoolean("x", false) leaves "x" mapped to false.
     */
    public Bundle putBoolean(String s, boolean b) {
        booleanItem.put(s, b);
        return this;
    }

    public Bundle putChar(String s, char c) {
        charItem.put(s, c);
        return this;
    }

    public Bundle putCharSequence(String s, CharSequence c) {
        charSequenceItem.put(s, c);
        return this;
    }

    public Bundle putDouble(String s, double v) {
        doubleItem.put(s, v);
        return this;
    }

    public Bundle putFloat(String s, float v) {
        floatItem.put(s, v);
        return this;
    }

    public Bundle putInt(String s, int v) {
        integerItem.put(s, v);
        return this;
    }

    public Bundle putLong(String s, long v) {
        longItem.put(s, v);
        return this;
    }

    public Bundle putString(String s, String v) {
        stringItem.put(s, v);
        return this;
    }



}
