/*
 * Weapon that, on each shot, spawns a plasma bullet through GOFactory at the shoot position, aimed
 * along the shoot direction, at 1500 units per second.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.ThingModel;

public class PlasmaGunBehavior extends WeaponBehavior {
    public static String TAG = "PlasmaGunBehavior";
    private static String BULLET_SKELETON_PATH = AssetPath.WEAPON + "plasma_charge";

    private static float BULLET_SPEED = 1500f;

    public PlasmaGunBehavior(ThingModel model) {
        super(model);
        // The push scale is set to zero here and passed unchanged to every bullet created in
        // shoot.
        pushForceScaleFactor = 0;
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 bulletDirection = getShootDir();
        Vector2 bulletPosition = getShootPos();

        GOFactory.createPlasmaBullet(BULLET_SKELETON_PATH, pushForceScaleFactor, bulletDirection, bulletPosition, BULLET_SPEED, false);

    }
}
