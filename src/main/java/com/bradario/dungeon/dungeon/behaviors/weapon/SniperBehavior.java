/*
 * Acts as the rifle, but createRayAttack builds a RayAttackAcross with the same minimum length.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.bradario.dungeon.test.model.ThingModel;

public class SniperBehavior extends RifleBehavior {
    public SniperBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    protected void createRayAttack() {
        rayAttack = new RayAttackAcross(this, hero, SHOOT_MIN_LENGTH);
    }
}
