/*
 * Common view of the head and the body parts, so WormBehavior can move, rotate and hit-test them
 * all alike.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.GameObject;

public interface WormPartInterface {
    GameObject getGameObject();
    WormSegment getSegment();
    BodyBehavior getBody();
    RagdollBehavior getRagdoll();
}
