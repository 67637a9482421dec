/*
 * Throws the kryogrenade entity with the same aiming and launch as GrenadeSkill. The skill's
 * duration stat is passed to the factory, and no damage value is given.
 */
package com.bradario.dungeon.skills;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.spawn.EntityFactory;

public class KryoGrenadeSkill extends GrenadeSkill {
    private String durationName = "duration";

    public KryoGrenadeSkill(ActiveSkill skill) {
        super(skill);
        projectileName = "kryogrenade_skill_game";
    }

    @Override
    protected void throwGrenade(float x, float y) {
        aimDirection.set(x, y).sub(owner.position).nor();
        Vector2 velocity = aimDirection.scl(AIM_SCALE);
        // The stat is looked up by the name duration when the grenade is thrown.
        float duration = skill.getStat(durationName).getCurrentValue();
        PhysicsBodyActor g = EntityFactory.createKryoGrenade(projectileName,
                THROW_SPEED, RESTITUTION, DRAG_FACTOR, duration).getBehavior(PhysicsBodyActor.class);
        g.setPositionAndAngle(owner.position.x, owner.position.y, aimDirection.angle());
        g.setVelocityVector(velocity);
    }
}
