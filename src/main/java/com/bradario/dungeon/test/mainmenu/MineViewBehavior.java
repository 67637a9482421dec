/*
 * Keeps the mine skeleton playing random animations back to back: on attach it takes the actor
 * from the object's SkeletonBehavior, registers a completion listener, and starts one random
 * non-looping animation, and every completion starts the next one.
 */
package com.bradario.dungeon.test.mainmenu;

import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.esotericsoftware.spine.AnimationState;

public class MineViewBehavior extends Behavior {
    private SpineSkeletonActor actor;

    @Override
    public void onAttach() {
        SkeletonBehavior bhv = go.getBehavior(SkeletonBehavior.class);
        actor = bhv.getActor();
        actor.getAnimationState().addListener(statelistener);
        playRandomAnimation();
    }

    /**
     * A field initializer, so the listener already exists when onAttach registers it.
     */
    AnimationState.AnimationStateAdapter statelistener = new AnimationState.AnimationStateAdapter() {

        @Override
        public void complete(AnimationState.TrackEntry entry) {
            playRandomAnimation();
        }
    };

    private void playRandomAnimation() {
        actor.playAnimationRandom(false);
    }
}
