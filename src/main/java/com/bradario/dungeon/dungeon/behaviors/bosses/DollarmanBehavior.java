/*
 * Runs a boss that walks and uses the common attack until a five-second timer starts a one-shot
 * attack animation. Spine events in that animation drive a jump: the jumping event launches the
 * body at the hero, and the landing event deals damage, shakes the camera and returns to walking.
 * While the state is IN_SUPER_ATTACK_STATE the common attack and the timer are paused. A new jump
 * can therefore only be prepared after landing resets the state to 0.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.Physics;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;

public class DollarmanBehavior extends SimpleBossBehavior {
    public static final String TAG = "DollarmanBehavior";

    protected static String LOW_HP_WALK_ANIMATION = "finish_him";
    protected static float MIX_TIME = 0.2f;
    protected static final int IN_SUPER_ATTACK_STATE = 10;

    // SuperAttack params
    protected static float SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS = 3;
    protected static String JUMPING_EVENT_NAME = "EVE1";
    protected static String LANDING_EVENT_NAME = "EVE2";
    private static final float LANDING_SHAKE_INTENSITY = 50;
    private static final float LANDING_SHAKE_DURATION = 500;
    protected static float LOW_HP_PERCENT = 0.3f;
    private DarkTimer superAttackTimer = new DarkTimer(5, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            prepareSuperAttack();
        }
    });

    public DollarmanBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    /**
     * Landing damage is the model's damage scaled by 3, dealt only if the body overlaps the hero
     * at that moment.
     */
    private void checkSuperAttackDamage() {
        if (overlapsHero()) {
            heroBehavior.damage(monsterModel.calcDamage().scale(SUPER_ATTACK_DAMAGE_PERCENT_IN_HUNDREDS));
        }
    }

    private void jumpToHero() {
        float dt = Engine.instance.getDeltaWithTimeScale();
        float g = dt * dt * Engine.GRAVITY.y;
        // Horizontal speed is fixed at 30 toward the hero. time is the number of frames needed to
        // cover the gap to the hero, in physics units, at that speed.
        float vToHeroX = -30 * dirToHeroX;
        float time = (hero.position.x - go.position.x) * Physics.WORLD_TO_BOX;
        time = time / (dt * vToHeroX);
        // This vertical speed brings the body back to its start height after exactly n steps of
        // per-step integration. For n = 29 it equals -15·GRAVITY.y·dt.
        // (time² + time) / time reduced to time + 1, so a zero gap gives no division by zero.
        float vToHeroY = (time + 1) * -0.5f * g;
        vToHeroY = vToHeroY * 1.0f / dt;
        Vector2 vector = tmp.set(vToHeroX, vToHeroY);
        movingJumping.push(vector);
        // Sets the animation speed to its duration divided by the flight time in seconds, clamped
        // to 1..2, so a shorter flight plays the attack faster. For example, a 1.2 s animation
        // over a 0.8 s flight plays at 1.5, while a 1.5 s flight would give 0.8 and stays at 1.
        float t = ragdoll.getActor().getAnimation(ATTACK_ANIM).getDuration() / (dt * time);
        t = MathUtils.clamp(t, 1, 2);
        animationState.setTimeScale(t);
    }

    private void onLanding() {
        checkSuperAttackDamage();
        // Restores the normal animation speed changed in jumpToHero.
        animationState.setTimeScale(1);
        CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);
        startMove();
    }

    private void prepareSuperAttack() {
        ragdoll.playAnimation(ATTACK_ANIM, false);
    }

    private void startSuperAttack() {
        state = IN_SUPER_ATTACK_STATE;
        jumpToHero();
    }

    @Override
    protected void onAnimationEvent(Event event) {
        String eventName = event.getData().getName();
        // Event names are compared exactly, and any other event is ignored.
        if (eventName.equals(JUMPING_EVENT_NAME)) {
            startSuperAttack();
        } else if (eventName.equals(LANDING_EVENT_NAME)) {
            onLanding();
        }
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
            if (state != IN_SUPER_ATTACK_STATE) {
                checkCommonAttack(dt);
                superAttackTimer.update(dt);
            }
        }
        updateStates(dt);
    }

    protected void setUpMix() {
        AnimationStateData data = ragdoll.getActor().getAnimationState().getData();

        data.setMix("walk", ATTACK_ANIM, MIX_TIME);
        data.setMix("walk", LOW_HP_WALK_ANIMATION, MIX_TIME);

        data.setMix(ATTACK_ANIM, "walk", MIX_TIME);
        data.setMix(ATTACK_ANIM, LOW_HP_WALK_ANIMATION, MIX_TIME);
        data.setMix(LOW_HP_WALK_ANIMATION, ATTACK_ANIM, MIX_TIME);
    }

    @Override
    protected void startAttack() {
        state = 0;
        heroBehavior.damage(monsterModel.calcDamage());
    }

    @Override
    protected void startMove() {
        // Below 30% of max health the walk uses the finish_him loop.
        boolean lowHp = monsterModel.getCurrentHp() / monsterModel.getMaxHp() < LOW_HP_PERCENT;

        String animation = lowHp ? LOW_HP_WALK_ANIMATION : "walk";
        // Starts the loop only if it is not already playing, so repeated calls do not restart it.
        if (!ragdoll.isPlayingAnimation(animation)) ragdoll.playAnimation(animation, true);
        state = 0;
    }
}
