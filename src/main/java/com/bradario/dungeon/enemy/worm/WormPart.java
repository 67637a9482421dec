/*
 * Common view of the worm head and its segments, so WormBehavior can move, orient and damage all
 * parts alike.
 */
package com.bradario.dungeon.enemy.worm;

import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;

public interface WormPart {
    Skeleton getSkeleton();

    SegmentState getState();

    PhysicsBodyActor getBody();

    GameObject getEntity();
}
