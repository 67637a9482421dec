/*
 * Plays one of four splash animations on a pooled Spine actor at a world point, then takes the
 * actor off the stage when the animation completes. obtain reuses a pooled instance or builds one,
 * init reloads the skeleton, centers it and attaches the completion listener, and the actor joins
 * the world stage. release detaches that listener before returning the instance to the pool, so
 * reuse does not pile up listeners.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;

/**
 * Class which represents a blood splash.
 */
public class BloodSplash extends SkeletonActor implements ObjectPools.Poolable {
    private Array<String> splashRegions;
    private String bloodRegion;

    /**
     * One listener per instance, added in init and removed in release; its complete callback is
     * what ends each splash.
     */
    private com.esotericsoftware.spine.AnimationState.AnimationStateListener removeListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            BloodSplash.this.remove();
        }
    };

    public BloodSplash() {
        splashRegions = new Array<>(new String[]{"splash1", "splash2", "splash3", "splash4"});
        bloodRegion = AssetPaths.fxDir + "blood";
    }

    public static BloodSplash obtain(float x, float y) {
        BloodSplash splash = (BloodSplash) ObjectPools.obtain(BloodSplash.class);
        if (splash == null) splash = new BloodSplash();
        splash.init(x, y);
        GameRenderer.instance.worldStage.addActor(splash);
        return splash;
    }

    private void init(float x, float y) {
        load(bloodRegion);
        setPosition(x, y, Align.center);
        // Each reuse draws a fresh random name from splashRegions, so consecutive splashes may
        // differ or repeat.
        setAnimation(splashRegions.random(), false);
        getAnimationState().addListener(removeListener);
    }

    @Override
    protected void release() {
        getAnimationState().removeListener(removeListener);
        ObjectPools.free(BloodSplash.class, this);
    }

    @Override
    public void reset() {
    }
}
