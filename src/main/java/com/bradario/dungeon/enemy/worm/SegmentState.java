/*
 * Position and path follower of one worm part, moved by WormBehavior.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.math.Vector2;

public class SegmentState {
    public Vector2 position = new Vector2(-100, -100);
    public PathFollower pathFollower = new PathFollower();
}
