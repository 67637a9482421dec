/*
 * Runs a ground demon as a state machine that updateState selects from each frame. In IDLE it
 * walks after the player and grabs on a thumb overlap; otherwise a 5 s timer sends it into the
 * ground. The end of jump_in starts a burrowed vortex run that drags the player and deals contact
 * damage, until a second 5 s timer makes it jump out, where a body overlap can grab again. A grab
 * attaches a GrinderAttack that drains the player until an animation throw event replaces it with
 * a DashImpulse. Animation end and event callbacks drive most transitions.
 */
package com.bradario.dungeon.enemy.demon.drill;

import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;

public class DemonDrill extends GroundMonsterBehavior {
    private static final String DIGGING_EFFECT = AssetPaths.fxDir + "digging";
    private static final String DRILL_EFFECT = "drill";
    private static final String SHOVEL_EFFECT = "shovel";

    /**
     * Holds one of the State constants; updateState dispatches on it, and the start methods set
     * it.
     */
    private int state = State.IDLE;
    /**
     * The latest grab effect, set in startGrab; it stays null before the first grab, so grinder
     * events do nothing until then.
     */
    private GrinderAttack shovelAttack;

    /**
     * Switched by the move and stop animation events; in IDLE, chasePlayer runs only while this is
     * true.
     */
    private boolean walking = true;

    private CooldownTimer vortexTimer;
    private CooldownTimer digTimer;
    private CooldownTimer vortexOutTimer;

    /**
     * The gap between the float values of the grinder_end and grinder_start skeleton events,
     * computed in onStart and passed as the grinder's stop time.
     */
    private float grinderDuration = 0;

    public DemonDrill(MonsterModel stats) {
        super(stats);
        vortexTimer = new CooldownTimer(5, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // Restarted before the state changes, so the next idle stretch counts a fresh 5 s;
                // this timer ticks only in updateIdle.
                vortexTimer.restart();
                startJumpInVortex();
            }
        });

        vortexOutTimer = new CooldownTimer(5, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // Restarted the same way; it ticks only during the vortex run, so it measures how
                // long the demon stays underground.
                vortexOutTimer.restart();
                startJumpOutVortex();
            }
        });

        digTimer = new CooldownTimer(0.1f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // Puts the current effect at a random x across the demon's width, level with its
                // bottom edge; ticked only in updateVortexAttack.
                spawnDrillEffect(effectName, owner.position.x + MathUtils.random(-owner.size.x / 2, owner.size.x / 2),
                        owner.position.y - owner.size.y / 2);
            }
        });
    }

    /**
     * Return true while the demon walks or grabs.
     */
    private boolean isDrillIdle() {
        return state == State.IDLE || state == State.ATTACK_1;
    }

    private boolean hasEvent(String event) {
        // True when the animation region named by event overlaps entity's bounds; grabs and vortex
        // contact damage are both detected this way.
        return animator.overlaps(event, entity.getBounds());
    }

    /**
     * Horizontal direction of the vortex run, +1 or -1. It is set when the run starts and flipped
     * near the level edges.
     */
    private float facing = +1;

    private SkeletonActor spawnDrillEffect(String animName, float x, float y) {
        final SkeletonActor actor = SkeletonActor.create(DIGGING_EFFECT);
        actor.setPosition(x, y);
        actor.setAnimation(animName, false);
        // Clears earlier listeners so that only the removal below runs when the one-shot animation
        // completes.
        actor.getAnimationState().clearListeners();
        // the effect actor removes itself from its animation listener callback
        actor.getAnimationState().addListener(new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
                actor.remove();
            }
        });

        GameRenderer.instance.worldStage.addActor(actor);
        return actor;
    }

    private void checkGrabEvent(float delta) {
        // Called during jump-out: a body overlap starts a grab, and the player's speed scale is
        // reset to 1 on every frame of this state.
        if (hasEvent("body")) {
            startGrab();
        }

        player.motor.setSpeedScale(1);

    }

    /**
     * Throw body of player.
     */
    private void throwProjectile() {
        // Throw toward the middle of the level
        animator.setFlipped(owner.position.x < LevelMap.getWidth() / 2);
        // Drops the grab first; GrinderAttack.onRemove restores the player's body and motor unless
        // the player is dead.
        entity.removeBehavior(GrinderAttack.class);
        HitType hitType = stats.getHitType();
        // The throw's landing damage is twice the monster's base hit value.
        hitType.multiply(2);
        // Flipped means the demon is in the left half, so the dash goes in +x. At x 200 in a
        // 1000-wide level the direction is +1.
        entity.addBehavior(new DashImpulse(animator.isFlipped() ? +1 : -1, 1000, hitType.getValue()));

        AudioManager.getInstance().playSound(AssetPaths.throwSound);
    }

    private void updateVortexAttack(float delta) {
        // The run reverses within 50 units of either level edge.
        if (owner.position.x < 50) {
            facing = +1;
        }

        if (owner.position.x > LevelMap.getWidth() - 50) {
            facing = -1;
        }

        movement.setSpeed(stats.getSpeed() * facing);

        if (hasEvent("cap")) {
            // A TimedAction on entity acts as a cooldown: while one exists no further contact hit
            // lands, so there is at most one hit per second.
            TimedAction timedAction = entity.getBehavior(TimedAction.class);

            if (timedAction == null) {
                entity.addBehavior(new TimedAction(1));
                player.takeDamage(stats.getHitType());
            }
        }

        digTimer.tick(delta);
        vortexOutTimer.tick(delta);
        IntLimit jumplimit = new IntLimit(5, 15);

        float dx = owner.position.x - entity.position.x;
        float levelWidth = 1500;
        float ratio = 1 - Math.abs(dx) / levelWidth;
        // The pull grows as the demon gets closer. With dx 300, ratio is 0.8 and ratio times 15 is
        // 12. At a distance of 1500 or more, ratio is 0 or below and alpha clamps to 5.
        float alpha = MathUtils.clamp(ratio * jumplimit.max, jumplimit.min, jumplimit.max);
        float k = Math.signum(dx);
        // Adds alpha in the sign of dx, the direction from entity toward the demon, to the
        // player's move speed.
        player.motor.setSpeed(player.motor.getMoveSpeed() + k * alpha);
    }

    private void updateIdle(float delta) {
        updateVelocity(delta);
        if (walking) {
            chasePlayer();
        }

        // A thumb overlap grabs at once; the vortex countdown advances only on frames with no such
        // overlap.
        if (hasEvent("rthumb1")) {
            startGrab();
        } else {
            vortexTimer.tick(delta);
        }
    }

    private void startGrab() {
        // While the player is invulnerable nothing changes, so the demon stays in its current
        // state.
        if (player.isInvulnerable()) {
            return;
        }

        GameUtils.log("startGrab");
        state = State.ATTACK_1;
        // The rthumb1 bone is the anchor that GrinderAttack pins the grabbed player to each frame.
        GrinderAttack grinderAttack = new GrinderAttack(animator.findBone("rthumb1"), owner);
        entity.addBehavior(grinderAttack);
        shovelAttack = grinderAttack;
        animator.playAnimation("attack1", false);
        AudioManager.getInstance().playSound(AssetPaths.grabSound);
    }

    private void startJumpInVortex() {
        GameUtils.log("startJumpInVortex");
        state = State.WEAPON_JUMP_IN;
        animator.playAnimation("jump_in", false);
        // The vortex_in event and the dig timer read effectName, so they spawn drill effects from
        // here on.
        effectName = DRILL_EFFECT;
        // The loop keeps playing until startJumpOutVortex or notifyAttackListener stops it.
        AudioManager.getInstance().playSoundWithLoop(AssetPaths.drillSound, true);
    }

    private void startJumpOutVortex() {
        GameUtils.log("startJumpOutVortex");
        state = State.WEAPONE_JUMP_OUT;
        animator.playAnimation("jump_out", false);
        effectName = DRILL_EFFECT;
        spawnDrillEffect(effectName, owner.position.x - owner.size.x / 4, owner.position.y - owner.size.y / 2);
        AudioManager.getInstance().stopLooping(AssetPaths.drillSound);
    }

    private void startVortexAttack() {
        GameUtils.log("startVortexAttack");
        state = State.WEAPON_ATTACK_1;
        animator.playAnimation("attack2", true);
        // The run starts in the direction opposite to the sign of facingSign.
        facing = -Math.signum(facingSign);
        // While running underground, the dig timer spawns shovel effects.
        effectName = SHOVEL_EFFECT;
    }

    private void startWalk() {
        GameUtils.log("startWalk");
        state = State.IDLE;
        // Avoids restarting the walk cycle when it is already playing.
        if (!animator.isAnimationPlaying("walk")) {
            animator.playAnimation("walk", true);
        }
        walking = true;
    }

    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        // Hits land only in IDLE or ATTACK_1; during the jump and vortex states the demon ignores
        // them.
        if (isDrillIdle()) {
            super.takeHit(hit, part, knockBackForce, flags);
        }
    }

    // String animation names
    private static class Animations {
        private static final String ATTACK_1 = "attack1";
        private static final String JUMP_INTO_GROUND = "jump_in";
        private static final String JUMP_OUT_OF_THE_GROUND = "jump_out";
        private static final String DEATH = "death";
    }

    private static class State {
        private static final int IDLE = 20;
        private static final int WEAPONE_JUMP_OUT = 24;
        private static final int ATTACK_1 = 21;
        private static final int WEAPON_JUMP_IN = 23;
        private static final int WEAPON_ATTACK_1 = 22;
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
        String animName = entry.getAnimation().getName();
        if (animName.equals(Animations.JUMP_INTO_GROUND)) {
            // The end of the burrow animation starts the run; the ends of jump_out and attack1
            // both return to walking.
            startVortexAttack();
        } else if (animName.equals(Animations.JUMP_OUT_OF_THE_GROUND)) {
            startWalk();
        } else if (animName.equals(Animations.ATTACK_1)) {
            startWalk();
        } else if (animName.equals(Animations.DEATH)) {
            // The object is removed only after the death animation finishes.
            owner.markForRemoval();
        }
    }

    private String effectName = DRILL_EFFECT;

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        GameUtils.log("Demon onAnimationEvent: " + event.getData().getName());
        String eventName = event.getData().getName();
        // Names are matched with contains, in this order, so a name that holds both throw and move
        // takes the throw branch.
        if (eventName.contains("throw")) {
            throwProjectile();
        } else if (eventName.contains("move")) {
            walking = true;
        } else if (eventName.contains("stop")) {
            walking = false;
            AudioManager.getInstance().playSound(AssetPaths.footstepSound);
        } else if (eventName.contains("vortex_in")) {
            // Burrow dust as the demon enters the ground, placed a quarter of its width left of
            // centre at its feet.
            spawnDrillEffect(effectName, owner.position.x - owner.size.x / 4, owner.position.y - owner.size.y / 2);
        } else if (eventName.contains("grinder_start")) {
            if (shovelAttack != null) {
                // The drain lasts grinderDuration, taken from skeleton data in onStart. It takes
                // 0.2 of HP and MP spread over a total of 5.
                shovelAttack.startGrinder(0.2f, grinderDuration, 5);
            }
        } else if (eventName.contains("grinder_end")) {
            if (shovelAttack != null) {
                shovelAttack.stopGrinder();
            }
        }
    }

    @Override
    protected void notifyAttackListener(boolean headShot) {
        super.notifyAttackListener(headShot);
        // On death the grab is dropped and the drill loop stops.
        entity.removeBehavior(GrinderAttack.class);

        AudioManager.getInstance().stopLooping(AssetPaths.drillSound);
    }

    @Override
    protected void playWalk() {
        // do nothing
    }

    @Override
    protected void updateState(float delta) {
        switch (state) {
            case State.IDLE:
                updateIdle(delta);
                break;

            case State.WEAPON_ATTACK_1:
                updateVortexAttack(delta);
                break;
            case State.WEAPONE_JUMP_OUT:
                // During jump-out the demon can grab again when it overlaps the body region.
                checkGrabEvent(delta);
                break;
            case 3:
                updateTimers(delta);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        movement.setPushEnabled(false);
        startWalk();

        com.esotericsoftware.spine.SkeletonData skeletonData = animator.getView().skeleton.getData();
        // Event float values in the skeleton data are used as times, so their difference is how
        // long the grind lasts.
        grinderDuration = skeletonData.findEvent("grinder_end").getFloat() - skeletonData.findEvent("grinder_start").getFloat();

        facingTimer.setDuration(1);
    }

    @Override
    public void onUpdate(float delta) {
        // All state handling pauses until both canTurn and canJump return true.
        if (!canTurn() || !canJump()) return;
        updateState(delta);
    }

}
