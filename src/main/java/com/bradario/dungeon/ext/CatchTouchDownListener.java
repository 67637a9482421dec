package com.bradario.dungeon.ext;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Accepts every touchDown, so the touch is handled by this listener
 */
public class CatchTouchDownListener extends InputListener {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so the later touchDragged and touchUp events for that
        // pointer come to this listener.
        return true;

    }
}
