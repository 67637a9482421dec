/*
 * Enlarges the touched actor to 110% around its center while it is pressed, restores normal scale
 * on release, and passes both events on to the standard click handling.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class ScaleTargetClickListener extends ClickListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Centering the origin makes the scale grow evenly on every side rather than from the
        // actor's lower-left corner.
        event.getTarget().setOrigin(Align.center);
        event.getTarget().setScale(1.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        event.getTarget().setScale(1f);
        super.touchUp(event, x, y, pointer, button);
    }
}
