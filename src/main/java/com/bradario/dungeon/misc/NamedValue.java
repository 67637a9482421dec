package com.bradario.dungeon.misc;

/**
 * Holds one string, which is null until setId is called.
 */
public class NamedValue {
    protected String value;

    public String getId() {
        return value;
    }

    public void setId(String value) {
        this.value = value;
    }
}
