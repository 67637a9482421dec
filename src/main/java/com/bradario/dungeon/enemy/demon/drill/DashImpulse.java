/*
 * Launches its owner, which needs a PlayerMotor and a PlayerBehavior, with one fixed velocity when
 * the effect starts, then waits for a contact with the ground or the level border. On the first
 * update after such a contact it damages the owner's PlayerBehavior by the given force, spawns a
 * blood splash at the owner's position and removes itself, so it lands at most one hit.
 */
package com.bradario.dungeon.enemy.demon.drill;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.HitType;

public class DashImpulse extends Effect {
    private Vector2 velocity = new Vector2();
    private float speed = 1;
    private float scale = 1;
    private float force = 1;

    private PlayerBehavior target = null;

    public DashImpulse(float speed, float scale, float force) {
        this.speed = speed;
        this.scale = scale;
        this.force = force;
    }

    private boolean hit = false;

    @Override
    public void onContactBegin(GameObject other, Object userData) {
        // Other collisions are ignored. Damage is applied in onUpdate, not inside this
        // callback.
        if (other.name.equals(GameIds.groundName) || other.name.equals(GameIds.borderName)) {
            hit = true;
        }
    }

    @Override
    public void onStart() {
        PlayerMotor m = owner.getBehavior(PlayerMotor.class);
        // x is speed times scale and y is scale alone; the throw passes speed ±1 and scale 1000,
        // which gives (±1000, 1000).
        velocity.set(speed * scale, scale);
        m.move(velocity);

        target = owner.getBehavior(PlayerBehavior.class);
    }

    @Override
    public void onUpdate(float delta) {
        if (hit) {
            hit = false;
            HitType hitType = HitType.COMMON;
            // The shared COMMON hit type gets its value set to force just before each use.
            hitType.setValue(force);
            target.takeDamage(hitType);
            BloodSplash.obtain(target.owner.position.x, target.owner.position.y);
            remove();
        }
    }
}
