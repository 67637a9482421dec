/*
 * Draws a thin line from a one-pixel texture on the world stage, anchored at its left edge. showAt
 * clears running actions, fades the line in, and places it at a position and angle with width
 * WIDTH and height HEIGHT. fadeOut clears actions and fades the line over 0.1 seconds. It then
 * notifies the listener, restores the width and hides the line.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.TextureImage;

public class FlashEffect extends TextureImage {
    private static String TEXTURE_NAME = "white_pixel";
    private static float HEIGHT = 3;
    private static float WIDTH;
    private FadeListener callback;

    public FlashEffect(FadeListener callback) {
        super(TEXTURE_NAME);
        this.callback = callback;
        // A left origin makes rotation pivot around the line's start point.
        setOrigin(Align.left);
        GameRenderer.instance.worldStage.addActor(this);
    }

    private void restoreWidth() {
        setLineWidth(WIDTH);
    }

    private void applySize(float width, float height) {
        setSize(width, height);
    }

    private void fadeIn() {
        addAction(Actions.fadeIn(0.25f));
    }

    private void fadeOutAndHide() {
        // The listener is called before the width is restored and the line is hidden.
        addAction(Actions.sequence(Actions.fadeOut(0.1f), new RunnableAction() {
            @Override
            public void run() {
                if (callback != null) callback.onFinished();
                restoreWidth();
                setVisible(false);
            }
        }));
    }

    /**
     * Changes only the width and keeps the current height.
     */
    public void setLineWidth(float w) {
        applySize(w, getHeight());
    }

    public void showAt(Vector2 position, float rotation) {
        // Clearing first stops a pending fade-out from hiding the line after it is shown.
        clearActions();
        fadeIn();
        setRotation(rotation);
        setPositionAligned(position, Align.left);
        applySize(WIDTH, HEIGHT);
        setVisible(true);
    }

    public void fadeOut() {
        clearActions();
        fadeOutAndHide();
    }

    public static class FadeListener {
        public void onFinished() {
            throw null;
        }
    }
}
