package com.bradario.dungeon.mine;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.ui.SkeletonActor;

import f.c.c.b;

public class StickmanController extends Effect {
    private SkeletonActor miner;

    public StickmanController() {
    }

    @Override
    public void onHide() {
        // The miner view is read on every onHide, so owner must carry an AnimatedView by then.
        miner = owner.getBehavior(AnimatedView.class).getView();
        miner.getAnimationState().a(listener);
        hideMiner();
    }

    b.c listener = new b.c() {
        @Override
        public void d(b.g_2 event) {
            hideMiner();
        }
    };

    /**
     * Runs once directly from onHide and again from each listener callback.
     */
    private void hideMiner() {
        miner.playRandomTime(false);
    }
}
