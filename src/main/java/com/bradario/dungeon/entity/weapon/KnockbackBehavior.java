/*
 * Blast variant whose onTargetHit knocks targets back. A live monster takes a common hit whose
 * value is the knockback force, with the push scale given at construction. Any other target is
 * kicked through its PlayerMotor.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;

public class KnockbackBehavior extends BlastBehavior {
    private static int KICK_Y = 50;
    private static int KICK_LENGTH = 30;

    protected float knockbackScale = 1;
    protected float knockbackForce = 1;

    protected Vector2 knockbackVector = new Vector2();

    public KnockbackBehavior(float radius, float width, float pushScale) {
        super(radius, width);
        this.knockbackScale = pushScale;
    }

    private void knockback(GameObject target) {
        Monster monster = target.getBehavior(Monster.class);
        if (monster != null && !monster.isDead()) {
            HitType hitType = HitType.COMMON;
            hitType.setValue(knockbackForce);
            monster.takeHit(hitType, null, knockbackScale, HitType.typeTwo);
        } else {
            // Horizontal offset from the blast plus a fixed 50 upward, rescaled to length 30; a
            // target 40 to the right moves about (18.7, 23.4).
            knockbackVector.set(target.position.x - owner.position.x, KICK_Y);
            knockbackVector.setLength(KICK_LENGTH);
            PlayerMotor motor = target.getBehavior(PlayerMotor.class);
            motor.move(knockbackVector);
        }
    }

    @Override
    protected void onTargetHit(GameObject go) {
        knockback(go);
    }

    /**
     * Becomes the hit value given to live monsters; it is 1 unless set.
     */
    public void setKnockbackForce(float force) {
        this.knockbackForce = force;
    }
}
