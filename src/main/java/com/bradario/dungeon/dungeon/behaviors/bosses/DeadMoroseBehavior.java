/*
 * Boss logic that adds summon, laugh and jump states next to the plain states 0 and 1. Outside
 * state 1, a roll timer of 10 picks either a jump at the hero, when not overlapping it and a coin
 * flip allows, or a summon of 5 to 8 snowball monsters dropped at random X. After a summon, the
 * looping prepare animation completes twice before moving resumes; before a jump it completes
 * once. The boss is then launched along a computed trajectory and, on landing, damages an
 * overlapping hero and shakes the camera. Animation completions drive every transition, and common
 * attacks are checked only outside the special states.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.PhysicTrajectoryCalculator;
import com.bradario.dungeon.physics.Trajectory;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;

public class DeadMoroseBehavior extends SimpleBossBehavior {
    public static final String TAG = "DeadMoroseBehavior";

    /**
     * These are the inclusive minimum and maximum of the random summon count.
     */
    private static GridPoint2 summonLimits = new GridPoint2(5, 8);
    private static String MONSTER_ID_FOR_SUMMON = "snowball";

    private static int SUMMON_LAUGH_MAX_COUNT = 2;
    private static int JUMP_LAUGH_MAX_COUNT = 1;
    private static float ROLL_TIME = 10;
    private static float CAN_ATTACK_TIMER_VALUE = 5;

    static String SUMMON_ANIM = "attack1";
    static String JUMP_ANIM = "attack3";
    static String PREPARE_ANIM = "prepare";

    protected static float MIX_TIME = 0.2f;

    private static float COMMON_ATTACK_DAMAGE_PERCENT = 2.5f;
    private static float JUMP_ATTACK_DAMAGE_PERCENT = 2.5f;

    private static float JUMP_SPEED_X = -30, MIN_JUMP_VEL_Y = 0.5f;
    private static float PUSH_FORCE = 50;

    private DarkTimer rollAttackTimer = new DarkTimer(ROLL_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startRoll();
        }
    });

    /**
     * These values are above 1, so they never clash with states 0 and 1.
     */
    private static final int SUMMON_STATE = 11, JUMP_STATE = 13, LAUGH_STATE = 12;
    private Trajectory trajectory;
    private Vector2 pushVec = new Vector2();

    /**
     * This shares laughCount with checkLaughCount but only acts in JUMP_STATE. With a maximum of
     * 1, the first finished prepare loop launches the jump.
     */
    private void checkJumpAfterPrepare() {
        if (state == JUMP_STATE) {
            laughCount++;
            if (laughCount >= JUMP_LAUGH_MAX_COUNT) {
                laughCount = 0;
                jumpToHero();
                ragdoll.playAnimation(JUMP_ANIM, false);
            }
        }
    }

    /**
     * This only acts in LAUGH_STATE. Both checks run on every prepare completion, and the state
     * guard keeps each to its own sequence. After two loops it restarts the attack cooldown at 5
     * and resumes moving.
     */
    private void checkLaughCount() {
        if (state == LAUGH_STATE) {
            laughCount++;
            if (laughCount >= SUMMON_LAUGH_MAX_COUNT) {
                laughCount = 0;
                resetCanAttackTimer();
                startMove();
            }
        }
    }

    private int laughCount = 0;

    private void jumpToHero() {
        trajectory = PhysicTrajectoryCalculator.calculateTrajectory(go, hero, JUMP_SPEED_X, MIN_JUMP_VEL_Y);

        movingJumping.push(trajectory.velosity);

        // speed up the jump animation so it fits into the flight time
        float timeScale = ragdoll.getActor().getAnimation(JUMP_ANIM).getDuration() / trajectory.time;
        // For example, a 1.2 jump animation over a 0.8 flight plays at 1.5. A 2.0 flight gives
        // 0.6, which is clamped to 1, so the animation is never slowed and at most doubled.
        timeScale = MathUtils.clamp(timeScale, 1, 2);
        animationState.setTimeScale(timeScale);
    }

    private void onLandingAfterJump() {
        // Damage depends only on overlap at the moment the jump animation ends.
        if (overlapsHero()) {
            heroBehavior.damage(monsterModel.calcDamage().scale(JUMP_ATTACK_DAMAGE_PERCENT));
        }

        resetCanAttackTimer();
        // This undoes the jump speed-up so later animations play at the normal rate.
        animationState.setTimeScale(1);

        float LANDING_SHAKE_DURATION = 500;
        float LANDING_SHAKE_INTENSITY = 50;
        CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);

        startMove();
    }

    private void resetCanAttackTimer() {
        canAttackTimer.setMaxTimerValue(CAN_ATTACK_TIMER_VALUE);
        canAttackTimer.reset();
    }

    private void startLaughAfterSummon() {
        ragdoll.playAnimation(PREPARE_ANIM, true);
        state = LAUGH_STATE;
    }

    public DeadMoroseBehavior(MonsterModel monsterModel) {
        super(monsterModel);
        // The base attack animation name is replaced before anything plays, and the attack
        // cooldown starts at 5 here.
        ATTACK_ANIM = "attack2";
        resetCanAttackTimer();
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry trackEntry) {
        String animationName = trackEntry.getAnimation().getName();

        // Names are checked in this order, and each handled case returns, so a completion triggers
        // at most one transition.
        if (animationName.equals(ATTACK_ANIM)) {
            startMove();
            return;
        }

        if (animationName.equals("death")) {
            go.remove();
            return;
        }
        if (animationName.equals(SUMMON_ANIM)) {
            startLaughAfterSummon();
            return;
        }
        if (animationName.equals(PREPARE_ANIM)) {
            checkLaughCount();
            checkJumpAfterPrepare();
            return;
        }

        if (animationName.equals(JUMP_ANIM)) {
            onLandingAfterJump();
        }
    }

    /**
     * Blends are set only among walk, summon, the common attack and prepare, including prepare to
     * itself, all at 0.2.
     */
    protected void setUpMix() {
        AnimationStateData animationStateData = ragdoll.getActor().getAnimationState().getData();
        animationStateData.setMix("walk", SUMMON_ANIM, MIX_TIME);
        animationStateData.setMix("walk", ATTACK_ANIM, MIX_TIME);
        animationStateData.setMix("walk", PREPARE_ANIM, MIX_TIME);
        animationStateData.setMix(SUMMON_ANIM, PREPARE_ANIM, MIX_TIME);
        animationStateData.setMix(SUMMON_ANIM, "walk", MIX_TIME);
        animationStateData.setMix(ATTACK_ANIM, PREPARE_ANIM, MIX_TIME);
        animationStateData.setMix(ATTACK_ANIM, "walk", MIX_TIME);
        animationStateData.setMix(PREPARE_ANIM, SUMMON_ANIM, MIX_TIME);
        animationStateData.setMix(PREPARE_ANIM, ATTACK_ANIM, MIX_TIME);
        animationStateData.setMix(PREPARE_ANIM, PREPARE_ANIM, MIX_TIME);
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpMix();
    }

    @Override
    protected void startAttack() {
        state = 1;
        // Without the animation no completion callback would end the attack, so the state goes
        // straight back to 0; damage and push still apply.
        if (ragdoll.hasAnimation(ATTACK_ANIM)) {
            ragdoll.playAnimation(ATTACK_ANIM, false);
        } else {
            state = 0;
        }

        heroBehavior.damage(monsterModel.calcDamage().scale(COMMON_ATTACK_DAMAGE_PERCENT));

        // The knockback uses the horizontal offset to the hero with a fixed upward part of 50,
        // normalized and scaled to 50. A hero 150 units to the right gives (150,50), or about
        // (47.4, 15.8).
        heroBehavior.movingJumping.push(pushVec.set(hero.position.x - go.position.x, 50).nor().scl(PUSH_FORCE));
    }

    protected void startJump() {
        state = JUMP_STATE;
        ragdoll.playAnimation(PREPARE_ANIM, true);
    }

    protected void startRoll() {
        // A jump is chosen only when the boss is not overlapping the hero; otherwise, or on a
        // false coin flip, it summons.
        if (MathUtils.randomBoolean() && !overlapsHero()) {
            startJump();
        } else {
            startSummon();
        }
    }

    protected void startSummon() {
        state = SUMMON_STATE;
        ragdoll.playAnimation(SUMMON_ANIM, false);

        summonMonsters();
    }

    protected void summonMonsters() {
        int summonMonstersCount = MathUtils.random(summonLimits.x, summonLimits.y);

        for (int i = 0; i < summonMonstersCount; i++) {
            // This local go is the new snowball, not the boss, and it is created for the current
            // wave number.
            GameObject go = GOFactory.createMonster(MONSTER_ID_FOR_SUMMON, DungeonData.INS.waveNumber).go;

            // Each snowball is placed at y=1500 at a random dungeon X.
            go.getBehavior(BodyBehavior.class).setWorldPosition(DungeonBuilder.randomX(), 1500);
        }
    }

    @Override
    public void onUpdate(float delta) {
        updateHeroTarget(delta);

        updateStates(delta);

        // Hero tracking and base state updates still run when the boss is dead, but attacks and
        // rolls stop.
        if (!isBossAlive()) return;

        boolean needCheckCommonAttack = state != SUMMON_STATE
                && state != JUMP_STATE
                && state != LAUGH_STATE;

        if (needCheckCommonAttack) {
            checkCommonAttack(delta);
        }

        // The roll timer is paused in attack state 1, so a roll never starts in the middle of a
        // common attack.
        if (state != 1) {
            rollAttackTimer.update(delta);
        }
    }
}
