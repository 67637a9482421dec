/*
 * Weapon that spawns one rocket per shot, places the rocket's body at the weapon's position turned
 * to the shot angle, and gives it a velocity along the shot direction.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.model.ThingModel;

public class RocketLauncherBehavior extends WeaponBehavior {
    private static float SHOOT_VELOCITY = 40;

    public RocketLauncherBehavior(ThingModel weaponModel) {
        super(weaponModel);
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 shootDir = getShootDir();
        GameObject rocket = GOFactory.createRocket(this);
        rocket.getBehavior(BodyBehavior.class).setWorldTransform(go.position.x, go.position.y, shootDir.angle());
        // scl scales shootDir in place; a direction of (0,1) gives a velocity of (0,40).
        rocket.getBehavior(RocketBehavior.class).setVelocity(shootDir.scl(SHOOT_VELOCITY));
    }
}
