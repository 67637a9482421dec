/*
 * Tracks how far a worm part has travelled along one BezierPath and maps that distance to the
 * curve parameter.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class PathFollower {
    BezierPath path = null;
    float progress = 0f;
    float distance = 0f;

    public boolean isFinished() {
        return progress >= 1f;
    }

    public Vector2 getPosition() {
        return path.pointAt(progress);
    }

    public void advance(float amount) {
        distance += amount;
        // Distance over length is used directly as t, so 250 travelled on a 500-long path gives t
        // = 0.5.
        progress = MathUtils.clamp(distance / path.length, 0f, 1f);
    }

    public void reset() {
        distance = 0f;
        progress = 0f;
    }

    public void setPath(BezierPath path) {
        this.path = path;
        reset();
    }
}
