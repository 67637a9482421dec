/*
 * Defines one stat the generator may roll: its acceptance chance, a range for flat values, a range
 * for percent values, and a type that selects which range applies.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualityStat implements Json.Serializable {
    public StatRange common = new StatRange();
    public StatRange percent = new StatRange();
    /**
     * rollStat compares type with these: ANY picks flat or percent at random, COMMON always flat,
     * PERCENT always percent.
     */
    public static String TYPE_ANY = "ANY";
    public static String TYPE_COMMON = "COMMON";
    public static String TYPE_PERCENT = "PERCENT";
    public String name;
    public int chance;
    public String type;

    public QualityStat() {
    }

    /**
     * Each value array must hold at least three numbers, all passed on to StatRange.set.
     */
    public QualityStat(String name, int chance, float[] commonValues, float[] percentValues, String type) {
        this.name = name;
        this.chance = chance;
        common.set(commonValues[0], commonValues[1], commonValues[2]);
        percent.set(percentValues[0], percentValues[1], percentValues[2]);
        this.type = type;
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        name = jsonData.name;
        chance = jsonData.getInt("chance");
        // The "common" and "percent" arrays fill the existing ranges in place instead of replacing
        // them.
        common.setFromArray(json.readValue(Array.class, Float.class, jsonData.get("common")));
        percent.setFromArray(json.readValue(Array.class, Float.class, jsonData.get("percent")));
        type = jsonData.getString("type");
    }

    @Override
    public String toString() {
        return "QualityStat{" +
                "chance=" + chance +
                ", common=" + common +
                ", percent=" + percent +
                '}';
    }
}
