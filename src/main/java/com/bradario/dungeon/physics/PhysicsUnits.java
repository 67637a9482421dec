/*
 * Converts lengths between pixels and meters with PhysicsWorld's scale, e.g. 40 pixels become 2
 * meters.
 */
package com.bradario.dungeon.physics;

/*
 * Static utility methods
 */
public class PhysicsUnits {

    public static float toMeters(float f) {
        return f * PhysicsWorld.metersPerPixel;
    }

    public static float toWorld(float f) {
        return f * PhysicsWorld.pixelsPerMeter;
    }

}
