/*
 * Extends EnemyBehavior with a mob that picks the living monster nearest to the hero in x and
 * strikes it. Once a second while in state 0 or 1, findNearestTarget scans all game objects and,
 * if it holds a target, switches to state 2, where onUpdate calls chaseTarget to walk toward it
 * and start attacking within 100 units. startAttack sets state 3, plays the looping attack
 * animation and strikes once; each completed attack cycle reported by attackListener strikes
 * again, or resumes the chase if the target moved out of range. Each strike is a hit rolled by the
 * hero and scaled to 15 percent.
 */
package com.bradario.dungeon.enemy.behavior;

import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;

/** Простейшее поведение моба - преследовать ближайего моба и периодически атаковать его. */
public class ChaseAttackBehavior extends EnemyBehavior {
    protected Monster targetMonster;
    private GameObject player;
    private Hero hero = GameProfile.getInstance().getHero();
    /**
     * Ticked only from updateIdle and updateChasing, so the target scan pauses in states 2 and 3.
     */
    private CooldownTimer checkTargetsTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            findNearestTarget();
        }
    });
    /**
     * When the listener is called for a track whose animation is named "attack", a hit is made; it
     * is registered in onStart.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter attackListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
            String name = trackEntry.getAnimation().getName();
            if (name.equals("attack")) {
                attackTarget();
            }
        }
    };
    public ChaseAttackBehavior(ThingModel m) {
        super(m);
    }

    private boolean hasValidTarget() {
        // targetMonster must be non-null here. If the target or the hero is dead, the target is dropped
        // and the mob goes idle.
        if (targetMonster.isDead() || hero.isDead()) {
            targetMonster = null;
            enterIdle();
            return false;
        } else {
            return true;
        }
    }
    /**
     * distance is the x-only gap set by the latest faceTarget call.
     */
    private boolean isInRange() {
        return distance < 100;
    }

    @Override
    protected void updateChasing(float delta) {
        super.updateChasing(delta);
        checkTargetsTimer.tick(delta);
    }

    protected void attackTarget() {
        // faceTarget runs first so the range check below uses the target's current position.
        faceTarget(targetMonster.owner);
        if (!isInRange()) moveToTarget();
        else if (hasValidTarget()) {
            HitType hit = hero.rollDamage();
            // A rolled value of 40 becomes 6 before it is applied to the monster.
            hit.setValue(hit.getValue() * 0.15f);
            targetMonster.takeHit(hit, null, 0, HitType.typeFour);
        }

    }

    /**
     * Distances are measured from the hero's x, not this mob's. targetMonster is not cleared
     * first, so when no living monster is found the previous target is kept and moveToTarget still
     * runs for it.
     */
    protected void findNearestTarget() {
        // Ищем ближайшего живого монстра.
        float minDistance = 1000000000;
        for (GameObject m : GameObject.allObjects) {
            if (GameIds.monsterName.equals(m.name)) {
                Monster target = m.getBehavior(Monster.class);
                float distance = Math.abs(target.owner.position.x - player.position.x);
                if (!target.isDead() && distance < minDistance) {
                    targetMonster = target;
                    minDistance = distance;
                }
            }
        }
        if (targetMonster != null) {
            moveToTarget();
        }
    }

    protected void chaseTarget(float delta) {
        // Refreshes distance before the range check; hasValidTarget drops the target and goes idle
        // if it or the hero is dead.
        faceTarget(targetMonster.owner);
        if (hasValidTarget()) {
            moveToTargetDirX();

            if (isInRange()) {
                startAttack();
            }
        }
    }

    protected void playAttackAnimation() {
        animator.setAnimation("attack", true);
    }

    protected void startAttack() {
        // onUpdate in this class acts only on state 2.
        state = 3;
        playAttackAnimation();
        attackTarget();
    }

    protected void moveToTarget() {
        state = 2;
        playWalkAnim();
    }

    @Override
    public void onStart() {
        super.onStart();
        SkeletonActor actor = owner.getBehavior(AnimatedView.class).getView();
        // The listener goes on the AnimatedView's skeleton, which is the one playAttackAnimation
        // drives.
        actor.getAnimationState().addListener(attackListener);
        player = GameObject.find(GameIds.heroName);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // State 2 is handled here because the base switch covers only 0 and 1; state 3 has no
        // per-frame work and advances only through attackListener.
        if (state == 2) {
            chaseTarget(delta);
        }
    }

    @Override
    protected void updateIdle(float delta) {
        super.updateIdle(delta);
        checkTargetsTimer.tick(delta);
    }
}
