/*
 * Throws a fragmentation grenade physics object from the shoot position along the aim direction.
 * Each shot reads the hero's damage once. It builds grenade parameters from the fixed brick
 * textures, blast effect and sound plus the weapon's camera-shake and push settings. It then
 * places the grenade's body at the shoot position, rotated to the aim angle, and gives it a
 * fixed-speed velocity.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GrenadeParameters;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Slingshot weapon that launches a fragmentation grenade (a brick)
 */
public class SlingshotBehavior extends WeaponBehavior {
    public static String TAG = SlingshotBehavior.class.getSimpleName();
    private static float SHOOT_VELOCITY = 40;
    private static float KABOOM_SIZE = 50;
    private static String BLOW_FX_NAME = "brick_blow_fx";
    private static String EXPLOSION_SOUND = AssetPath.BRICK_BLOW;
    private static String GRENADE_TEXTURE_NAME = "brick";
    private static String FRAGMENT_TEXTURE_NAME = "piece_of_brick";
    {
        // Instance initializers run right after the superclass constructor, so loopIdle is already
        // true when this constructor returns.
        loopIdle = true;
    }

    public SlingshotBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    public void shoot() {
        super.shoot();
        float dmg = hero.calcDamage().getValue();
        Vector2 dir = getShootDir();
        // scl scales dir in place, so velocity and dir are the same vector, and a unit direction
        // becomes a speed of 40. Positive scaling keeps the direction, so dir.angle() below still
        // gives the aim angle.
        Vector2 velocity = dir.scl(SHOOT_VELOCITY);

        GameObject fragmentationGrenade = GOFactory.createFragmentationGrenade(
                new GrenadeParameters(
                        GRENADE_TEXTURE_NAME,
                        FRAGMENT_TEXTURE_NAME,
                        BLOW_FX_NAME,
                        EXPLOSION_SOUND,
                        cameraShakeIntensity,
                        cameraShakeDuration,
                        KABOOM_SIZE,
                        dmg), pushForceScaleFactor
        );

        BodyBehavior bodyBehavior = fragmentationGrenade.getBehavior(BodyBehavior.class);
        Vector2 shootPos = getShootPos();
        bodyBehavior.setWorldTransform(shootPos.x, shootPos.y, dir.angle());
        bodyBehavior.setLinearVelocity(velocity);
    }
}
