/*
 * Advances along a BezierSegment by distance travelled. Distance is turned into the curve
 * parameter by dividing by the segment's sampled length. setSegment must be called before next or
 * getPosition, and it restarts at the beginning.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class BezierSegmentMovement {
    BezierSegment segment = null;
    float locationInPercent = 0;

    float location = 0;

    public boolean finished() {
        return locationInPercent >= 1.0F;
    }

    public Vector2 getPosition() {
        Vector2 res = segment.createPoint(locationInPercent);
        return res;
    }

    public void next(float dst) {
        location = location + dst;
        // With length 200 and location 50 the parameter is 0.25. The parameter is not spaced by
        // arc length, so equal steps do not give equal spacing on a strongly bent curve. The clamp
        // holds it at 1 past the end.
        locationInPercent = MathUtils.clamp(location / segment.length, 0, 1);
    }

    public void reset() {
        location = 0;
        locationInPercent = 0;
    }

    public void setSegment(BezierSegment segment) {
        this.segment = segment;
        reset();
    }
}
