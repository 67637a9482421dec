/*
 * Describes one passive that an item may gain: the percent chance it is accepted on each try, and
 * the inclusive bounds its whole-number value is drawn from.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class QualityPassive implements Json.Serializable {
    public int chance, min, max;

    public QualityPassive(){

    }
    public QualityPassive(int chance, int min, int max){
        this.chance = chance;
        this.min = min;
        this.max = max;
    }
    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        chance = jsonData.getInt("chance");
        Array<Integer> vals = json.readValue(Array.class, Integer.class, jsonData.get("vals"));
        // The "vals" array must hold at least two numbers; the first becomes min and the second
        // max.
        min = vals.get(0);
        max = vals.get(1);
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
