package com.bradario.dungeon.test.thinggenerator;

import com.badlogic.gdx.utils.Array;

/**
 * The range a stat value is drawn from. The drawn value's upper end is cut down per grade, and up
 * is the StatMod upgrade step.
 */
public class StatTypeSetting {
    public float min = 1;
    public float max = 100;
    public float up = 1;

    public StatTypeSetting() {
    }

    public void set(float min, float max, float up){
        this.min = min;
        this.max = max;
        this.up = up;
    }

    @Override
    public String toString() {
        return "[" + min + "," + max + "," + up + "]";
    }

    /**
     * Requires at least three entries, in the order min, max, up.
     */
    public void set(Array<Float> floatArray) {
        min = floatArray.get(0);
        max = floatArray.get(1);
        up = floatArray.get(2);
    }
}
