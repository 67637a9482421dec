/*
 * Drives a boss that cycles between chasing, preparing and a charging sting, with attackState as
 * the phase: 0 walking, 10 preparing, 11 stinging. While the phase is neither 10 nor 11, onUpdate
 * chases and ticks prepareTimer, whose end calls startPrepare. In phase 10 only stingTimer ticks,
 * and its end calls startSting with a random looping attack. In phase 11 the boss charges each
 * frame, hits when in range and ticks recoverTimer until playWalk sets the phase back to 0. Low
 * health shortens the prepare wait and swaps the walk loop for "finish_him".
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.ui.CooldownTimer;

public class HornStingBoss extends GroundMonsterBehavior {
    static String ATTACK_HORNS_ANIM = "attack_horns";
    static String ATTACK_STING_ANIM = "attack_sting";
    static String FINISH_ANIM = "finish_him";
    static String PREPARING_ANIM = "preparing";

    protected static float finishRatio = 0.3f;

    protected static float transitionTime = 0.2f;

    protected static float chargeSpeed = 2;
    protected static float hitDuration = 3f;
    protected static float prepareDuration = 5f;
    protected static float shortPrepare = 2f;
    protected static float stingInterval = 2f;
    protected static float recoverDuration = 5f;


    private String pickAttackAnim(){
        return MathUtils.randomBoolean()? ATTACK_HORNS_ANIM: ATTACK_STING_ANIM;
    }

    private boolean isLowHealth() {
        return stats.getCurrentHp() / stats.getMaxHp() < finishRatio;
    }

    private void moveTowardTarget(float factor) {
        float speed = stats.getMoveSpeed() * factor * (-facingSign);

        // Once the magnitude reaches absDeltaX, -lastDeltaX is used instead.
        if (!(Math.abs(speed) < absDeltaX)) {
            speed = -lastDeltaX;
        }

        movement.setSpeed(speed);
    }

    private void updateCharging(float t) {
        // A charge hit lands only when the player is in range and readyToAttack is set, and deals
        // the base hit ×3; facingTimer is restarted along with it.
        if (isInRange() && readyToAttack) {
            facingTimer.restart();
            HitType hit = stats.createHit();
            hit.multiply(hitDuration);
            player.takeDamage(hit);

            readyToAttack = false;
        }
        // The shared attackCooldown ticks only while readyToAttack is false, so hits during one
        // charge are spaced by that cooldown.
        if (!readyToAttack) {
            attackCooldown.tick(t);
        }
    }

    /**
     * Each of these three timers holds the length of one phase and calls the next phase when it
     * runs out.
     */
    CooldownTimer prepareTimer = new CooldownTimer(prepareDuration, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            startPrepare();
        }
    });

    CooldownTimer stingTimer = new CooldownTimer(stingInterval, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            startSting();
        }
    });

    CooldownTimer recoverTimer = new CooldownTimer(recoverDuration, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            playWalk();
        }
    });

    private void startPrepare() {
        attackState = 10;
        animator.playAnimation(PREPARING_ANIM, true);
        // Sets the duration the prepare timer uses from here on: 2 when health is below 30%,
        // otherwise 5.
        prepareTimer.setDuration(isLowHealth() ? shortPrepare : prepareDuration);
    }

    private void startSting() {
        attackState = 11;
        String attack = pickAttackAnim();
        animator.playAnimation(attack, true);
    }

    @Override
    protected void playWalk() {
        String anim = isLowHealth() ? FINISH_ANIM : "walk";

        if (!animator.isAnimationPlaying(anim))
            animator.playAnimation(anim, true);

        attackState = 0;
    }

    /**
     * Sets time it takes to change between different animations
     */
    protected void setupTransitions() {
        com.esotericsoftware.spine.AnimationStateData stateData = animator.getView().getAnimationState().getData();
        stateData.setMix("walk", PREPARING_ANIM, transitionTime);
        stateData.setMix(PREPARING_ANIM, ATTACK_HORNS_ANIM, transitionTime);
        stateData.setMix(PREPARING_ANIM, ATTACK_STING_ANIM, transitionTime);
        stateData.setMix(ATTACK_HORNS_ANIM, "walk", transitionTime);
        stateData.setMix(ATTACK_STING_ANIM, "walk", transitionTime);

        stateData.setMix(FINISH_ANIM, PREPARING_ANIM, transitionTime);
        stateData.setMix(ATTACK_HORNS_ANIM, FINISH_ANIM, transitionTime);
        stateData.setMix(ATTACK_STING_ANIM, FINISH_ANIM, transitionTime);

        // Self-mixes let a looped attack blend into itself when it is played again.
        stateData.setMix(ATTACK_STING_ANIM, ATTACK_STING_ANIM, transitionTime);
        stateData.setMix(ATTACK_HORNS_ANIM, ATTACK_HORNS_ANIM, transitionTime);
    }

    public HornStingBoss(MonsterModel config) {
        super(config);
    }


    @Override
    public void onStart() {
        super.onStart();
        setupTransitions();
    }

    @Override
    public void onUpdate(float t) {
        updateHealthBarPosition();

        updateVelocity(t);

        if (!player.isDead() && !isDead()) {
            // 10: preparing, 11: stinging
            boolean canAttack = attackState != 10 && attackState != 11;
            if (canAttack) {
                updateChase(t);
                prepareTimer.tick(t);
            }

        }

        updateState(t);

        // These phase timers tick even when the player or the boss is dead, unlike prepareTimer.
        if (attackState == 10) {
            stingTimer.tick(t);
        } else if (attackState == 11) {
            // Charging moves at twice the move speed, still capped by the absDeltaX check in
            // moveTowardTarget.
            moveTowardTarget(chargeSpeed);
            updateCharging(t);
            recoverTimer.tick(t);
        }
    }
}
