package com.bradario.dungeon.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

// Accepts every touch-down so the event is handled here.
public class ConsumeTouchListener extends InputListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true makes scene2d send the matching drag and touchUp events to this listener.
        return true;
    }
}
