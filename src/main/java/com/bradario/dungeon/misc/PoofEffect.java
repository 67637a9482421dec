/*
 * Plays a one-shot poof skeleton animation at a point on the world stage and recycles itself
 * through ObjectPools. spawn reuses or builds an instance, and start loads the skeleton, centres
 * it and plays the fx animation once. The completion listener removes the actor; release detaches
 * that listener and frees the instance back to the pool.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;

public class PoofEffect extends SkeletonActor implements ObjectPools.Poolable {
    private String effectName = "fx", poofName = AssetPaths.fxDir + "poof";
    private com.esotericsoftware.spine.AnimationState.AnimationStateListener animationListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            remove();
        }
    };

    public PoofEffect() {
        super();
    }

    public static PoofEffect spawn(float x, float y) {
        PoofEffect poof = ObjectPools.obtain(PoofEffect.class);
        if (poof == null) {
            poof = new PoofEffect();
        }
        poof.start(x, y);

        GameRenderer.instance.worldStage.addActor(poof);
        return poof;
    }

    private void start(float x, float y) {
        load(poofName);
        setPosition(x, y, Align.center);
        setAnimation(effectName, false);
        getAnimationState().addListener(animationListener);
    }


    @Override
    protected void release() {
        // The listener must be removed here because start adds it again on each reuse.
        getAnimationState().removeListener(animationListener);
        ObjectPools.free(PoofEffect.class, this);
    }


    @Override
    public void reset() {

    }
}
