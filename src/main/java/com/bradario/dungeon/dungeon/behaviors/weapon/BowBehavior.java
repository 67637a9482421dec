/*
 * Fires arrows: shoot spawns an arrow object with the configured texture and the bow's push scale,
 * places it at the shoot position facing the shot, and sets its velocity.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.test.model.ThingModel;

public class BowBehavior extends WeaponBehavior {
    private static String DEFAULT_PROJECTILE_TEXTURE = "bow_arrow";
    private static String JSON_PROJECTILE_TEXTURE = "projectile_texture";
    private static float SHOOT_VELOCITY = 70;
    private String projectileTexName = DEFAULT_PROJECTILE_TEXTURE;

    public BowBehavior(ThingModel wrapper) {
        super(wrapper);
    }

    @Override
    public void checkJsonParams() {
        super.checkJsonParams();
        // Falls back to the default texture when the thing's params have no projectile texture
        // entry.
        projectileTexName = thingModel.getWrapper().getParamString(JSON_PROJECTILE_TEXTURE, DEFAULT_PROJECTILE_TEXTURE);
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 shootDirection = getShootDir();
        // scl scales in place and returns the same vector, so shootDirection is the velocity too;
        // a direction of (1, 0) becomes (70, 0), and its angle, 0, is unchanged.
        Vector2 shootVelocity = shootDirection.scl(SHOOT_VELOCITY);
        BodyBehavior body = GOFactory.createBowArrow(projectileTexName, shootDirection, pushForceScaleFactor).getBehavior(BodyBehavior.class);
        Vector2 shootPos = getShootPos();
        body.setWorldTransform(shootPos.x, shootPos.y, shootDirection.angle());
        body.setLinearVelocity(shootVelocity);
    }
}
