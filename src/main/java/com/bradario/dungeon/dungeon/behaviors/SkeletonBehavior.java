/*
 * Wraps a Spine skeleton actor built from an asset path, forwards animation and flip calls to it,
 * and rebuilds it from the stored path when the object is reused from a pool.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.ext.SpineSkeletonActor;

public class SkeletonBehavior extends ActorBehavior {
    private String path;

    public SkeletonBehavior(String path) {
        super(SpineSkeletonActor.create(path));
        this.path = path;
    }

    public void applyState() {
        getActor().applyState();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        getActor().getAnimationState().clearListeners();
    }

    @Override
    public void onResetAfterPool() {
        // Creates the new actor before super.onResetAfterPool, so that call sees the new actor.
        actor = SpineSkeletonActor.create(path);
        super.onResetAfterPool();
    }

    public void playAnimation(String anims, boolean loop) {
        getActor().playAnimation(anims, loop);
    }

    /**
     * Recomputes the world transform only when the flip value changes, so calling this each time
     * the facing is sampled stays cheap.
     */
    public void setFlipX(boolean flip) {
        if (flip != getActor().skeleton.getFlipX()) {
            getActor().skeleton.setFlipX(flip);
            getActor().skeleton.updateWorldTransform();
        }
    }

    public void setFlipY(boolean flip) {
        if (flip != getActor().skeleton.getFlipY()) {
            getActor().skeleton.setFlipY(flip);
            getActor().skeleton.updateWorldTransform();
        }
    }

    @Override
    public SpineSkeletonActor getActor() {
        return (SpineSkeletonActor) actor;
    }
}
