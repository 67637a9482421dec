/*
 * Drives a boss through a loop of walking at the hero, burrowing, sweeping across the arena
 * underground and climbing back out, with a grab-and-throw attack in between. updateStates
 * dispatches each frame on the state field. Timers move WALK to JUMP_IN and VORTEX to JUMP_OUT,
 * while onAnimationComplete handles the moves out of JUMP_IN, JUMP_OUT and GRAB. During a grab,
 * Spine events from the attack animation control the hero-side helpers: grinder events start and
 * stop RevaginaDemonGrabVampire draining, and the throw event swaps it for RevaginaDemonThrow. The
 * boss takes damage only in WALK and GRAB.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.revaginademon;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonData;

public class RevaginaDemonBehavior extends SimpleBossBehavior {
    public static final String TAG = RevaginaDemonBehavior.class.getSimpleName();
    /**
     * Number of bites the grab drain is split into; startVampire divides both the drained amount
     * and the drain time by it.
     */
    private static final float BITE_COUNT = 5;

    private static final String CAP_SLOT_NAME = "cap";
    private static final String BODY_SLOT_NAME = "body";
    private static final String GRAB_SLOT_NAME = "rthumb1";
    private static final String DIGGING_EFFECT_NAME = AssetPath.FX + "digging";

    private static final String GRAB_ATTACK_ANIMATION = "attack1";
    private static final String VORTEX_ATTACK_ANIMATION = "attack2";

    private static final String DIGGING_DRILL_ANIMATION = "drill";
    private static final String DIGGING_SHOVEL_ANIMATION = "shovel";

    private static final String GRINDER_START_EVENT = "grinder_start";
    private static final String GRINDER_END_EVENT = "grinder_end";
    private static final String MOVE_EVENT = "move";
    private static final String STOP_EVENT = "stop";
    private static final String THROW_EVENT = "throw";
    private static final String VORTEX_IN_EVENT = "vortex_in";
    private static final float UPDATE_HERO_POSITION_TIMER = 1f;
    private static final String JUMP_OUT_ANIMATION = "jump_out";
    private static final String JUMP_IN_ANIMATION = "jump_in";
    private static final float DAMAGE_LIMIT_TIMEOUT = 1f;
    private static final float VORTEX_EFFECT_TIMER = 0.1f;
    private static final float START_JUMP_IN_TIMER = 5f;
    private static final float END_VORTEX_TIMER = 5f;
    private static final float GRAB_VAMPIRE_PERCENT = 0.2f;
    private static final float THROW_WALL_DAMAGE_SCALE = 2;
    private static final float BOSS_THROW_FORCE = 1000;

    // States
    private static final int WALK = 20;
    /**
     * State ids for the state field; JUMP_IN and GRAB have no per-frame handler in updateStates,
     * so they advance only through animation completion and events.
     */
    private static final int GRAB = 21;
    private static final int VORTEX = 22;
    private static final int JUMP_IN = 23;
    private static final int JUMP_OUT = 24;

    private int state = WALK;
    /**
     * Toggled by the move and stop animation events, so the boss advances only during parts of its
     * stride; startWalk turns it back on.
     */
    private boolean canMove = true;
    private float vortexDir = 1;
    /**
     * Filled in onStart from the skeleton data and passed to startVampire as the drain duration.
     */
    private float vampireTime = 0;
    /**
     * Holds the most recent grab behavior added to the hero; the grinder events check it for null,
     * which only matters before the first grab.
     */
    private RevaginaDemonGrabVampire grabVampire = null;

    /**
     * Picks the digging-effect animation: drill while entering and leaving the ground, shovel
     * during the sweep.
     */
    private String curentVortexEffect = DIGGING_DRILL_ANIMATION;

    /**
     * Advances only in WALK frames where the hero is out of grab reach; it resets itself before
     * firing so the next walk phase waits the full START_JUMP_IN_TIMER again.
     */
    private DarkTimer startJumpInVortexTimer = new DarkTimer(START_JUMP_IN_TIMER, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startJumpInVortexTimer.reset();
            startJumpInVortex();
        }
    });

    /**
     * Ticked only by onVortex, so it counts sweep time alone; when it fires it resets and brings
     * the boss back up.
     */
    private DarkTimer endVortexTimer = new DarkTimer(END_VORTEX_TIMER, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            endVortexTimer.reset();
            startJumpOutVortex();
        }
    });

    /**
     * Spawns a digging effect at a random x within the boss's width, at its bottom edge, while the
     * sweep runs.
     */
    private DarkTimer vortexEffectTimer = new DarkTimer(VORTEX_EFFECT_TIMER, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            createDiggingEffect(curentVortexEffect,
                    go.position.x + MathUtils.random(-go.size.x / 2, go.size.x / 2),
                    go.position.y - go.size.y / 2);
        }
    });

    public RevaginaDemonBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    private boolean canReceiveDamage() {
        return state == WALK || state == GRAB;
    }

    /**
     * Hit test between a named ragdoll slot and the hero's rectangle; each state uses its own
     * slot: the grab slot while walking, the cap while sweeping, the body while climbing out.
     */
    private boolean checkHeroCollisionWithBossSlot(String slot) {
        return ragdoll.checkSlotCollisionWithRect(slot, hero.getRectangle());
    }

    /**
     * Listeners are cleared before the removal listener is added, so the one-shot effect takes
     * itself off the stage when its animation completes.
     */
    private SpineSkeletonActor createDiggingEffect(String animationName, float x, float y) {
        SpineSkeletonActor digging = SpineSkeletonActor.create(DIGGING_EFFECT_NAME);
        digging.setPosition(x, y);
        digging.playAnimation(animationName, false);
        digging.getAnimationState().clearListeners();
        digging.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                digging.remove();
            }
        });
        Engine.instance.gameStage.addActor(digging);
        return digging;
    }

    /**
     * Overridden with an empty body; movement comes from onWalk and onVortex instead.
     */
    @Override
    protected void startMove() {

    }

    @Override
    protected void updateStates(float deltaTime) {
        switch (state) {
            case WALK:
                onWalk(deltaTime);
                break;
            case VORTEX:
                onVortex(deltaTime);
                break;
            case 3: // dying
                updateDieTimers(deltaTime);
                break;
            case JUMP_OUT:
                onJumpOutVortex(deltaTime);
                break;
        }
    }

    /**
     * While the boss climbs out, its body can still catch the hero; the hero's move scale is set
     * to 1 on every one of these frames.
     */
    private void onJumpOutVortex(float deltaTime) {
        if (checkHeroCollisionWithBossSlot(BODY_SLOT_NAME)) {
            startGrab();
        }

        heroBehavior.movingJumping.setMoveScale(1);
    }


    private void onThrowEvent() {
        // Faces the boss toward the far side: on the left half flipX is true and the throw
        // direction is +1. For example, width 2000 and boss x=400 throws to the right.
        ragdoll.setFlipX(go.position.x < DungeonBuilder.getWidth() / 2f);
        // Swaps the grab for a throw whose landing damage is the boss's damage scaled by
        // THROW_WALL_DAMAGE_SCALE.
        hero.removeBehavior(RevaginaDemonGrabVampire.class);
        hero.addBehavior(new RevaginaDemonThrow(ragdoll.getFlipX() ? 1 : -1, BOSS_THROW_FORCE, monsterModel.calcDamage().scale(THROW_WALL_DAMAGE_SCALE).getValue()));
        SoundManager.ins().playSound(AssetPath.THROW);
    }

    private void onVortex(float deltaTime) {
        // Bounces the sweep between 50 units from each side wall by flipping vortexDir.
        if (go.position.x < 50) {
            vortexDir = 1;
        }
        if (go.position.x > DungeonBuilder.getWidth() - 50) {
            vortexDir = -1;
        }

        movingJumping.move(vortexDir * monsterModel.getMoveSpeed());


        // Cap contact hurts the hero at most once per DAMAGE_LIMIT_TIMEOUT, because the
        // damage-limit behavior added here blocks further hits until it removes itself.
        if (checkHeroCollisionWithBossSlot(CAP_SLOT_NAME)
                && hero.getBehavior(RevaginaDemonDamageLimit.class) == null) {
            hero.addBehavior(new RevaginaDemonDamageLimit(DAMAGE_LIMIT_TIMEOUT));
            heroBehavior.damage(monsterModel.calcDamage());
        }

        vortexEffectTimer.update(deltaTime);
        endVortexTimer.update(deltaTime);


        // Pull the hero toward the boss, stronger the closer he is
        DarkLimit vanishLimit = new DarkLimit(5, 15);

        // Pull strength falls linearly with distance and is clamped to [5, 15]. A gap of 600 gives
        // (1 - 0.4) * 15 = 9, a gap of 1500 or more gives 5, and the sign of delta points the hero
        // toward the boss.
        float delta = go.position.x - hero.position.x;
        float moveStr = MathUtils.clamp((1 - Math.abs(delta) / 1500) * vanishLimit.max, vanishLimit.min, vanishLimit.max);
        float dir = Math.signum(delta);
        // The pull is added on top of the hero's current move value rather than replacing it.
        heroBehavior.movingJumping.move(dir * moveStr + heroBehavior.movingJumping.getMoveValue());
    }

    private void onWalk(float deltaTime) {
        updateHeroTarget(deltaTime);
        if (canMove) {
            moveToHero();
        }

        // The jump-in countdown only advances in frames without grab contact, and a grab leaves
        // WALK, so grabbing pauses it.
        if (checkHeroCollisionWithBossSlot(GRAB_SLOT_NAME)) {
            startGrab();
        } else {
            startJumpInVortexTimer.update(deltaTime);
        }
    }

    private void startGrab() {
        // A god-mode hero is never grabbed, and the boss stays in its current state.
        if (heroBehavior.isGod()) return;
        DarkUtils.log("startGrab");
        state = GRAB;
        // The grab behavior pins the hero to the part holding the grab slot. Events from attack1
        // then drain and throw the hero, and the animation's completion returns the boss to
        // walking.
        grabVampire = hero.addBehavior(new RevaginaDemonGrabVampire(ragdoll.findPartWithSlotName(GRAB_SLOT_NAME), go));
        ragdoll.playAnimation(GRAB_ATTACK_ANIMATION, false);
        SoundManager.ins().playSound(AssetPath.GRAB);
    }

    private void startJumpInVortex() {
        DarkUtils.log("startJumpInVortex");
        state = JUMP_IN;
        ragdoll.playAnimation(JUMP_IN_ANIMATION, false);
        curentVortexEffect = DIGGING_DRILL_ANIMATION;
        // The drill sound loops until startJumpOutVortex or boss death stops it.
        SoundManager.ins().playSound(AssetPath.DRILL, true);
    }

    private void startJumpOutVortex() {
        DarkUtils.log("startJumpOutVortex");
        state = JUMP_OUT;
        ragdoll.playAnimation(JUMP_OUT_ANIMATION, false);
        curentVortexEffect = DIGGING_DRILL_ANIMATION;
        createDiggingEffect(curentVortexEffect,
                go.position.x - go.size.x / 4,
                go.position.y - go.size.y / 2);
        SoundManager.ins().stopLoopSound(AssetPath.DRILL);
    }

    private void startVortexAttack() {
        DarkUtils.log("startVortexAttack");
        state = VORTEX;
        ragdoll.playAnimation(VORTEX_ATTACK_ANIMATION, true);
        // The sweep starts in the direction opposite to the sign of dirToHeroX.
        vortexDir = -Math.signum(dirToHeroX);
        curentVortexEffect = DIGGING_SHOVEL_ANIMATION;
    }

    private void startWalk() {
        DarkUtils.log("startWalk");

        state = WALK;
        // Walk restarts only if it isn't already playing, so an ongoing walk cycle is not cut off.
        if (!ragdoll.isPlayingAnimation("walk")) {
            ragdoll.playAnimation("walk", true);
        }
        canMove = true;
    }


    @Override
    public void damage(Damage damage, SpineRagdollPart part, float damageValue, byte damageForm) {
        // Hits are ignored while the boss burrows, sweeps or climbs out.
        if (canReceiveDamage()) {
            super.damage(damage, part, damageValue, damageForm);
        }
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry trackEntry) {
        String name = trackEntry.getAnimation().getName();
        if (name.equals(JUMP_IN_ANIMATION)) {
            startVortexAttack();
        } else if (name.equals(JUMP_OUT_ANIMATION)) {
            startWalk();
        } else if (name.equals(GRAB_ATTACK_ANIMATION)) {
            startWalk();
        } else if (name.equals("death")) {
            go.remove();
        }
    }

    @Override
    protected void onAnimationEvent(Event event) {
        DarkUtils.log("Demon onAnimationEvent: " + event.getData().getName());
        String name = event.getData().getName();
        // Events are matched with contains, so a name that includes one of these words takes the
        // first matching branch in this order.
        if (name.contains(THROW_EVENT)) {
            onThrowEvent();
        } else if (name.contains(MOVE_EVENT)) {
            canMove = true;
        } else if (name.contains(STOP_EVENT)) {
            canMove = false;
            SoundManager.ins().playSound(AssetPath.FOOTSTEP);
        } else if (name.contains(VORTEX_IN_EVENT)) {
            createDiggingEffect(curentVortexEffect,
                    go.position.x - go.size.x / 4,
                    go.position.y - go.size.y / 2);
        } else if (name.contains(GRINDER_START_EVENT)) {
            // Per-bite amounts are computed here from the hero's HP and MP at this moment.
            if (grabVampire != null) {
                grabVampire.startVampire(GRAB_VAMPIRE_PERCENT, vampireTime, BITE_COUNT);
            }
        } else if (name.contains(GRINDER_END_EVENT)) {
            if (grabVampire != null) {
                grabVampire.endVampire();
            }
        }
    }

    @Override
    protected void onMonsterDie(boolean withBloodEffect) {
        super.onMonsterDie(withBloodEffect);
        // Releases a held hero and stops the drill loop in case the boss dies mid-grab or
        // mid-sweep.
        hero.removeBehavior(RevaginaDemonGrabVampire.class);
        SoundManager.ins().stopLoopSound(AssetPath.DRILL);
    }

    @Override
    public void onStart() {
        super.onStart();
        movingJumping.setCanPush(false);
        startWalk();

        // vampireTime is the difference between the float values stored on the grinder_end and
        // grinder_start event definitions. For example, 3.0 and 0.5 give 2.5, so with BITE_COUNT 5
        // the bite interval is 0.5 s.
        SkeletonData data = ragdoll.getActor().skeleton.getData();
        float end = data.findEvent(GRINDER_END_EVENT).getFloat();
        float begin = data.findEvent(GRINDER_START_EVENT).getFloat();
        vampireTime = end - begin;

        updateHeroPositionTimer.setMaxTimerValue(UPDATE_HERO_POSITION_TIMER);
    }

    @Override
    public void onUpdate(float deltaTime) {
        if (!isHeroAlive() || !isBossAlive()) {
            return;
        }

        updateStates(deltaTime);
    }
}
