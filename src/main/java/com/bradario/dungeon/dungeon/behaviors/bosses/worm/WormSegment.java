package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.math.Vector2;

/**
 * Simple class for describing worm segment
 */
public class WormSegment{
    public Vector2 position = new Vector2(-100, -100);
    public BezierSegmentMovement movement = new BezierSegmentMovement();
}
