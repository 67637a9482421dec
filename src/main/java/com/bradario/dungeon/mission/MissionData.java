/*
 * Holds a mission's id and its start and max values. The no-argument constructor lets libGDX Json
 * create instances, and read fills them from the "id", "startValue" and "maxValue" entries.
 */
package com.bradario.dungeon.mission;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Static data for quest.
 */
public class MissionData implements Json.Serializable {
    public String id;
    public float startValue;
    public float maxValue;

    public MissionData() {
    }

    public MissionData(String id, float startValue, float maxValue) {
        this.id = id;
        this.startValue = startValue;
        this.maxValue = maxValue;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // JsonValue.get returns null for a missing key, so each of the three entries must be
        // present.
        this.id = jsonData.get("id").asString();
        this.startValue = jsonData.get("startValue").asFloat();
        this.maxValue = jsonData.get("maxValue").asFloat();
    }

    @Override
    public void write(Json json) {

    }

    public String getId() {
        return id;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getStartValue() {
        return startValue;
    }
}
