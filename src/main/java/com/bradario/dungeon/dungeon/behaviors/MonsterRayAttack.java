package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.entity.weapon.RayWeapon;

/**
 * A RayWeapon for monsters. rayTime goes to the base class unchanged.
 */
public class MonsterRayAttack extends RayWeapon {

    public MonsterRayAttack(float rayTime) {
        super(rayTime);
    }
}
