/*
 * Ray attack that hits only the target with the smallest key.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.test.model.Hero;

public class RayAttackFirstTarget extends HeroRayAttack {

    public RayAttackFirstTarget(WeaponBehavior b, Hero hero, float shootMinLength) {
        super(b, hero, shootMinLength);
    }

    /**
     * start calls this only when has() is true, so getFirstTarget has an entry.
     */
    @Override
    public void processTargets(Vector2 ps, Vector2 pe) {
        rayAttackMonsterPart(getFirstTarget(), ps, pe);
    }
}
