package com.bradario.dungeon.mine;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.ui.SkeletonActor;

import com.esotericsoftware.spine.AnimationState;

public class StickmanController extends Effect {
    private SkeletonActor miner;

    public StickmanController() {
    }

    @Override
    public void onAttach() {
        // The miner view is read on every onAttach, so owner must carry an AnimatedView by then.
        miner = owner.getBehavior(AnimatedView.class).getView();
        miner.getAnimationState().addListener(listener);
        hideMiner();
    }

    AnimationState.AnimationStateAdapter listener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry event) {
            hideMiner();
        }
    };

    /**
     * Runs once directly from onAttach and again from each listener callback.
     */
    private void hideMiner() {
        miner.playRandomAnimation(false);
    }
}
