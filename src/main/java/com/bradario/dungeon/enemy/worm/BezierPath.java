/*
 * Samples a quadratic Bezier curve from start through control to end into a point list and an
 * approximate length, and hands instances out through ObjectPools. obtain takes a pooled instance
 * or builds one, then setPoints copies the three points and calls sample, which fills points and
 * then has computeLength sum the gaps between them. PathFollower reads length and pointAt, and
 * free returns the instance to the pool.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ui.ObjectPools;

public class BezierPath implements ObjectPools.Poolable {
    private static int SEGMENTS = 25;
    private Vector2 tmp = new Vector2();
    Vector2 start = new Vector2(100, 100);
    Vector2 control = new Vector2(200, 200);
    Vector2 end = new Vector2(300, 100);
    Array<Vector2> points = new Array<>();
    float length = 0f;

    private BezierPath() {
    }

    /**
     * Sums straight distances between consecutive samples, so the result is a polyline
     * approximation that can only come out at or below the true arc length.
     */
    private float computeLength() {
        length = 0f;
        Vector2 start = null;

        for (int i = 0; i < points.size; i++) {
            Vector2 end = points.get(i);

            if (start != null) {
                float segment = tmp.set(end).sub(start).len();
                length += segment;
            }

            start = end;
        }


        return length;
    }

    public static BezierPath obtain(Vector2 start, Vector2 control, Vector2 end) {
        BezierPath path = (BezierPath) ObjectPools.obtain(BezierPath.class);
        if (path == null) {
            path = new BezierPath();
        }
        path.setPoints(start, control, end);
        return path;
    }

    private BezierPath setPoints(Vector2 start, Vector2 control, Vector2 end) {
        this.start.set(start);
        this.control.set(control);
        this.end.set(end);
        sample();
        return this;
    }

    @Override
    public void reset() {

    }

    public void sample() {
        points.clear();

        // The loop is inclusive, so 25 segments give 26 samples from t = 0 to t = 1.
        for (int i = 0; i <= SEGMENTS; i++) {
            float t = i / (float) SEGMENTS;
            points.add(pointAt(t));
        }

        length = computeLength();
    }

    public Vector2 pointAt(float t) {
        return Bezier.quadratic(new Vector2(), t, start, control, end, tmp);
    }

    public void free() {
        ObjectPools.free(BezierPath.class, this);
    }

    public Array<Vector2> getPoints() {
        return points;
    }
}
