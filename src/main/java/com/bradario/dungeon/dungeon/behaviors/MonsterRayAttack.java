package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.dungeon.behaviors.weapon.RayAttack;

/**
 * A RayAttack for monsters. rayTime goes to the base class unchanged.
 */
public class MonsterRayAttack extends RayAttack {

    public MonsterRayAttack(float rayTime) {
        super(rayTime);
    }
}
