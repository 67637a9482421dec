/*
 * PlasmaGun fires by spawning a plasma charge particle effect at the shoot position along the aim
 * direction with speed 1500. It first runs the base shot, which spends ammo and may jitter the
 * aim.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class PlasmaGun extends WeaponBehavior {
    public static String
            BEHAVIOR_NAME = "PlasmaGunBehavior";
    private static String CHARGE_PATH = AssetPaths.weaponDir + "plasma_charge";
    private static float CHARGE_SPEED = 1500f;

    public PlasmaGun(ThingModel thingModel) {
        super(thingModel);
        // No push from the shot. loadConfig, run in onAttach, replaces this with the config value,
        // default 1.
        pushForceScale = 0f;
    }

    @Override
    public void fireShot() {
        super.fireShot();

        // Read after super.fireShot, so dir includes any accuracy jitter. The two getters return
        // separate shared vectors, which are passed straight to the factory.
        Vector2 dir = getAimDirection();
        Vector2 pos = getShootPosition();

        EntityFactory.createParticleEffect(CHARGE_PATH, pushForceScale, dir, pos, CHARGE_SPEED, false);
    }
}
