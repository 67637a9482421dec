/*
 * Carries a mission's definition, its id plus start and max values, which libGDX's
 * Json.Serializable hook can read from JSON.
 */
package com.bradario.dungeon.test.missions;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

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

    public String getId() {
        return id;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getStartValue() {
        return startValue;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // JsonValue.get returns null for an absent child, so the id, startValue and maxValue keys
        // must all be present.
        id = jsonData.get("id").asString();
        startValue = jsonData.get("startValue").asFloat();
        maxValue = jsonData.get("maxValue").asFloat();
    }

    @Override
    public void write(Json json) {

    }
}
