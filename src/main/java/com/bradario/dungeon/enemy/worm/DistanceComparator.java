/*
 * Orders vectors by straight-line distance from an origin, nearest first; setOrigin copies the
 * origin and returns this so it can be passed straight to a sort.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.math.Vector2;

import java.util.Comparator;

public class DistanceComparator implements Comparator<Vector2> {
    private Vector2 origin = new Vector2();

    @Override
    public int compare(Vector2 o1, Vector2 o2) {
        float a = Vector2.dst(origin.x, origin.y, o1.x, o1.y);
        float b = Vector2.dst(origin.x, origin.y, o2.x, o2.y);
        return (int) Math.signum(a - b);
    }

    public DistanceComparator setOrigin(Vector2 origin) {
        this.origin.set(origin);
        return this;
    }
}
