/*
 * Tracks one active touch pointer on a scene2d actor and turns its down, drag and up events into
 * the startHandling, updateHandling, endHandling and resetPressed hooks. These hooks are empty
 * here, and subclasses such as the listener in MovingControl override them.
 */
package com.bradario.dungeon.multiplayer.shooter.input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class HandlingInputListener extends InputListener {
    public int currentPointer;

    public HandlingInputListener() {
        currentPointer = -1;
    }

    public void endHandling() {

    }

    public boolean isTouched() {
        return currentPointer != -1;
    }

    public void resetPressed() {

    }

    public void startHandling(float x, float y) {

    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (currentPointer == -1) {
            currentPointer = pointer;
        }

        // The first pointer to touch down claims currentPointer. Any other finger gets false while
        // it is held, so the actor does not track it.
        if (currentPointer != pointer) return false;

        startHandling(x, y);
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (currentPointer == pointer) updateHandling(x, y);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (currentPointer == pointer) {
            endHandling();
            resetPressed();
            // currentPointer goes back to -1 only after the hooks run, which makes isTouched false
            // and lets the next touch claim the listener.
            currentPointer = -1;
        }
    }

    public void updateHandling(float x, float y) {

    }
}
