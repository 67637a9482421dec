/*
 * Calls Assets.update each frame until it reports completion, then initialises the assets, runs
 * onComplete once and stops; progress mirrors Assets.getProgress.
 */
package com.bradario.dungeon.preload;

import com.bradario.dungeon.audio.Assets;

public class ReadyWaitTask extends LoadingTask {
    public ReadyWaitTask(Runnable onComplete) {
        super(onComplete);
    }

    @Override
    public void update(float deltaTime) {
        if ( done ) return;

        boolean finished = Assets.update();
        if ( finished ){
            Assets.initAssets();
            onComplete.run();
            done = true;
        }

        progress = Assets.getProgress();
    }
}
