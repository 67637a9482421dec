/*
 * Drives a boss that chases the player and, once its attack timer runs out, plays attackAnim,
 * whose Spine events run a jump attack. Event "EVE1" sets attackState to 10, which stops chasing
 * and the timer in onUpdate, and launches the boss in an arc toward the target. Event "EVE2" deals
 * a scaled hit if the player is in range, resets the time scale, shakes the camera and returns to
 * walking with attackState 0. startAttack is the plain contact hit used outside this sequence.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.ui.CooldownTimer;

public class EveAttackBoss extends GroundMonsterBehavior {

    protected static float transitionTime = 0.2f;

    protected static float dashDuration = 3;

    protected static String EVE1_ANIM = "EVE1";
    protected static String EVE2_ANIM = "EVE2";
    protected static String FINISH_ANIM = "finish_him";

    protected static float finishRatio = 0.3f;

    /**
     * Counts only while chasing, since onUpdate ticks it just when both sides live and attackState
     * is not 10; when it finishes it plays attackAnim.
     */
    private CooldownTimer attackTimer = new CooldownTimer(5f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            playAttack();
        }
    });


    public EveAttackBoss(MonsterModel config) {
        super(config);
    }


    private void applyDash() {
        if (isInRange()) {
            HitType hit = stats.createHit();
            hit.multiply(dashDuration);
            player.takeDamage(hit);
        }
    }

    private void launchProjectile() {
        float delta = GameRenderer.instance.getScaledDelta();
        // Vertical drop per step under gravity; with delta 0.02 and gravity.y -10 this is -0.004.
        float dy = delta * delta * GameRenderer.GRAVITY.y;
        float vx = -30f * facingSign;

        float distance = (entity.position.x - owner.position.x) * PhysicsWorld.metersPerPixel;
        // Number of steps needed to cover the horizontal gap: a -6 m gap at vx -30 gives -6 / (-30
        // × 0.02) = 10 steps, and vy then comes out as 11 × 0.5 × 0.004 / 0.02 = 1.1.
        float air = distance / (vx * delta);
        // -(air + 1) / 2 * delta * gravity, an upward speed that returns the body to its start
        // height after about air steps. Reduced, so a zero distance gives no division by zero.
        float vy = (air + 1) * -0.5f * dy / delta;

        Vector2 velocity = scratch.set(vx, vy);
        movement.move(velocity);

        float duration = animator.getView().getAnimation(attackAnim).getDuration();
        float toApex = delta * air;

        // Fits the animation to the flight time, held to 1–2×: 0.3 s of animation over a 0.2 s
        // rise gives 1.5; a negative toApex clamps to 1 and a zero one to 2.
        float scale = MathUtils.clamp(duration / (toApex), 1f, 2f);
        animationHandler.setTimeScale(scale);
    }

    private void finishAttack() {
        applyDash();
        // Restores normal playback speed after the stretched jump.
        animationHandler.setTimeScale(1f);

        CameraFollower.getInstance().startShake(50f, 500f);
        playWalk();
    }

    private void playAttack() {
        animator.playAnimation(attackAnim, false);
    }

    private void startAttack4() {
        attackState = 10;
        launchProjectile();
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String eventName = event.getData().getName();
        if (eventName.equals(EVE1_ANIM)) {
            startAttack4();
        } else if (eventName.equals(EVE2_ANIM)) {
            finishAttack();
        }
    }

    @Override
    protected void startAttack() {
        attackState = 0;
        player.takeDamage(stats.createHit());
    }


    @Override
    protected void playWalk() {
        boolean nearDeath = stats.getCurrentHp() / stats.getMaxHp() < finishRatio;
        String anim = nearDeath ? FINISH_ANIM : "walk";

        if (!animator.isAnimationPlaying(anim))
            animator.playAnimation(anim, true);

        attackState = 0;
    }

    /**
     * Sets time it takes to change between different animations
     */
    protected void setupTransitions() {
        com.esotericsoftware.spine.AnimationStateData stateData = animator.getView().getAnimationState().getData();
        stateData.setMix("walk", attackAnim, transitionTime);

        stateData.setMix("walk", FINISH_ANIM, transitionTime);

        stateData.setMix(attackAnim, "walk", transitionTime);
        stateData.setMix(attackAnim, FINISH_ANIM, transitionTime);

        stateData.setMix(FINISH_ANIM, attackAnim, transitionTime);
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
            boolean isAttack = attackState == 10;
            if (!isAttack) {
                updateChase(t);
                attackTimer.tick(t);
            }

        }

        // State updates run even when the player or the boss is dead.
        updateState(t);
    }
}
