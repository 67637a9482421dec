/*
 * Generation rule for one item stat: the chance it is picked, settings for flat and percent
 * values, and which of the two it may use.
 */
package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualityStat implements Json.Serializable {
    /**
     * Values for type: ANY lets ThingGenerator choose flat or percent at random, while COMMON and
     * PERCENT force one.
     */
    public static String ANY = "ANY";
    public static String COMMON = "COMMON";
    public static String PERCENT = "PERCENT";

    public String name;
    public int chance;
    public StatTypeSetting common = new StatTypeSetting();
    public StatTypeSetting percent = new StatTypeSetting();
    public String type;

    public QualityStat() {
    }

    /**
     * Each array must hold at least three values, passed in order to the matching setting.
     */
    public QualityStat(String name, int chance, float[] common, float[] percent, String type) {
        this.name = name;
        this.chance = chance;
        this.common.set(common[0], common[1], common[2]);
        this.percent.set(percent[0], percent[1], percent[2]);
        this.type = type;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // As in QualitySetting, the stat name comes from the JSON key.
        this.name = jsonData.name;
        this.chance = jsonData.getInt("chance");

        common.set(json.readValue(Array.class, Float.class, jsonData.get("common")));
        percent.set(json.readValue(Array.class, Float.class, jsonData.get("percent")));

        this.type = jsonData.getString("type");
    }

    @Override
    public void write(Json json) {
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
