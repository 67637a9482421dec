/*
 * Gives, for one quality level, how many rolled stats and how many passives an item of that
 * quality gets; ThingGenerator also uses the name to find the level's rank.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualitySetting implements Json.Serializable {

    public String name;
    public int statCount, passiveCount;

    public static QualitySetting create(String name, int statCount, int passiveCount) {
        QualitySetting setting = new QualitySetting();
        setting.name = name;
        setting.statCount = statCount;
        setting.passiveCount = passiveCount;
        return setting;
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // The name comes from this object's key in the parent JSON, not from a field inside it.
        name = jsonData.name;
        statCount = jsonData.getInt("statCount");
        passiveCount = jsonData.getInt("passiveCount");
    }

    @Override
    public String toString() {
        // The name is left out of this text.
        return "\nQualitySetting{" +
                "statCount=" + statCount +
                ", passiveCount=" + passiveCount +
                '}';
    }
}
