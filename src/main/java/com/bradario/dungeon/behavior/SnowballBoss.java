/*
 * Drives a snowball-throwing boss whose attacks are chained through attackState and animation
 * ends. Except during a melee attack (state 1), it ticks snowballTimer, whose end picks either a
 * prepare-then-jump attack (state 13) or a snowball burst (state 11). The burst's attack1 ends in
 * a looping prepare (12) that returns to walking after two loops. State 13 jumps after one loop
 * and ends in attack3, whose end deals damage and shakes the camera. startAttack is the melee hit,
 * played with attackAnim, which the constructor sets to "attack2".
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.Placement;
import com.bradario.dungeon.physics.Trajectory;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.CooldownTimer;

public class SnowballBoss extends GroundMonsterBehavior {
    static String ATTACK1_ANIM = "attack1";
    static String PREPARE_ANIM = "prepare";

    static String ATTACK3_ANIM = "attack3";

    protected static float transitionTime = 0.2f;
    private static float aimSpeed = 50;

    private static float snowballCooldown = 5f;

    private static float recoverDuration = 2.5f;
    private static float attack3Duration = 2.5f;

    private static String SNOWBALL_TYPE = "snowball";
    /**
     * Inclusive bounds for how many snowballs a burst spawns, 5 to 8.
     */
    private static GridPoint2 SNOWBALL_COUNT_RANGE = new GridPoint2(5, 8);
    private static int PREPARE_COUNT = 2;
    private static int attackCount = 1;
    private static float spawnRange = 10f;
    private static float throwSpeed = -30f;
    private static float throwDelay = 0.5f;

    private Placement currentThrow;
    private Vector2 aimVector = new Vector2();
    private int attackCounter = 0;

    private CooldownTimer snowballTimer = new CooldownTimer(spawnRange, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            chooseNextAttack();
        }
    });

    public SnowballBoss(MonsterModel config) {
        super(config);
        attackAnim = "attack2";
        // Sets the base attackCooldown to 5 and restarts it before the boss acts.
        resetCooldown();
    }

    private void tryAttack3() {
        if (attackState != 13) {
            return;
        }
        attackCounter++;
        // With attackCount 1 the counter reaches the limit at the first end of the prepare loop,
        // so the jump starts at once.
        if (attackCounter < attackCount) {
            return;
        }
        attackCounter = 0;
        throwSnowball();
        animator.playAnimation(ATTACK3_ANIM, false);
    }

    private void tryPrepare() {
        if (attackState != 12) {
            return;
        }
        attackCounter++;
        // After a burst, the prepare loop must end twice (PREPARE_COUNT) before the cooldown
        // resets and walking resumes.
        if (attackCounter < PREPARE_COUNT) {
            return;
        }
        attackCounter = 0;
        resetCooldown();
        playWalk();
    }

    private void throwSnowball() {
        currentThrow = Trajectory.solveLaunchBetween(owner, entity, throwSpeed, throwDelay);
        // The solved Placement's position is applied as the launch velocity, and its rotation is
        // used as the time to apex.
        movement.move(currentThrow.position);

        float duration = animator.getView().getAnimation(ATTACK3_ANIM).getDuration();
        float toApex = currentThrow.rotation;
        // An attack3 of 1.0 s against 0.8 s to apex gives a time scale of 1.25; results are kept
        // within 1–2.
        float scale = MathUtils.clamp(duration / toApex, 1f, 2f);

        animationHandler.setTimeScale(scale);
    }

    private void finishAttack3() {
        if (isInRange()) {
            HitType hit = stats.createHit();
            hit.multiply(attack3Duration);
            player.takeDamage(hit);
        }

        resetCooldown();
        animationHandler.setTimeScale(1f);

        CameraFollower.getInstance().startShake(50f, 500f);
        playWalk();
    }

    private void resetCooldown() {
        attackCooldown.setDuration(snowballCooldown);
        attackCooldown.restart();
    }

    private void startAttack1() {
        animator.playAnimation(PREPARE_ANIM, true);
        attackState = 12;
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry trackEntry) {
        String animName = trackEntry.getAnimation().getName();

        if (animName.equals(attackAnim)) {

            playWalk();

        } else if (animName.equals("death")) {

            owner.markForRemoval();

        } else if (animName.equals(ATTACK1_ANIM)) {

            startAttack1();

        } else if (animName.equals(PREPARE_ANIM)) {

            // Both are called, but each returns at once unless attackState holds its own value, 12
            // or 13.
            tryPrepare();
            tryAttack3();

        } else if (animName.equals(ATTACK3_ANIM)) {

            finishAttack3();

        }
    }

    @Override
    protected void startAttack() {
        attackState = 1;

        boolean hasAnim = animator.hasAnimation(attackAnim);
        if (hasAnim) {
            animator.playAnimation(attackAnim, false);
        } else {
            // Without the attack animation the state goes straight back to 0, yet damage is still
            // dealt.
            attackState = 0;
        }
        HitType hit = stats.createHit();
        hit.multiply(recoverDuration);
        player.takeDamage(hit);
        // Knocks the player along (dx, 50) scaled to length 50: dx 100 gives (100, 50) / 111.8 ×
        // 50 ≈ (44.7, 22.4).
        player.motor.move(aimVector.set(entity.position.x - owner.position.x, 50).nor().scl(aimSpeed));
    }


    /**
     * Sets time it takes to change between different animations
     */
    protected void setupTransitions() {
        com.esotericsoftware.spine.AnimationStateData stateData = animator.getView().getAnimationState().getData();
        stateData.setMix("walk", ATTACK1_ANIM, transitionTime);
        stateData.setMix("walk", attackAnim, transitionTime);

        stateData.setMix("walk", PREPARE_ANIM, transitionTime);
        stateData.setMix(ATTACK1_ANIM, PREPARE_ANIM, transitionTime);
        stateData.setMix(ATTACK1_ANIM, "walk", transitionTime);

        stateData.setMix(attackAnim, PREPARE_ANIM, transitionTime);
        stateData.setMix(attackAnim, "walk", transitionTime);

        stateData.setMix(PREPARE_ANIM, ATTACK1_ANIM, transitionTime);
        stateData.setMix(PREPARE_ANIM, attackAnim, transitionTime);
        stateData.setMix(PREPARE_ANIM, PREPARE_ANIM, transitionTime);
    }

    protected void startPrepare() {
        attackState = 13;
        animator.playAnimation(PREPARE_ANIM, true);
    }

    protected void chooseNextAttack() {
        // Picks the jump attack only on a coin flip while the player is out of range; in range it
        // always throws a burst.
        boolean useDefaultAttack = MathUtils.randomBoolean() && !isInRange();
        if (useDefaultAttack) {
            startPrepare();
        } else {
            throwBurst();
        }
    }

    protected void throwBurst() {
        attackState = 11;
        animator.playAnimation(ATTACK1_ANIM, false);
        spawnSnowballs();
    }

    protected void spawnSnowballs() {
        int count = MathUtils.random(SNOWBALL_COUNT_RANGE.x, SNOWBALL_COUNT_RANGE.y);
        for (int i = 0; i < count; i++) {
            PhysicsBodyActor pb = EntityFactory.createMonster(SNOWBALL_TYPE, DungeonData.INS.waveNumber)
                    .owner.getBehavior(PhysicsBodyActor.class);
            // Each snowball is placed at a random level x and 1500 units up.
            pb.setPosition(LevelMap.randomX(), 1500);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setupTransitions();
    }

    @Override
    public void onUpdate(float t) {
        updateVelocity(t);
        updateState(t);

        // When canJump is false, chasing and the snowball timer pause, but velocity and state
        // still update.
        if (!canJump())
            return;

        // No chasing while throwing or preparing
        boolean canMove = attackState != 11 && attackState != 13 && attackState != 12;

        if (canMove) {
            updateChase(t);
        }

        // The snowball timer is held while a melee attack (state 1) is in progress.
        if (attackState != 1) {
            snowballTimer.tick(t);
        }
    }
}
