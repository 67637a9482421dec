/*
 * Each shot fires one feedback bullet, and a roll with CHANCE first decides whether that shot is
 * armed. The roll result sets the animation key to "shoot2" or "shoot" and is captured in that
 * bullet's hit listener. When an armed bullet damages a monster, the listener spawns a rocket at
 * the top of the stage directly above the monster and aims it at the monster. The rocket carries a
 * doubled damage scale, and the gun plays "shoot2" again at launch.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletHitListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.RocketBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.model.ThingModel;

public class Airstrike extends WeaponBehavior {
    public static final String TAG = Airstrike.class.getSimpleName();

    public static float CHANCE = 15;
    private static float SHOOT_VELOCITY = 40f;
    private static final float ROCKET_DAMAGE_SCALE = 2f;

    protected static float BULLET_SPEED = 3000f;
    protected static String BULLET_TEXTURE_NAME = "bullet";

    public Airstrike(ThingModel thingModel) {
        super(thingModel);
    }

    /**
     * A new listener is built for every shot so that canShootRocket stays fixed at firing time;
     * unarmed bullets still report hits but return at once.
     */
    private BulletHitListener createBulletListener(final WeaponBehavior weapon, final boolean canShootRocket) {
        return new BulletHitListener() {
            @Override
            public void OnMonsterDamaged(SimpleMonsterLogic monsterLogic, float damageValue) {
                if (!canShootRocket) {
                    return;
                }

                // Rocket starts at the top of the stage above the hit monster and flies towards it
                Vector2 shootPosition = new Vector2(monsterLogic.go.position.x, DarkStage.h);
                // Example with a stage height of 720: a monster at (300, 100) gives shootPosition
                // (300, 720), a difference of (0, -620) and a normalized direction of (0, -1),
                // which points straight down at 270 degrees.
                Vector2 shootDirection = monsterLogic.go.position.cpy().sub(shootPosition).nor();

                // Instantiating new rocket and preparing it for release
                GameObject rocketGO = GOFactory.createRocket(weapon);
                rocketGO.getBehavior(BodyBehavior.class)
                        .setWorldTransform(shootPosition.x, shootPosition.y, shootDirection.angle());

                RocketBehavior rocketBeh = rocketGO.getBehavior(RocketBehavior.class);
                rocketBeh.setDamageScale(ROCKET_DAMAGE_SCALE);
                // scl changes shootDirection in place, so the velocity is the unit direction times
                // SHOOT_VELOCITY; the angle was already read when the transform was set.
                rocketBeh.setVelocity(shootDirection.scl(SHOOT_VELOCITY));
                gun.playAnimation("shoot2", false);
            }
        };
    }

    @Override
    public void shoot() {
        super.shoot();

        // A single roll drives both the animation key and the listener, so an armed shot always
        // shows "shoot2".
        boolean canShootRocket = DarkUtils.rollChance(CHANCE);
        setShootAnimationKey(canShootRocket ? "shoot2" : "shoot");

        Vector2 dir = getShootDir();
        Vector2 pos = getShootPos();

        GOFactory.createFeedbackBullet(BULLET_TEXTURE_NAME, pushForceScaleFactor, dir, pos, BULLET_SPEED, true, createBulletListener(this, canShootRocket));
    }
}
