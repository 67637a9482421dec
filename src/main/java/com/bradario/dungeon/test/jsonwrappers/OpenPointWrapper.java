/*
 * A point with an optional whatOpen string. The field stays null when the key is absent.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class OpenPointWrapper extends PointWrapper {

    private static final String WHAT_OPEN = "whatOpen";

    public String whatOpen;

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);

        if (jsonData.has(WHAT_OPEN)) {
            whatOpen = jsonData.getString(WHAT_OPEN);
        }
    }

    @Override
    public String toString() {
        // This text includes only whatOpen, not the parent fields.
        return "OpenPointWrapper{" +
                "whatOpen='" + whatOpen + '\'' +
                '}';
    }
}
