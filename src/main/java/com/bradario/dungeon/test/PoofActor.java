/*
 * Plays a one-shot Spine "fx" animation at a point and removes itself when the animation
 * completes. create takes an actor from HashPools or builds one, loads the skeleton from the poof
 * path, centres it on the point and adds it to the game stage.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.esotericsoftware.spine.AnimationState;

public class PoofActor extends SpineSkeletonActor {
    private String animationName = "fx";
    private String path = AssetPath.FX + "poof";


    public PoofActor() {

    }

    private AnimationState.AnimationStateListener animationStateListener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            remove();
        }
    };

    public static PoofActor create(float px, float py) {
        PoofActor actor = (PoofActor) HashPools.obtain(PoofActor.class);
        if (actor == null) {
            actor = new PoofActor();
        }
        actor.init(px, py);
        Engine.instance.gameStage.addActor(actor);
        return actor;
    }

    private void init(float px, float py) {
        init(path);
        setPosition(px, py, Align.center);
        playAnimation(animationName, false);
        getAnimationState().addListener(animationStateListener);
    }

    @Override
    protected void free() {
        // The listener is detached before pooling because init adds it again, and a duplicate
        // would fire complete twice.
        getAnimationState().removeListener(animationStateListener);
        HashPools.free(PoofActor.class, this);
    }

    @Override
    public void onPoolDispose() {

    }
}
