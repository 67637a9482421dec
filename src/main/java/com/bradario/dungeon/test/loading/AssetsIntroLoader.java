/*
 * Advances asset loading one step per update call, copies the loading progress from Assets, and
 * runs the callback once loading completes.
 */
package com.bradario.dungeon.test.loading;

import com.bradario.dungeon.engine.Assets;

public class AssetsIntroLoader extends IntroLoader{
    public AssetsIntroLoader(Runnable callback) {
        super(callback);
    }

    @Override
    public void update(float delta) {
        // Once finished, further calls do nothing, so the callback runs only once.
        if(finished){
            return;
        }

        if (Assets.update()) {
            Assets.finish();
            callback.run();
            finished = true;
        }

        progress = Assets.getProgress();
    }
}
