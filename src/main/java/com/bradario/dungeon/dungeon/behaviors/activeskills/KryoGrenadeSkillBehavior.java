/*
 * Uses the same aim-and-throw flow as GrenadeSkillBehavior, but throws an object made by
 * createKryoGrenade, which takes the skill's duration stat instead of damage and push scale, with
 * its own texture name.
 */
package com.bradario.dungeon.dungeon.behaviors.activeskills;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.model.ActiveSkill;

public class KryoGrenadeSkillBehavior extends GrenadeSkillBehavior {
    /**
     * This stat is looked up by a string key, not by an EStats value.
     */
    private String DURATION_STAT_KEY = "duration";

    public KryoGrenadeSkillBehavior(ActiveSkill skill) {
        super(skill);
        // Set after super so it replaces the parent's default before any throw can happen.
        TEXTURE_NAME = "kryogrenade_skill_game";
    }

    @Override
    protected void throwGrenade(float x, float y) {
        shootDir.set(x, y);
        shootDir.sub(go.position).nor();
        // As in the parent, scl changes shootDir, so vel shares it.
        Vector2 vel = shootDir.scl(GRENADE_VELOCITY);
        final float duration = skill.getStat(DURATION_STAT_KEY).getValue();
        GameObject grenadeGO = GOFactory.createKryoGrenade(TEXTURE_NAME,
                KABOOM_SIZE, CAMERA_SHAKE_INTENSITY, CAMERA_SHAKE_DURATION, duration);
        BodyBehavior bb = grenadeGO.getBehavior(BodyBehavior.class);
        bb.setWorldTransform(go.position.x, go.position.y,
                shootDir.angle());
        bb.setLinearVelocity(vel);
    }
}
