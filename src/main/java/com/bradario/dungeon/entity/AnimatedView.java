package com.bradario.dungeon.entity;

import com.bradario.dungeon.ui.SkeletonActor;

/**
 * ActorHolder whose actor is a SkeletonActor, rebuilt from assetName on reset.
 */
public class AnimatedView extends ActorHolder {
    private String assetName;

    public AnimatedView(String assetName) {
        super(SkeletonActor.create(assetName));
        this.assetName = assetName;
    }

    public void playAnimation(String animation, boolean looping) {
        this.getView().setAnimation(animation, looping);
    }

    /**
     * Acts only on a real change, so skeleton.z() runs once per flip.
     */
    public void setFlipX(boolean flipX) {
        if (flipX != this.getView().skeleton.h()) {
            this.getView().skeleton.m(flipX);
            this.getView().skeleton.z();
        }

    }

    public void setFlipY(boolean flipY) {
        if (flipY != this.getView().skeleton.i()) {
            this.getView().skeleton.n(flipY);
            this.getView().skeleton.z();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.getView().getAnimationState().h();
    }

    @Override
    public void onReset() {
        // The new actor is made before super.onReset, so the base reset works on the fresh one.
        this.actor = SkeletonActor.create(this.assetName);
        super.onReset();
    }

    public void resetAnimation() {
        this.getView().applyState();
    }

    /**
     * The cast holds because the constructor and onReset both store a SkeletonActor.
     */
    public SkeletonActor getView() {
        return (SkeletonActor) this.actor;
    }
}
