/*
 * Trajectory weapon whose shooter is a PiercingShot built from the hero and the weapon's maxRange.
 */
package com.bradario.dungeon.entity.weapon;

import com.bradario.dungeon.hero.ThingModel;

public class LaserWeaponBehavior extends TrajectoryWeapon {
    public LaserWeaponBehavior(ThingModel config) {
        super(config);
    }

    @Override
    protected void createShooter() {
        shooter = new PiercingShot(this, hero, maxRange);
    }
}
