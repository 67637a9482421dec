/*
 * Fires a rocket on each shot. The factory builds the rocket from this weapon, and its physics
 * body is placed at the owner's position, facing the aim angle. Its ExplosionBehavior receives the
 * aim direction scaled by 40 as the velocity it holds until contact.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class ProjectileShotBehavior extends WeaponBehavior {
    private static float PROJECTILE_SPEED = 40f;

    public ProjectileShotBehavior(ThingModel item) {
        super(item);
    }

    @Override
    public void fireShot() {
        super.fireShot();

        Vector2 direction = getAimDirection();

        GameObject projectile = EntityFactory.createRocket(this);
        PhysicsBodyActor physicsActor = projectile.getBehavior(PhysicsBodyActor.class);
        physicsActor.setPositionAndAngle(owner.position.x, owner.position.y, direction.angle());

        projectile.getBehavior(ExplosionBehavior.class)
                .setTarget(direction.scl(PROJECTILE_SPEED));
    }
}
