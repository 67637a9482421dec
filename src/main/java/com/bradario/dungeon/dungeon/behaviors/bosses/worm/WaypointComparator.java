/*
 * Orders waypoints by their distance to a target position, nearest first, for use when sorting.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.math.Vector2;

import java.util.Comparator;

public class WaypointComparator implements Comparator<Vector2> {
    /**
     * Copied on set, so later changes to the caller's vector do not change an ongoing sort.
     */
    private Vector2 targetPosition = new Vector2();

    public WaypointComparator setTargetPosition(Vector2 v) {
        targetPosition.set(v);
        return this;
    }

    @Override
    public int compare(Vector2 o1, Vector2 o2) {
        float dst1 = Vector2.dst(targetPosition.x, targetPosition.y, o1.x, o1.y);
        float dst2 = Vector2.dst(targetPosition.x, targetPosition.y, o2.x, o2.y);
        float dstDiff = dst1 - dst2;
        // signum maps the float difference to -1, 0 or 1; a plain cast would turn 0.2 into 0 and
        // treat distances 2.3 and 2.1 as equal.
        return (int) Math.signum(dstDiff);
    }
};
