package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.physics.BodyPart;

/**
 * Piercing shot behavior implementation.
 */
public class PiercingShot extends LineBehavior {

    private float remainingDamage;

    public PiercingShot(WeaponBehavior owner, Hero hero, float length) {
        super(owner, hero, length);
    }

    @Override
    protected void applyHitsAlong(Vector2 origin, Vector2 endPoint) {
        // Set remaining damage initially to the owner's firepower
        remainingDamage = hero.rollDamage().getValue();

        MonsterModel monsterStats;

        // Hit targets in order of distance
        for (ObjectMap.Entry<Float, Monster> entry : hitTargets.entries()) {
            Monster monster = entry.value;
            monsterStats = monster.stats;

            // Hit first contact
            hitFirstTarget(monster, origin, endPoint);

            // Reduce damage based on the monster's toughness
            remainingDamage -= monsterStats.getToughness();

            if (remainingDamage <= 0) {
                break;
            }
        }
    }

    @Override
    public void applyEffect(Monster monster, BodyPart hit) {
        // Apply critical based on hitting head
        HitType damage;

        if (hit.isHead) {
            damage = hero.rollPiercingDamageWith(remainingDamage);
        } else {
            damage = hero.rollDamageWith(remainingDamage);
        }

        // Sent to the monster in action
        monster.takeHit(damage, hit, owner.pushForceScale, HitType.typeOne);
    }
}
