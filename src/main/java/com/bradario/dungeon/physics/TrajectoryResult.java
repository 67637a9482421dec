/*
 * Holds a velocity and a time; the constructor keeps the given vector itself.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Vector2;

public class TrajectoryResult {
    public Vector2 velosity;
    public float time;

    public TrajectoryResult(Vector2 velosity, float time) {
        this.velosity = velosity;
        this.time = time;
    }
}
