/*
 * Holds a quadratic Bezier curve from a start point to an end point, bent toward a control point,
 * and samples it into 26 points to approximate its length. Instances are taken from HashPools by
 * create and handed back with free. createPoint evaluates the curve at a parameter from 0 to 1,
 * and reverse swaps the ends and resamples.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ext.HashPools;

public class BezierSegment implements HashPools.Poolable {

    /**
     * Placeholder points that init overwrites on every create.
     */
    Vector2 p0 = new Vector2(100.0f, 100.0f);
    Vector2 p1 = new Vector2(200.0f, 200.0f);
    Vector2 p2 = new Vector2(300.0f, 100.0f);

    /**
     * 25 steps give 26 samples and 25 chords; more steps bring length closer to the true arc
     * length.
     */
    private static int POINTS_COUNT = 25;
    private Vector2 tmp = new Vector2();

    Array<Vector2> path = new Array<>();
    float length = 0;

    private BezierSegment() {

    }

    /**
     * Sums the chord lengths between consecutive samples; for a straight curve from (0,0) to
     * (100,0) with control (50,0) this gives exactly 100.
     */
    private float calcLen() {
        float res = 0;
        Vector2 tmp, last = null;
        for (int i = 0; i < path.size; i++) {
            tmp = path.get(i);
            if (last != null) {
                res += this.tmp.set(tmp).sub(last).len();
            }
            last = tmp;
        }
        return res;
    }

    public static BezierSegment create(Vector2 start, Vector2 control, Vector2 end) {
        BezierSegment bz = (BezierSegment) HashPools.obtain(BezierSegment.class);
        // An empty pool yields null, so a new instance is built.
        if (bz == null) bz = new BezierSegment();
        bz.init(start, control, end);
        return bz;
    }

    private BezierSegment init(Vector2 start, Vector2 control, Vector2 end) {
        p0.set(start);
        p1.set(control);
        p2.set(end);
        createPath();
        return this;
    }


    public void createPath() {
        path.clear();
        for (int i = 0; i <= POINTS_COUNT; i++) {
            Vector2 tmp = createPoint(1.0f * i / POINTS_COUNT);
            path.add(tmp);
        }
        length = calcLen();
    }

    public Vector2 createPoint(float t) {
        // A new vector each call, so every path point is a separate object that the caller owns.
        Vector2 result = new Vector2();
        return Bezier.quadratic(result, t, p0, p1, p2, tmp);
    }

    public void free() {
        HashPools.free(BezierSegment.class, this);
    }

    public Array<Vector2> getPath() {
        return path;
    }

    @Override
    public void onPoolDispose() {

    }

    /**
     * Only the ends swap, and the control point stays, so the path is rebuilt in the opposite
     * order with the same length.
     */
    public void reverse() {
        Vector2 tmpPoint = new Vector2();
        tmpPoint.set(p0);
        p0.set(p2);
        p2.set(tmpPoint);
        createPath();
    }
}
