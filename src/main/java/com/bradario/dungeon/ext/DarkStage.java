/*
 * Scene2d stage on an ExtendViewport that copies its world size, half size and screen-to-world
 * ratios into static fields, so other code can read them without a stage reference. The
 * constructor and resize refresh these fields, and because they are static, the instance most
 * recently constructed or resized sets them for all.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class DarkStage extends Stage {
    public static float w;
    public static float h;
    public static float halfW;
    public static float halfH;
    /**
     * Ratio of screen size to world size
     */
    public static float percentW, percentH;
    private static Vector2 tmp = new Vector2();

    public DarkStage(float minWorldWidth,
                     float minWorldHeight,
                     float maxWorldWidth,
                     float maxWorldHeight) {
        super(new ExtendViewport(minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight));
        calcVars();
    }

    private void calcVars() {
        w = getViewport().getWorldWidth();
        h = getViewport().getWorldHeight();
        percentW = Gdx.graphics.getWidth() / w;
        percentH = Gdx.graphics.getHeight() / h;
        halfW = w / 2;
        halfH = h / 2;
    }

    /**
     * Returns the one shared vector, which every call overwrites, so copy it before calling again.
     */
    public static Vector2 getCenter() {
        return tmp.set(halfW, halfH);
    }

    public void resize(int width, int height) {
        // The true argument recenters the camera; calcVars must follow so the static fields match
        // the new world size.
        getViewport().update(width, height, true);
        calcVars();
    }

    /**
     * The callback runs once after delay seconds of stage act time; with a null callback only the
     * delay passes.
     */
    public void startDelayRunnable(float delay, final Runnable callback) {
        SequenceAction sequenceAction = Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.run();
            }
        }));
        addAction(sequenceAction);
    }

}
