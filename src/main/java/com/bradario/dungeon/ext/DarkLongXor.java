/*
 * Stores a long XORed with a fixed key, so the plain value is never held in a field. Only the
 * XORed value is written to JSON, under the name "!".
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class DarkLongXor implements Json.Serializable {
    private long key = 34635654756834L;
    private long cryptVal = 0;
    private static String JSON_NAME = "!";

    public DarkLongXor() {
    }

    public DarkLongXor(long n) {
        set(n);
    }

    public void add(long n) {
        set(get() + n);
    }

    public long get() {
        return cryptVal ^ key;
    }

    public void inc() {
        add(1);
    }

    public void set(long n) {
        cryptVal = n ^ key;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The stored value is read back as it is, so values written by write round-trip, and get
        // XORs them back.
        cryptVal = jsonData.getLong(JSON_NAME);
    }

    @Override
    public void write(Json json) {
        json.writeValue(JSON_NAME, cryptVal);
    }
}
