/*
 * Point data that adds one optional string, whatOpen, read after the base fields and left null
 * when the key is absent. toString prints only that field, not the base ones.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class OpenPointWrapper extends PointWrapper {
    public String whatOpen;

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        if (jsonData.has("whatOpen")) {
            whatOpen = jsonData.getString("whatOpen");
        }
    }

    @Override
    public String toString() {
        return "OpenPointWrapper{" +
                "whatOpen='" + whatOpen + '\'' +
                '}';
    }
}
