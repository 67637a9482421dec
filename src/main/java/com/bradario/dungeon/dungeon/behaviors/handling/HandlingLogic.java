/*
 * Base for touch control schemes: it holds the pressed and ready flags and a scene2d InputListener
 * that follows a single finger on the actor a subclass returns from getActorForListener. onStart
 * and onFinish attach and detach that listener. The listener forwards the tracked finger's down,
 * drag and up to startHandling, updateHandling and endHandling, which subclasses override, then
 * clears the flags and frees the finger on release.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bradario.dungeon.test.ui.GamepadView;

public class HandlingLogic {
    /**
     * Scratch vector shared by subclass calculations; its contents are overwritten on each use.
     */
    protected Vector2 tmp = new Vector2();

    //Текущий палец
    protected int currentPointer = -1;
    protected boolean leftPressed = false, rightPressed = false, jumpPressed = false;
    /**
     * Defaults to ready; subclasses may set it from the deflection or start it false.
     */
    protected boolean isReady = true;

    public Vector2 handPosition = new Vector2();
    protected GamepadView gamepadView;

    public HandlingLogic(GamepadView gamepadView) {
        this.gamepadView = gamepadView;
    }

    public void onStart() {
        getActorForListener().addListener(inputListener);
    }

    public void onFinish() {
        getActorForListener().removeListener(inputListener);
    }

    protected void startHandling(float x, float y) {

    }

    protected void updateHandling(float x, float y) {

    }

    protected void endHandling() {

    }

    protected void resetPressed() {
        rightPressed = leftPressed = jumpPressed = false;
    }

    protected Actor getActorForListener() {
        return null;
    }

    protected InputListener inputListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // пришёл первый пальчик его и запомним
            if (currentPointer == -1) {
                // Only the first finger is captured; later fingers are ignored until it lifts.
                currentPointer = pointer;
            }

            if (currentPointer == pointer) {
                startHandling(x, y);
                return true;
            } else {
                // Returning false means scene2d does not route that finger's drag and up events
                // here.
                return false;
            }
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if (currentPointer == pointer) {
                updateHandling(x, y);
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (currentPointer == pointer) {
                // Order matters: the subclass sees its release first, then the flags clear, then
                // another finger can be captured.
                endHandling();
                resetPressed();
                currentPointer = -1;
            }
        }
    };

    public boolean isLeftPressed() {
        return leftPressed;
    }

    public boolean isRightPressed() {
        return rightPressed;
    }

    public boolean isJumpPressed() {
        return jumpPressed;
    }

    public float getAngle() {
        // Schemes without a direction report 0.
        return 0;
    }

    public boolean isHandling() {
        return currentPointer != -1;
    }

    public boolean isReady() {
        return isReady;
    }
}
