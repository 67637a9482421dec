/*
 * Runs a ground monster whose attack is a laughing animation with two head slots used as hitboxes.
 * A 5 second timer, which advances only while the monster chases and is not attacking, sets
 * attackState 10 and plays attackAnim. During that state, each armed hitbox that overlaps the
 * entity deals one hit at three times the base value, then disarms until its animation event arms
 * it again. Hits on those slots are ignored, and startAttack deals a plain hit directly.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.ui.CooldownTimer;

public class LolheadBehavior extends GroundMonsterBehavior {
    public static String BEHAVIOR_NAME = "LolheadBehavior";
    /**
     * Compared against slot names, not animation names; the match is exact.
     */
    private static Array<String> HA_ANIMATIONS = new Array<>(new String[]{"ha", "ha1"});
    /**
     * Each event's value is an index into targets. That order follows collectHaTargets' bone
     * order, so "haEvent" arms whichever matching part came first, not necessarily the slot named
     * "ha".
     */
    private static ObjectIntMap<String> EVENT_INDEXES = new ObjectIntMap<>();
    protected static float HIT_FORCE = 3f;
    private Array<Target> targets = new Array<>();
    private CooldownTimer triggerTimer = new CooldownTimer(5f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            triggerHa();
        }
    });

    static {
        EVENT_INDEXES.put("haEvent", 0);
        EVENT_INDEXES.put("ha1Event", 1);
    }

    public LolheadBehavior(MonsterModel model) {
        super(model);
    }

    /**
     * Several hitboxes can each deal one hit on the same frame if they all overlap the entity.
     */
    private void checkHitboxes() {
        for (int i = 0; i < targets.size; i++) {
            Target haTarget = targets.get(i);
            Rectangle hitbox = haTarget.getTarget().physicsShape.getBoundingRectangle();
            if (entity.overlaps(hitbox)) {
                if (!haTarget.isDone()) {
                    HitType hitType = stats.createHit();
                    hitType.multiply(HIT_FORCE);
                    player.takeDamage(hitType);
                    haTarget.setDone(true);
                }
            }
        }
    }

    /**
     * Appends to targets, so it must run only once; onStart is its only caller. Each new target
     * starts armed.
     */
    private void collectHaTargets() {
        Array<BodyPart> parts = animator.getBones();
        for (BodyPart part : parts) {
            if (HA_ANIMATIONS.contains(part.slotName, false)) {
                targets.add(new Target(part, false));
            }
        }
    }

    private void triggerHa() {
        attackState = 10;
        animator.playAnimation(attackAnim, false);
        AudioManager.getInstance().playSound(AssetPaths.lolHeadSound);
    }

    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        if (part == null) {
            super.takeHit(hit, part, knockBackForce, flags);
        } else if (!HA_ANIMATIONS.contains(part.slotName, false)) {
            super.takeHit(hit, part, knockBackForce, flags);
        }
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
        String anim = event.getAnimation().getName();
        if (anim.equals(attackAnim)) {
            playWalk();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String eventName = event.getData().getName();
        // Unknown event names map to -1 and are ignored; known indexes must stay below
        // targets.size.
        int part = EVENT_INDEXES.get(eventName, -1);
        if (part != -1) {
            Target haTarget = targets.get(part);
            haTarget.setDone(false);
        }
    }

    private void updateTargetVisuals() {
        boolean isFlip = animator.isFlipped();
        for (Target target : targets) {
            SkeletonBodies.updateTransform(target.getTarget(), false, isFlip);
        }
    }

    @Override
    protected void startAttack() {
        attackState = 0;
        HitType hitType = stats.createHit();
        player.takeDamage(hitType);
    }

    @Override
    public void onStart() {
        super.onStart();
        collectHaTargets();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        if (!player.isDead() && !isDead() && attackState != 10) {
            updateChase(delta);
            triggerTimer.tick(delta);
        }
        // Hitbox transforms are refreshed before the overlap test so the boxes follow the current
        // animation pose.
        if (attackState == 10) {
            updateTargetVisuals();
            checkHitboxes();
            facingTimer.restart();
        }
        updateState(delta);
    }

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
