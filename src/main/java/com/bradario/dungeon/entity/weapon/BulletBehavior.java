/*
 * Fires one bullet per shot: after the base fireShot runs, a bullet entity is created at the shoot
 * position, heading along the aim direction at speed 3000 and carrying the weapon's push force
 * scale.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class BulletBehavior extends WeaponBehavior {
    protected static String BULLET_NAME = "bullet";
    protected static float BULLET_SPEED = 3000;

    public BulletBehavior(ThingModel item) {
        super(item);
    }

    @Override
    public void fireShot() {
        super.fireShot();
        Vector2 dir = getAimDirection();
        Vector2 start = getShootPosition();
        EntityFactory.createBullet(BULLET_NAME, pushForceScale, dir, start, BULLET_SPEED, true);
    }
}
