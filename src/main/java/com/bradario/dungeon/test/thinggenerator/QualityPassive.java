/*
 * Roll chance and value range for one generated passive bonus, read from JSON; ThingGenerator
 * rolls 0 to 100 against chance and picks an integer from min to max.
 */
package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualityPassive implements Json.Serializable {
    public int chance;
    public int min;
    public int max;

    public QualityPassive() {
    }

    public QualityPassive(int chance, int min, int max) {
        this.chance = chance;
        this.min = min;
        this.max = max;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        chance = jsonData.getInt("chance");
        // "vals" must hold at least two numbers: the first becomes min and the second max, and any
        // further entries are ignored.
        Array<Integer> vals = json.readValue(Array.class, Integer.class, jsonData.get("vals"));
        min = vals.get(0);
        max = vals.get(1);
    }

    @Override
    public void write(Json json) {
    }

    @Override
    public String toString() {
        return "QualityPassive{" +
                "chance=" + chance +
                ", min=" + min +
                ", max=" + max +
                '}';
    }
}
