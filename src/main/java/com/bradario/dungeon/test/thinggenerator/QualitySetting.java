/*
 * Per-quality limits for generated items: how many stats and passives a thing of this quality
 * gets, which ThingGenerator caps to what the item offers.
 */
package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualitySetting implements Json.Serializable {
    public String name;
    public int statCount;
    public int passiveCount;

    public QualitySetting() {
    }

    public static QualitySetting create(String name, int statCount, int passiveCount){
        QualitySetting qualitySetting = new QualitySetting();
        qualitySetting.name = name;
        qualitySetting.statCount = statCount;
        qualitySetting.passiveCount = passiveCount;
        return qualitySetting;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The name is this entry's JSON key rather than a field, so it matches the key under which
        // GeneratorData.quality stores it.
        this.name = jsonData.name;
        this.statCount = jsonData.getInt("statCount");
        this.passiveCount = jsonData.getInt("passiveCount");
    }

    @Override
    public void write(Json json) {
    }

    @Override
    public String toString() {
        return "\nQualitySetting{" +
                "statCount=" + statCount +
                ", passiveCount=" + passiveCount +
                '}';
    }
}
