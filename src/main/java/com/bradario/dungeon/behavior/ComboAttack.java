/*
 * Drives a ground monster that walks at the player and strikes with one of two random attacks,
 * switching its walk loop to "finish_him" and its chase speed to 60% once health falls under 30%.
 * startAttack sets attackState to 1 and deals its damage at once. When either attack animation
 * ends, onAnimEnd calls playWalk, which puts attackState back to 0. onStart must call super first
 * and then setupTransitions, so the mix times are set on the animator's state data.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.HitType;

/**
 * Chase the main character and attack
 */
public class ComboAttack extends GroundMonsterBehavior {

    static String ATTACK1_ANIM = "attack1";
    static String ATTACK2_ANIM = "attack2";
    static String FINISH_ANIM = "finish_him";

    /**
     * Health fraction below which the finish loop and slow chase apply; 25 of 100 HP gives 0.25 <
     * 0.3, so it counts as low.
     */
    protected static float finishRatio = 0.3f;
    protected static float retreatRatio = 0.2f;
    protected static float slowSpeedScale = 0.6f;
    /**
     * These durations also serve as damage multipliers: a short hit deals 2× the base hit, a long
     * one 3×.
     */
    protected static float shortDuration = 2f;
    protected static float longDuration = 3f;

    public ComboAttack(MonsterModel config) {
        super(config);
    }

    private boolean isLowHealth() {
        return stats.getCurrentHp() / stats.getMaxHp() < finishRatio;
    }

    private void moveTowardTarget(float factor) {
        float speed = stats.getMoveSpeed() * factor * (-facingSign);

        // Once the magnitude reaches absDeltaX, the computed speed is dropped and -lastDeltaX
        // is used.
        if (!(Math.abs(speed) < absDeltaX)) {
            speed = -lastDeltaX;
        }

        movement.setSpeed(speed);
    }

    @Override
    protected void chasePlayer() {
        // A monster with move speed 10 chases at 6 when its health is low.
        float scale = isLowHealth() ? slowSpeedScale : 1f;
        moveTowardTarget(scale);
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        String anim = trackEntry.getAnimation().getName();
        if (anim.equals(ATTACK1_ANIM) || anim.equals(ATTACK2_ANIM)) {

            playWalk();

        } else if (trackEntry.getAnimation().getName().equals("death")) {
            owner.markForRemoval();
        }
    }

    @Override
    protected void startAttack() {
        attackState = 1;

        boolean shortHit = MathUtils.randomBoolean();
        float duration = shortHit ? shortDuration : longDuration;
        String anim = shortHit ? ATTACK1_ANIM : ATTACK2_ANIM;

        animator.playAnimation(anim, false);
        HitType hit = stats.createHit();
        hit.multiply(duration);
        player.takeDamage(hit);
    }


    @Override
    protected void playWalk() {
        String anim = isLowHealth() ? FINISH_ANIM : "walk";

        // Checking first keeps a loop that is already running from restarting on each call.
        if (!animator.isAnimationPlaying(anim))
            animator.playAnimation(anim, true);

        attackState = 0;
    }

    /**
     * Sets time it takes to change between different animations
     */
    protected void setupTransitions () {
        // Every listed pair blends over retreatRatio (0.2); pairs not listed fall back to the
        // state data's default mix.
        com.esotericsoftware.spine.AnimationStateData stateData = animator.getView().getAnimationState().getData();
        stateData.setMix("walk", ATTACK1_ANIM, retreatRatio);
        stateData.setMix("walk", ATTACK2_ANIM, retreatRatio);

        stateData.setMix("walk", FINISH_ANIM, retreatRatio);

        stateData.setMix(ATTACK1_ANIM, FINISH_ANIM, retreatRatio);
        stateData.setMix(ATTACK1_ANIM, "walk", retreatRatio);

        stateData.setMix(ATTACK2_ANIM, FINISH_ANIM, retreatRatio);
        stateData.setMix(ATTACK2_ANIM, "walk", retreatRatio);

        stateData.setMix(FINISH_ANIM, ATTACK1_ANIM, retreatRatio);
        stateData.setMix(FINISH_ANIM, ATTACK2_ANIM, retreatRatio);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupTransitions();
    }
}
