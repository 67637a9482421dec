/*
 * Runs a flying ground monster with two attacks, chosen each time decisionTimer finishes. When the
 * entity is close horizontally, it swings a hammer: attackState 10, animation attack2, with the
 * hammer slot's bounding box tested against the entity each frame until one hit lands. Otherwise
 * it fires its bow: attackState 11, animation attack1, whose bow event spawns a KupidonArrow from
 * the "arrow" bone aimed at the entity. Both animations return to walking when they end. A looping
 * wings sound starts in onStart and stops in notifyAttackListener.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.ui.CooldownTimer;

public class KupidonBehavior extends GroundMonsterBehavior {
    public static String BEHAVIOR_NAME = "KupidonBehavior";
    private static String HAMMER_NAME = "hammer";
    private static String ARROW_NAME = "arrow";
    private static String ATTACK1_ANIM = "attack1";
    private static String ATTACK2_ANIM = "attack2";
    private static float HAMMER_FORCE = 3f;
    /**
     * Used as the arrow damage multiplier in spawnArrow; 1 leaves the hit value unchanged.
     */
    private static float ARROW_DELAY = 1f;
    private static String BOW_EVENT = "bow_event";
    private static float ARROW_SPEED = 7 * 10f;
    private static String ARROW_ANIM = "kupidon_arrow";
    /**
     * Horizontal distance threshold of 200; vertical distance is ignored.
     */
    private static float PLAYER_NEAR_RANGE = 20f * 10;

    private com.esotericsoftware.spine.Bone anchor;
    /**
     * refreshHammer replaces this with a new Target whose done flag is false. Once a swing lands,
     * done stays true, so onUpdate stops updating the hammer for the rest of that swing.
     */
    private Target hitTarget;
    private Vector2 tmpVector = new Vector2();

    private CooldownTimer decisionTimer = new CooldownTimer(5f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            if (isPlayerNear()) {
                startMainAttack();
            } else {
                startSecondaryAttack();
            }
        }
    });

    public KupidonBehavior(MonsterModel model) {
        super(model);
    }

    /**
     * Deals at most one hit per swing, at three times the base hit, when the hammer part's
     * bounding rectangle overlaps the entity.
     */
    private void applyHammerHit() {
        Rectangle hammerRect = hitTarget.getTarget().physicsShape.getBoundingRectangle();
        if (entity.overlaps(hammerRect)) {
            if (!hitTarget.isDone()) {
                HitType hitType = stats.createHit();
                hitType.multiply(HAMMER_FORCE);
                player.takeDamage(hitType);
                hitTarget.setDone(true);
            }
        }
    }

    /**
     * Matches by substring, so any slot whose name contains partName qualifies, and the first one
     * in bone order wins; returns null when none match.
     */
    private Target findTarget(String partName) {
        Array<BodyPart> parts = animator.getBones();
        for (BodyPart part : parts) {
            if (part.slotName.contains(partName)) {
                return new Target(part, false);
            }
        }
        return null;
    }

    private boolean isInAttackState() {
        // 10 marks the hammer swing. The bow uses 11, so chasing and decision timing carry on
        // while the bow animation plays.
        return attackState == 10;
    }

    private void refreshHammer() {
        hitTarget = findTarget(HAMMER_NAME);
    }

    private boolean isPlayerNear() {
        return Math.abs(entity.position.x - owner.position.x) < PLAYER_NEAR_RANGE;
    }

    private void startSecondaryAttack() {
        attackState = 11;
        animator.playAnimation(ATTACK1_ANIM, false);
    }

    private void startMainAttack() {
        attackState = 10;
        animator.playAnimation(ATTACK2_ANIM, false);
        hitTarget.setDone(false);
        AudioManager.getInstance().playSound(AssetPaths.hummerAttackSound);
    }

    private void updateHammer() {
        refreshHammer();
        boolean isFlip = animator.isFlipped();
        SkeletonBodies.updateTransform(hitTarget.getTarget(), false, isFlip);
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry e) {
        String anim = e.getAnimation().getName();
        if (anim.equals(ATTACK2_ANIM)) {
            playWalk();
        } else if (anim.equals(ATTACK1_ANIM)) {
            playWalk();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String eventName = event.getData().getName();
        if (eventName.contains(BOW_EVENT)) {
            spawnArrow();
        }
    }

    /**
     * Aims from the arrow bone toward the entity at speed 70. For example, a bone at (0,0) and an
     * entity at (30,40) give a direction of (0.6,0.8) and a velocity of (42,56). The same vector
     * becomes the arrow's aim, through spawn, and its flight velocity, through setVelocity.
     */
    public void spawnArrow() {
        HitType hitType = stats.createHit();
        hitType.multiply(ARROW_DELAY);
        float damage = hitType.getValue();
        Vector2 pos = scratch.set(anchor.getWorldX(), anchor.getWorldY());
        Vector2 vel = this.tmpVector.set(entity.position)
                .sub(pos).nor().scl(ARROW_SPEED);
        GameObject arrow = KupidonArrow.spawn(ARROW_ANIM, vel, damage);
        KupidonArrow arrowPhysics = arrow.getBehavior(KupidonArrow.class);
        PhysicsBodyActor bodyActor = arrow.getBehavior(PhysicsBodyActor.class);
        // Position and angle come from the "arrow" bone found in onStart.
        bodyActor.setPositionAndAngle(pos.x, pos.y, anchor.getWorldRotationX());
        arrowPhysics.setVelocity(vel);
        AudioManager.getInstance().playSound(AssetPaths.bowShotSound);
    }

    @Override
    protected void notifyAttackListener(boolean headShot) {
        super.notifyAttackListener(headShot);
        // The wings loop stops on death.
        AudioManager.getInstance().stopLooping(AssetPaths.wingsSound);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshHammer();
        anchor = animator.getSkeleton().findBone(ARROW_NAME);
        AudioManager.getInstance().playSoundWithLoop(AssetPaths.wingsSound, true);
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        // The chase runs, and decisionTimer advances, only while both sides live and no hammer
        // swing is in progress.
        if (!player.isDead() && !isDead() && !isInAttackState()) {
            updateChase(delta);
            decisionTimer.tick(delta);
        }
        // Until the hammer lands, the bone transform and the overlap are refreshed every frame,
        // and facingTimer is restarted so it cannot finish during the swing.
        if (attackState == 10 && !hitTarget.isDone()) {
            updateHammer();
            applyHammerHit();
            facingTimer.restart();
        }
        updateState(delta);
    }

    /**
     * Pairs a hitbox body part with a flag that is true once it has dealt its hit for the current
     * swing.
     */
    private class Target {
        private BodyPart target;
        private boolean done;

        public Target(BodyPart target, boolean done) {
            this.target = target;
            this.done = done;
        }

        private boolean isDone() {
            return done;
        }

        private void setDone(boolean done) {
            this.done = done;
        }

        public BodyPart getTarget() {
            return target;
        }
    }
}
