/*
 * Runs a boss that walks and uses the common attack until a countdown fires. It then stands in a
 * preparing animation, charges at the hero with one of two random attack animations, and returns
 * to walking. Three timers chain these phases. The prepare countdown ticks only while the state is
 * outside both super-attack states and both fighters are alive; its finish sets the preparing
 * state, which makes onUpdate tick the start timer. That timer's finish sets the charge state,
 * which ticks the stop timer, whose finish calls startMove and resets the state to 0.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationStateData;

public class DemonBeeBehavior extends SimpleBossBehavior {
    public static final String TAG = "DemonBeeBehavior";

    static String PREPARING_ANIM = "preparing";
    static String ATTACK_HORNS_ANIM = "attack_horns";
    static String ATTACK_STING_ANIM = "attack_sting";
    static String FINISH_HIM_ANIM = "finish_him";
    protected static float MIX_TIME = 0.2f;
    protected static final int PREPARING_TO_SUPER_ATTACK_STATE = 10;
    protected static final int IN_SUPER_ATTACK_STATE = PREPARING_TO_SUPER_ATTACK_STATE + 1;
    protected static float PREPARE_TO_SUPER_ATTACK_TIME = 5;
    protected static float PREPARE_TO_SUPER_ATTACK_TIME_LOW_HP = 2;
    protected static float SUPER_ATTACK_START_TIME = 2;
    protected static float SUPER_ATTACK_STOP_TIME = 5;

    // SuperAttack params
    protected static float SUPER_ATTACK_SPEED_PERCENT_IN_HUNDREDS = 2;
    protected static float SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;
    protected static float LOW_HP_PERCENT = 0.3f;
    /**
     * On finish this switches to the preparing phase, which also sets the length of later
     * countdowns from the current health.
     */
    DarkTimer prepareToSuperAttackStartTimer = new DarkTimer(PREPARE_TO_SUPER_ATTACK_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            prepareToSuperAttack();
        }
    });
    DarkTimer superAttackStartTimer = new DarkTimer(SUPER_ATTACK_START_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startSuperAttack();
        }
    });

    DarkTimer superAttackStopTimer = new DarkTimer(SUPER_ATTACK_STOP_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startMove();
        }
    });

    public DemonBeeBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    /**
     * Hits the hero at most once while canAttack is true, scaling the model's damage by 3.
     * Afterwards canAttack stays false and only its timer advances, so a long overlap does not
     * deal damage every frame.
     */
    private void checkSuperAttackDamage(float dt) {
        if (overlapsHero() && canAttack) {
            updateHeroPositionTimer.finish();
            heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
            canAttack = false;
        }

        if (!canAttack) canAttackTimer.update(dt);
    }

    private String getRandomSuperAttackAnimation() {
        return MathUtils.randomBoolean() ? ATTACK_HORNS_ANIM : ATTACK_STING_ANIM;
    }

    /**
     * Compares the health fraction with 0.3; for example 25 of 100 gives 0.25, which counts as
     * low.
     */
    private boolean isLowHp() {
        return monsterModel.getCurrentHp() / monsterModel.getMaxHp() < LOW_HP_PERCENT;
    }

    /**
     * One frame's step is move speed times the multiplier toward the hero. If that step is at
     * least the remaining gap, the negated gap is used instead, so the boss stops on the hero
     * rather than going past. For move speed 3 and multiplier 2 the step is 6, and with a gap of 4
     * the move becomes the gap.
     */
    private void moveToHeroSuperAttack(float speed) {
        float move_dx = monsterModel.getMoveSpeed() * speed * -dirToHeroX;
        move_dx = Math.abs(move_dx) < dstToHeroAbsX ? move_dx : -dstToHeroX;

        movingJumping.move(move_dx);
    }

    private void prepareToSuperAttack() {
        state = PREPARING_TO_SUPER_ATTACK_STATE;
        ragdoll.playAnimation(PREPARING_ANIM, true);
        // A low-health boss waits 2 instead of 5 on the countdown that follows.
        prepareToSuperAttackStartTimer.setMaxTimerValue(isLowHp() ? PREPARE_TO_SUPER_ATTACK_TIME_LOW_HP : PREPARE_TO_SUPER_ATTACK_TIME);
    }

    private void startSuperAttack() {
        state = IN_SUPER_ATTACK_STATE;
        ragdoll.playAnimation(getRandomSuperAttackAnimation(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpMix();
    }

    @Override
    public void onUpdate(float dt) {
        updateHealthBarPosition();
        updateHeroTarget(dt);

        if (!heroBehavior.isDie() && !isDie()) {
            // The common attack and the prepare countdown are paused during both super-attack
            // states.
            if (state != PREPARING_TO_SUPER_ATTACK_STATE && state != IN_SUPER_ATTACK_STATE) {
                checkCommonAttack(dt);
                prepareToSuperAttackStartTimer.update(dt);
            }
        }
        updateStates(dt);

        // These phase timers run outside the alive check, so a charge that has started keeps
        // running its timers after either side dies.
        if (state == PREPARING_TO_SUPER_ATTACK_STATE) {
            superAttackStartTimer.update(dt);
        } else if (state == IN_SUPER_ATTACK_STATE) {
            // The multiplier 2 makes the charge twice the normal move speed.
            moveToHeroSuperAttack(SUPER_ATTACK_SPEED_PERCENT_IN_HUNDREDS);
            checkSuperAttackDamage(dt);
            superAttackStopTimer.update(dt);
        }
    }

    /**
     * Registers crossfades of MIX_TIME between the walk, preparing, both attack and low-health
     * walk animations. Each attack also blends into itself, so picking the same random attack
     * twice in a row still blends.
     */
    protected void setUpMix() {
        AnimationStateData data = ragdoll.getActor().getAnimationState().getData();

        data.setMix("walk", PREPARING_ANIM, MIX_TIME);
        data.setMix(PREPARING_ANIM, ATTACK_HORNS_ANIM, MIX_TIME);
        data.setMix(PREPARING_ANIM, ATTACK_STING_ANIM, MIX_TIME);

        data.setMix(ATTACK_HORNS_ANIM, "walk", MIX_TIME);
        data.setMix(ATTACK_STING_ANIM, "walk", MIX_TIME);

        data.setMix(FINISH_HIM_ANIM, PREPARING_ANIM, MIX_TIME);
        data.setMix(ATTACK_HORNS_ANIM, FINISH_HIM_ANIM, MIX_TIME);
        data.setMix(ATTACK_STING_ANIM, FINISH_HIM_ANIM, MIX_TIME);

        data.setMix(ATTACK_STING_ANIM, ATTACK_STING_ANIM, MIX_TIME);
        data.setMix(ATTACK_HORNS_ANIM, ATTACK_HORNS_ANIM, MIX_TIME);
    }

    @Override
    protected void startMove() {
        // Below 30% health the boss walks with the finish_him animation, started only if it is not
        // already playing so the loop is not restarted. Resetting the state to 0 lets onUpdate
        // resume the common attack and the prepare countdown.
        String animation = isLowHp() ? FINISH_HIM_ANIM : "walk";

        if (!ragdoll.isPlayingAnimation(animation)) ragdoll.playAnimation(animation, true);
        state = 0;
    }
}
