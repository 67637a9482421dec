/*
 * Launches the hero away from the boss and damages them on landing. onStart gives the hero a
 * single push with equal sideways and upward force. The first contact with ground or a border sets
 * ready, and the next onUpdate applies the stored damage, spawns blood at the hero and removes the
 * behavior, so the damage lands once.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.revaginademon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.Damage;

public class RevaginaDemonThrow extends Behavior {
    private Vector2 tmp = new Vector2();

    private SimpleHeroBehavior heroBehavior = null;

    private float bossDir = 0;
    private float bossThrowForce = 0;
    private float damageValue = 0;
    private boolean ready = false;

    public RevaginaDemonThrow(float dir, float force, float damage) {
        bossDir = dir;
        bossThrowForce = force;
        damageValue = damage;
    }

    @Override
    public void onContactBegin(GameObject other, Object contact) {
        // Only ground and border objects arm the damage; contact with any other object leaves the
        // hero in flight undamaged.
        if (other.name.equals(GONames.GROUND) || other.name.equals(GONames.BORDER)) {
            ready = true;
        }
    }

    @Override
    public void onStart() {
        MovingJumping moving = go.getBehavior(MovingJumping.class);
        // With dir -1 and force 1000, the push vector is (-1000, 1000).
        tmp.set(bossDir * bossThrowForce, bossThrowForce);
        moving.push(tmp);
        heroBehavior = go.getBehavior(SimpleHeroBehavior.class);
    }

    @Override
    public void onUpdate(float deltaTime) {
        if (ready) {
            ready = false;
            heroBehavior.damage(Damage.COMMON.setValue(damageValue));
            BloodActor.create(heroBehavior.go.position.x, heroBehavior.go.position.y);
            remove();
        }
    }
}
