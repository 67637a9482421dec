/*
 * Grenade variant whose processMonster hook deals explosion damage to a living monster. A dead
 * monster, or an object without monster logic, is instead nudged sideways and upward through its
 * MovingJumping behavior. The damage amount comes from setDamage, and the push scale is fixed at
 * construction.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.Damage;

/**
 * Поведение гранаты, при подрыве которой наносятся повреждения.
 *
 */
public class DamageGrenadeBehavior extends GrenadeBehavior {
    /**
     * The push is (dx, 50) rescaled to length 30; e.g. dx 40 gives about (18.7, 23.4), always
     * pointing away from the grenade and upward.
     */
    private static int MAX_PUSH_UP_POWER = 50, MIN_PUSH_LEN = 30;
    //Урон
    protected float damageValue = 1;
    protected Vector2 tmp = new Vector2();
    //Коэффицент для увеличения/уменьшения силы отталкивания при попадании
    protected float pushForceScaleFactor = 1;

    public DamageGrenadeBehavior(float cameraShakeIntensity, float cameraShakeDuration, float forceScale) {
        super(cameraShakeIntensity, cameraShakeDuration);
        pushForceScaleFactor = forceScale;
    }

    private void addDamageAndPush(GameObject go) {
        SimpleMonsterLogic simpleMonsterLogic = go.getBehavior(SimpleMonsterLogic.class);

        if (simpleMonsterLogic != null && !simpleMonsterLogic.isDie()) {
            // The shared Damage.COMMON object gets its value overwritten before each use.
            simpleMonsterLogic.damage(Damage.COMMON.setValue(damageValue), null, pushForceScaleFactor, Damage.EXPLOSION);
        } else {
            // The horizontal part is the target's offset from the grenade, so a target farther
            // away is pushed more sideways than up.
            tmp.set(go.position.x - this.go.position.x, MAX_PUSH_UP_POWER);
            tmp.setLength(MIN_PUSH_LEN);
            MovingJumping jb = go.getBehavior(MovingJumping.class);
            jb.push(tmp);
        }
    }

    @Override
    protected void processMonster(GameObject go) {
        addDamageAndPush(go);
    }

    public void setDamage(float damage) {
        damageValue = damage;
    }
}
