/*
 * Base for staged loaders. Subclasses override update to advance progress and set finished, and
 * they run the callback when done. The base update does nothing.
 */
package com.bradario.dungeon.test.loading;

public class IntroLoader {
    protected boolean finished = false;
    protected float progress = 0;

    protected Runnable callback;

    public IntroLoader(Runnable callback) {
        this.callback = callback;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isFinished() {
        return finished;
    }

    public void update(float dt) {

    }

}
