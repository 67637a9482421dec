package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.Array;

/**
 * The range a stat value is drawn from. The drawn value's upper end is cut down per grade, and upgrade
 * is the Stat upgrade step.
 */
public class StatRange {
    public float min = 1;
    public float max = 100;
    public float upgrade = 1;

    public StatRange() {
    }

    public void set(float min, float max, float up){
        this.min = min;
        this.max = max;
        this.upgrade = up;
    }

    @Override
    public String toString() {
        return "[" + min + "," + max + "," + upgrade + "]";
    }

    /**
     * Requires at least three entries, in the order min, max, up.
     */
    public void setFromArray(Array<Float> floatArray) {
        min = floatArray.get(0);
        max = floatArray.get(1);
        upgrade = floatArray.get(2);
    }
}
