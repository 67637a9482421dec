/*
 * Holds the item generator's quality table, keyed by quality name and read from JSON; write is
 * empty, so serializing it stores none of its fields.
 */
package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.ObjectWithId;

public class GeneratorData extends ObjectWithId implements Json.Serializable {
    public ObjectMap<String, QualitySetting> quality;

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Each child of "quality" becomes a QualitySetting whose name is that child's JSON key.
        this.quality = json.readValue(ObjectMap.class, QualitySetting.class, jsonData.get("quality"));
    }

    @Override
    public void write(Json json) {
    }

    @Override
    public String toString() {
        return "GeneratorData{" +
                "quality=" + quality +
                '}';
    }
}
