/*
 * Drives a pet that picks the live monster nearest the hero along x, walks to it and hits it with
 * a share of the hero's damage. While idle or walking, a one-second timer runs a target scan.
 * Finding a target switches to the move state, which re-measures the distance on each update and
 * enters the attack state within 100 units. Damage is not dealt per frame: it comes from the
 * animation listener each time the looping attack clip completes, and that listener also sends the
 * pet back to chasing if the target has moved out of range.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.AnimationState;

/**
 * Behavior for the pets which independently attack the monster closest to the hero.
 */
public class AttackPetBeh extends SimplePetBehavior {
    protected static final float ATTACK_HERO_PERCENT = 0.15f;
    protected static final float CHECK_TARGET_TIME_OUT = 1.0f;
    protected static final float DST_TO_TARGET_FOR_ATTACK = 100;
    protected static final int ATTACK = 3, MOVE_TO_TARGET = 2;
    protected static final String ATTACK_ANIM = "attack";
    protected SimpleMonsterLogic targetMonster;
    private DarkTimer checkTargetsTimer = new DarkTimer(CHECK_TARGET_TIME_OUT, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            checkTargets();
        }
    });
    private Hero hero;
    private GameObject heroGO;
    /**
     * Registered on the pet's skeleton in onStart; the name compared here must match ATTACK_ANIM
     * for any hit to land.
     */
    AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals("attack")) {
                checkAttack();
            }
        }

    };

    public AttackPetBeh(ThingModel model) {
        super(model);
        hero = GameManager.getInstance().getHero();
    }

    /**
     * Returns false and drops back to idle when either the target or the hero is dead, after which
     * targetMonster is null and must not be used.
     */
    private boolean checkTargetNotDieAndResetIfYes() {
        boolean ok = true;
        if (targetMonster.isDie() || hero.isDie()) {
            ok = false;
            targetMonster = null;
            setIdleState();
        }
        return ok;
    }

    private boolean goodLenToTarget() {
        return targetDst < DST_TO_TARGET_FOR_ATTACK;
    }

    protected void checkAttack() {
        setTargetDirAndDst(targetMonster.go);

        // Range is checked before liveness, so a target that died while out of reach is only
        // cleared on the next onMoveToTarget step.
        if (!goodLenToTarget()) {
            setMoveToTargetState();
        } else if (checkTargetNotDieAndResetIfYes()) {
            Damage damage = hero.calcDamage();
            // Takes 15% of the hero's rolled damage; a hero hit of 200 lands 30 on the monster.
            damage = damage.setValue(damage.getValue() * ATTACK_HERO_PERCENT);
            targetMonster.damage(damage, null, 0, Damage.MELEE);
        }
    }

    /**
     * Distance is measured from each monster to the hero on x alone, not to the pet, so a monster
     * 300 left of the hero beats one 400 to the right. targetMonster is not cleared first, so an
     * earlier choice stays when no closer live monster is found.
     */
    protected void checkTargets() {
        SimpleMonsterLogic monster;
        float tempDist = 0, minDist = 1000000000;
        for (GameObject e : GameObject.gameObjects) {
            if (GONames.MONSTER.equals(e.name)) {
                monster = e.getBehavior(SimpleMonsterLogic.class);
                tempDist = Math.abs(monster.go.position.x - heroGO.position.x);
                if (!monster.isDie() && tempDist < minDist) {
                    targetMonster = monster;
                    minDist = tempDist;
                }
            }
        }
        if (targetMonster != null) {
            setMoveToTargetState();
        }
    }

    @Override
    protected void onIdle(float delta) {
        super.onIdle(delta);
        checkTargetsTimer.update(delta);
    }

    protected void onMoveToTarget(float delta) {
        setTargetDirAndDst(targetMonster.go);
        if (checkTargetNotDieAndResetIfYes()) {
            moveToTargetDirX();
            if (goodLenToTarget()) setAttackState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        go.getBehavior(SkeletonBehavior.class).getActor().getAnimationState().addListener(animationStatelistener);
        heroGO = GameObject.find(GONames.HERO);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // Only MOVE_TO_TARGET needs per-frame work here; ATTACK advances through the animation
        // listener and the other states through the superclass.
        switch (state) {
            case MOVE_TO_TARGET:
                onMoveToTarget(delta);
                break;
        }
    }

    @Override
    protected void onWalk(float delta) {
        super.onWalk(delta);
        checkTargetsTimer.update(delta);
    }

    protected void playAttack() {
        petActor.playAnimation(ATTACK_ANIM, true);
    }

    protected void setAttackState() {
        state = ATTACK;
        playAttack();
        // Checking at once lands the first hit on entering the state rather than waiting for the
        // first clip to complete.
        checkAttack();
    }

    protected void setMoveToTargetState() {
        state = MOVE_TO_TARGET;
        playWalk();
    }
}
