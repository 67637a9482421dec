/*
 * Draws a thin line by stretching a one-pixel texture from its left edge, so the image's width
 * serves as the trail's length. start places, rotates and fades in the line at zero length, and
 * setLength then sets how far it reaches. stop fades it out over 0.1 seconds, then notifies the
 * listener, collapses the length and hides the image. Each trail adds itself to the game stage
 * when it is built and leaves it only through dispose.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;

public class Trail extends DarkImage {
    private static String TRAIL_TEXTURE = "white_pixel";
    // ширина пикселя по умолчанию
    private static float DEFAULT_PIXEL_HEIGHT = 3;
    // длина пикселя при сбросе
    private static float RESET_LENGHT = 0;
    private TrailListener listener;

    public Trail(TrailListener listener) {
        super(TRAIL_TEXTURE);
        this.listener = listener;
        // A left origin makes rotation pivot around the trail's start point.
        setOrigin(Align.left);

        Engine.instance.gameStage.addActor(this);
    }

    private void addPixelFadeInAction(){
        addAction(Actions.fadeIn(0.25f));
    }

    private void addPixelFadeOutAction(){
        addAction(Actions.sequence(Actions.fadeOut(0.1f), new RunnableAction() {
            @Override
            public void run() {
                // The listener is optional. It is called before the length reset, so getLength
                // inside the callback still returns the final length.
                if (listener != null) {
                    listener.onFadeOutEnd();
                }

                resetLength();
                Trail.this.setVisible(false);
            }
        }));
    }

    private void resetLength() {
        setLength(RESET_LENGHT);
    }

    private void setPixelSize(float w, float h) {
        setSize(w, h);
    }

    public void dispose() {
        remove();
    }

    public float getLength() {
        return getWidth();
    }

    public void setLength(float len) {
        setPixelSize(len, getHeight());
    }

    public void start(Vector2 pos, float angle) {
        // Clearing actions cancels any fade-out still running, so its callback cannot hide or
        // shrink a newly started trail.
        clearActions();
        addPixelFadeInAction();
        setRotation(angle);
        setPosition(pos, Align.left);
        setPixelSize(RESET_LENGHT, DEFAULT_PIXEL_HEIGHT);
        setVisible(true);
    }
    
    public void stop() {
        clearActions();
        addPixelFadeOutAction();
    }
    
    /**
     * The default does nothing; subclasses override onFadeOutEnd to react when a trail finishes.
     */
    public static class TrailListener {
        public void onFadeOutEnd() {

        }
    }
}
