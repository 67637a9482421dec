package com.bradario.dungeon.misc;

/**
 * Holds one string, which is null until setValue is called.
 */
public class NamedValue {
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
