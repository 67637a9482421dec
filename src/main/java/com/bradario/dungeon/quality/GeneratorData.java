/*
 * Holds the generator's quality table, mapping each quality name to its stat and passive counts,
 * read from the "quality" object of its JSON.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.NamedValue;

public class GeneratorData extends NamedValue implements Json.Serializable {
    public ObjectMap<String, QualitySetting> quality;

    @Override
    public void write(Json json) {
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Each QualitySetting takes its name from its JSON key, so the map keys and setting names
        // match.
        quality = json.readValue(ObjectMap.class, QualitySetting.class, jsonData.get("quality"));
    }

    @Override
    public String toString() {
        return "GeneratorData{" +
                "quality=" + quality +
                '}';
    }
}
