/*
 * Slingshot that throws a brick which breaks into pieces. fireShot rolls damage and builds
 * GrenadeData from the brick, piece and blow effect names, the sound, the weapon's shake settings,
 * piece speed 50 and that damage. It then launches a fragmentation grenade from the shoot position
 * at speed 40 along the aim.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GrenadeData;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class SlingshotBehavior extends WeaponBehavior {
    public static String NAME = "SlingshotBehavior";
    private static String PROJECTILE_NAME = "brick";
    private static String PIECE_NAME = "piece_of_brick";
    private static String BLOW_FX = "brick_blow_fx";
    private static String SHOT_FX = AssetPaths.brickBlowSound;
    private static float LAUNCH_SPEED = 40;
    private static float PIECE_SPEED = 50;

    public SlingshotBehavior(ThingModel config) {
        super(config);
        // The idle animation loops.
        idleLoop = true;
    }

    @Override
    public void fireShot() {
        super.fireShot();
        float damage = hero.rollDamage().getValue();
        Vector2 direction = getAimDirection();
        // scl changes direction in place, so impulse and direction are one vector. The angle below
        // is unaffected by scaling.
        Vector2 impulse = direction.scl(LAUNCH_SPEED);
        PhysicsBodyActor projectile = EntityFactory.createFragmentationGrenade(new GrenadeData(PROJECTILE_NAME, PIECE_NAME, BLOW_FX, SHOT_FX, shakeIntensity, shakeDuration, PIECE_SPEED, damage), pushForceScale)
                .getBehavior(PhysicsBodyActor.class);
        Vector2 position = getShootPosition();
        projectile.setPositionAndAngle(position.x, position.y, direction.angle());
        projectile.setVelocityVector(impulse);
    }
}
