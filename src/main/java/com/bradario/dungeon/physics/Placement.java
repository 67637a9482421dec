/*
 * Pairs a position vector, stored by reference, with a rotation value.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Vector2;

public class Placement {
    public Vector2 position;
    public float rotation;

    public Placement(Vector2 position, float rotation) {
        this.position = position;
        this.rotation = rotation;
    }
}
