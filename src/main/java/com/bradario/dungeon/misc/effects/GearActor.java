package com.bradario.dungeon.misc.effects;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Spinning wait sign shown over a window while its data is loading.
 */
public class GearActor extends TextureImage {

    public GearActor() {
        super("reload");
        setOrigin(Align.center);
        setTouchable(Touchable.disabled);
        addAction(Actions.forever(Actions.rotateBy(-360f, 1f)));
    }
}
