/*
 * Base for a loading step driven by repeated update calls with a frame delta; subclasses set done
 * and progress and run onComplete when they finish.
 */
package com.bradario.dungeon.preload;

public class LoadingTask {

    protected Runnable onComplete;
    protected boolean done = false;
    protected float progress = 0;

    public LoadingTask(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    // Subclasses provide the actual update step.
    public void update(float deltaTime) {
        throw new NullPointerException();
    }

    public float getProgress() {
        return progress;
    }
}
