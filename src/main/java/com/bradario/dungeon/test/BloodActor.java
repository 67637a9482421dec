/*
 * Short-lived blood-splash Spine effect. create reuses a pooled instance when HashPools has one,
 * otherwise it builds a new one. It then loads the blood skeleton, centres it on the given world
 * point, plays one of four splash animations once and adds the actor to the game stage. When the
 * animation completes, the listener removes the actor. free detaches that listener and hands the
 * actor back to the pool.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.esotericsoftware.spine.AnimationState;

public class BloodActor extends SpineSkeletonActor {
    private Array<String> animationNames = new Array<String>(new String[]{
            "splash1",
            "splash2",
            "splash3",
            "splash4",
    });

    private String path = AssetPath.FX + "blood";

    public static BloodActor create(float worldX, float worldY) {
        BloodActor actor = (BloodActor) HashPools.obtain(BloodActor.class);
        // The pool can hand back null, so a fresh actor is built in that case.
        if (actor == null) {
            actor = new BloodActor();
        }
        actor.init(worldX, worldY);
        Engine.instance.gameStage.addActor(actor);

        return actor;
    }

    private void init(float x, float y) {
        init(path);
        setPosition(x, y, Align.center);
        // Picks a random splash each time, with looping off so the complete event fires once.
        playAnimation(animationNames.random(), false);
        getAnimationState().addListener(animationStateListener);
    }

    private AnimationState.AnimationStateListener animationStateListener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            remove();
        }
    };

    @Override
    protected void free() {
        // Detaching here pairs with the addListener in init, so a pooled actor reused later
        // registers the listener only once.
        getAnimationState().removeListener(animationStateListener);
        HashPools.free(BloodActor.class, this);
    }

    @Override
    public void onPoolDispose() {
    }
}
