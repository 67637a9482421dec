package com.bradario.dungeon.physics;

/*
 * Static utility methods
 */
public class PhUtils {

    /**
     * World units to Box2D units: 40 becomes 2.
     */
    public static float toBox(float f) {
        return f * Physics.WORLD_TO_BOX;
    }

    public static float toWorld(float f) {
        return f * Physics.BOX_TO_WORLD;
    }

}
