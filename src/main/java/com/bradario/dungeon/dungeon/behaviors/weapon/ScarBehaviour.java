/*
 * Projectile rifle: each shot spawns a "bullet"-textured bullet at the shoot position along the
 * shoot direction at speed 3000, carrying the weapon's push force factor.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.test.model.ThingModel;

public class ScarBehaviour extends WeaponBehavior {
    protected static String BULLET_TEXTURE_NAME = "bullet";
    protected static float BULLET_SPEED = 3000;

    public ScarBehaviour(ThingModel weaponModel) {
        super(weaponModel);
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 shootDir = getShootDir();
        Vector2 shootPos = getShootPos();
        GOFactory.createBullet(BULLET_TEXTURE_NAME, pushForceScaleFactor, shootDir, shootPos, BULLET_SPEED, true);
    }
}
