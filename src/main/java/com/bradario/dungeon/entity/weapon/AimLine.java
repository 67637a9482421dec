/*
 * Holds a point that lies a fixed length along a direction from an offset, kept in result; every
 * setter stores its input and then recomputes result, so writing the public fields directly leaves
 * result stale until the next setter call.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;

/**
 * Represents a line with a vector-based direction, constant length and offset.
 */
public class AimLine {

    public static final Vector2 UP = new Vector2(0, 1);

    public static final Vector2 RIGHT = new Vector2(1, 0);

    public static final Vector2 DOWN = new Vector2(0, -1);

    public static final Vector2 LEFT = new Vector2(-1, 0);

    public Vector2 direction = new Vector2();

    public float length;

    public Vector2 offset = new Vector2(1, 1);

    public Vector2 result = new Vector2(1, 1);

    /**
     * Scales a copy of direction to length and adds offset; with direction UP, length 5 and offset
     * (1, 1), result becomes (1, 6).
     */
    private void recompute() {
        result.set(direction);
        result.setLength(length);
        result.add(offset);
    }

    public void set(float offsetX, float offsetY, Vector2 direction, float length) {
        this.direction.set(direction);
        this.length = length;
        this.offset.set(offsetX, offsetY);
        recompute();
    }

    public float getAngle() {
        return direction.angle();
    }

    public void setAngle(float degree) {
        direction.setAngle(degree);
        recompute();
    }

    public void setDirection(Vector2 direction) {
        this.direction.set(direction);
        recompute();
    }

    public void setLength(float length) {
        this.length = length;
        recompute();
    }

    public void setOffset(float x, float y) {
        this.offset.set(x, y);
        recompute();
    }
}
