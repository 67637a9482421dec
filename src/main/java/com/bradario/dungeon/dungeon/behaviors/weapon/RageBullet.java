/*
 * Bullet behavior that plays a one-shot "shoot" animation, turns the skeleton along its flight
 * direction, and on stop plays "blow", then removes its game object when that animation completes.
 * onAttach caches the SkeletonBehavior that init, set, onUpdate and stopBullet all use, so it has
 * to run first. init adds the listener on start and on pool reset, and onFinish clears it again.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.esotericsoftware.spine.AnimationState;

public class RageBullet extends BulletBehaviour {
    private SkeletonBehavior skeletonBehavior;
    protected AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            // Only a completed "blow" removes the object; the "shoot" animation completing does
            // nothing.
            if (entry.getAnimation().getName().equals("blow")) {
                go.remove();
            }
        }
    };

    private void init() {
        skeletonBehavior.getActor().getAnimationState().addListener(animationStatelistener);
        skeletonBehavior.playAnimation("shoot", false);

    }


    @Override
    public void onAttach() {
        super.onAttach();
        this.skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Clears every listener on the skeleton's animation state, so the next init attaches
        // animationStatelistener afresh.
        skeletonBehavior.getActor().getAnimationState().clearListeners();
    }

    @Override
    public void onResetAfterPool() {
        super.onResetAfterPool();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        init();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        skeletonBehavior.getActor().toFront();

    }

    @Override
    public void set(float settingRange, Vector2 normalAngleDirection, Vector2 weaponFirePoint, float pushForce, boolean isStrongProjectile) {
        super.set(settingRange, normalAngleDirection, weaponFirePoint, pushForce, isStrongProjectile);
        // Leftward shots flip the skeleton vertically and negate the angle: a direction of (-1, 1)
        // has an angle of 135, so the rotation becomes -135 with flipY on.
        boolean direction = false;
        if (normalAngleDirection.x < 0) {
            direction = true;
        }
        skeletonBehavior.setFlipY(direction);
        float angle = normalAngleDirection.angle();
        if (direction) {
            angle = -angle;
        }
        go.rotation = angle;
    }

    @Override
    protected void stopBullet() {
        // Instead of removing the bullet here, plays "blow"; the listener removes the object once
        // that animation completes.
        isReady = false;
        skeletonBehavior.playAnimation("blow", false);
    }
}
