/*
 * Piercing ray: one damage pool passes through the sorted targets, and each monster uses up its
 * max HP from the pool until the pool runs out.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.MonsterModel;

import java.util.Iterator;

public class RayAttackAcross extends HeroRayAttack {
    private float damageVal;

    public RayAttackAcross(WeaponBehavior b, Hero hero, float shootMinLength) {
        super(b, hero, shootMinLength);
    }

    /**
     * Reads damageVal as it stands at the time of the call, so later targets see only what earlier
     * ones left over. Head parts use the headshot formula.
     */
    @Override
    public void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
        boolean head = part.isHead;
        monster.damage(head ? hero.calcHeadshotDamageForValue(damageVal)
                : hero.calcDamageFromValue(damageVal), part, weaponBehavior.pushForceScaleFactor, Damage.BULLET);
    }

    /**
     * With a pool of 100 and monsters of max HP 60 and 50, both are ragdoll-tested. The pool goes
     * 100 to 40, then to -10, and the loop stops before any third target.
     */
    @Override
    protected void processTargets(Vector2 ps, Vector2 pe) {
        damageVal = hero.calcDamage().getValue();

        SimpleMonsterLogic monster;
        Entry<Float, SimpleMonsterLogic> target;
        // Find targets
        for (Iterator<Entry<Float, SimpleMonsterLogic>> iter = targets.entries().iterator(); iter.hasNext(); ) {
            target = iter.next();

            // Get 1 Target
            monster = target.value;
            MonsterModel monsterModel = monster.monsterModel;

            // Monster Ragdoll
            rayAttackMonsterPart(monster, ps, pe);

            // Reduce damage
            damageVal -= monsterModel.getMaxHp();

            // Damage has not enough
            if (damageVal <= 0) return;
        }
    }
}
