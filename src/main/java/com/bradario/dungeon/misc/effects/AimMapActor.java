/*
 * Aim sprite that pulses forever around its centre and ignores touches.
 */
package com.bradario.dungeon.misc.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Marker of the selected map point: a pulsing aim drawn centred on the point's button.
 */
public class AimMapActor extends TextureImage {

    public AimMapActor() {
        super("aim_map");
        setOrigin(Align.center);
        setTouchable(Touchable.disabled);
        // Each pulse cycle lasts 1s.
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
    }

    /**
     * Reads the target's centre in the target parent's coordinates, so the marker lands right only
     * when both actors share a coordinate space.
     */
    public void alignTo(Actor target) {
        setPosition(target.getX(Align.center), target.getY(Align.center), Align.center);
        setVisible(true);
    }
}
