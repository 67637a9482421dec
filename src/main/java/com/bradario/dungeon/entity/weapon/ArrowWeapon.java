/*
 * Each fired shot spawns an arrow entity through the factory, places it at the shoot position
 * turned to the aim angle and sets its velocity to the aim direction times launchSpeed.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;

public class ArrowWeapon extends WeaponBehavior {
    private static String textureKey = "projectile_texture";

    private static String defaultArrow = "bow_arrow";

    private static float launchSpeed = 70;

    private String arrowName = defaultArrow;

    public ArrowWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    public void loadConfig() {
        super.loadConfig();
        arrowName = thingModel.getWrapper().getStringParam(textureKey, defaultArrow);
    }

    @Override
    public void fireShot() {
        super.fireShot();

        Vector2 direction = getAimDirection();
        // scl scales direction in place and returns it, so velocity and direction are one vector
        // from here on; its angle, used below for the rotation, is unchanged.
        Vector2 velocity = direction.scl(launchSpeed);

        PhysicsBodyActor actor = EntityFactory.createBowArrow(arrowName, direction, pushForceScale)
                .getBehavior(PhysicsBodyActor.class);

        Vector2 shooterPosition = getShootPosition();
        actor.setPositionAndAngle(shooterPosition.x, shooterPosition.y, direction.angle());
        actor.setVelocityVector(velocity);
    }


}
