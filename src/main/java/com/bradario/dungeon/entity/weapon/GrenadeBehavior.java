/*
 * Fires a grenade. After the base fireShot, it rolls damage from the hero and creates a grenade
 * entity with that damage, range 250 and the weapon's shake and push settings. It then launches
 * the grenade's physics body from the shoot position along the aim direction at speed 40.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class GrenadeBehavior extends WeaponBehavior {
    private static String PROJECTILE_NAME = "grenade";
    private static float LAUNCH_SPEED = 40;
    private static float RANGE = 250;

    public GrenadeBehavior(ThingModel config) {
        super(config);
    }

    @Override
    public void fireShot() {
        super.fireShot();
        float damage = hero.rollDamage().getValue();
        Vector2 direction = getAimDirection();
        // scl scales direction in place, so impulse is the same vector. Its angle is unchanged by
        // scaling, so direction.angle below still gives the aim angle.
        Vector2 impulse = direction.scl(LAUNCH_SPEED);
        PhysicsBodyActor projectile = EntityFactory.createGrenade(PROJECTILE_NAME, damage, RANGE, shakeIntensity, shakeIntensity, pushForceScale)
                .getBehavior(PhysicsBodyActor.class);
        Vector2 position = getShootPosition();
        projectile.setPositionAndAngle(position.x, position.y, direction.angle());
        projectile.setVelocityVector(impulse);
    }
}
