/*
 * Enlarges a pressed actor to 110% and restores its normal scale on release, while the inherited
 * click handling still runs.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class ScaleClickListener extends ClickListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Centering the origin makes the enlargement grow evenly around the middle instead of from
        // the actor's corner.
        event.getTarget().setOrigin(Align.center);
        event.getTarget().setScale(1.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        event.getTarget().setScale(1);
        super.touchUp(event, x, y, pointer, button);
    }
}
