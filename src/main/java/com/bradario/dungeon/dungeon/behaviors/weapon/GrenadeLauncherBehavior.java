/*
 * Fires a grenade on each shot. It builds a damage grenade from the hero's current damage with a
 * 250-unit blast square, then places its body at the weapon's shoot position, turned to the shoot
 * direction and moving along it.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.model.ThingModel;

public class GrenadeLauncherBehavior extends WeaponBehavior {

    //Const
    private static float SHOOT_VELOCITY = 40f;
    private static String GRENADE_TEXTURE_NAME = "grenade";
    private static float KABOOM_SIZE = 250f;

    public GrenadeLauncherBehavior(ThingModel m) {
        super(m);
    }

    @Override
    public void shoot() {
        super.shoot();
        // The damage value is read at the moment of firing, so later changes to the hero's stats
        // don't affect grenades already in flight.
        GameObject o = GOFactory.createDamageGrenade(GRENADE_TEXTURE_NAME, hero.calcDamage().getValue(),KABOOM_SIZE, cameraShakeIntensity,cameraShakeIntensity,pushForceScaleFactor);
        BodyBehavior bb = o.getBehavior(BodyBehavior.class);
        Vector2 sp = getShootPos();
        Vector2 sd = getShootDir();
        // Scaling by 40 keeps the direction. A direction of (0, 1) gives a velocity of (0, 40) and
        // an angle of 90 degrees for the transform below.
        Vector2 velocity = sd.scl(SHOOT_VELOCITY);
        bb.setWorldTransform(sp.x, sp.y, sd.angle());
        bb.setLinearVelocity(velocity);
    }
}
