/*
 * Wraps a SkeletonActor built from an asset name in an ActorHolder and exposes animation playback
 * and flipping on its skeleton. The asset name is kept so that onReset can build a fresh actor.
 * getView casts the held actor back to SkeletonActor for every other method.
 */
package com.bradario.dungeon.entity;

import com.bradario.dungeon.ui.SkeletonActor;

public class AnimatedView extends ActorHolder {
    private String assetName;

    public AnimatedView(String assetName) {
        super(SkeletonActor.create(assetName));
        this.assetName = assetName;
    }

    public void playAnimation(String animation, boolean looping) {
        this.getView().setAnimation(animation, looping);
    }

    public void setFlipX(boolean flipX) {
        // Bone world positions are recomputed only when the flip value actually changes.
        if (flipX != this.getView().skeleton.getFlipX()) {
            this.getView().skeleton.setFlipX(flipX);
            this.getView().skeleton.updateWorldTransform();
        }

    }

    public void setFlipY(boolean flipY) {
        if (flipY != this.getView().skeleton.getFlipY()) {
            this.getView().skeleton.setFlipY(flipY);
            this.getView().skeleton.updateWorldTransform();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getView().getAnimationState().clearListeners();
    }

    @Override
    public void onReset() {
        // The new actor is built first, so super.onReset runs with it and not with the old one.
        this.actor = SkeletonActor.create(this.assetName);
        super.onReset();
    }

    public void resetAnimation() {
        this.getView().applyState();
    }

    public SkeletonActor getView() {
        return (SkeletonActor) this.actor;
    }
}
