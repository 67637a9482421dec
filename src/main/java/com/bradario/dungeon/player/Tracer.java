/*
 * Draws a short-lived shot line on the world stage from a pooled image. spawn takes an instance
 * from the pool or builds one, places it and starts a fade; when the fade ends, the remove action
 * calls remove, which returns the instance to the pool.
 */
package com.bradario.dungeon.player;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Pooled line that fades out and removes itself.
 */
public class Tracer extends TextureImage implements ObjectPools.Poolable {

    public Tracer() {
        // A stretched one-pixel texture tinted black forms the line.
        setTextureRegion("white_pixel");
        // A left origin makes rotation pivot around the start point.
        setOrigin(Align.left);
        setColor(Color.BLACK);
    }

    public static Tracer spawn(float x, float y, float rotation, float length) {
        Tracer instance = ObjectPools.obtain(Tracer.class);
        // If the pool gives null, a fresh Tracer is built.
        if (instance == null) {
            instance = new Tracer();
        }

        instance.setup(x, y, rotation, length);

        GameRenderer.instance.worldStage.addActor(instance);
        return instance;
    }

    private void setup(float x, float y, float rotation, float length) {
        // Width is the length along the rotation; 5 is the line thickness.
        setSize(length, 5f);
        setPosition(x, y, Align.left);
        setRotation(rotation);
        // Pooled instances come back fully faded, so alpha is reset before the new fade.
        getColor().a = 1f;
        addAction(Actions.sequence(Actions.alpha(0f, PlayerActor.HIT_DURATION), Actions.removeActor()));
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean remove() {
        // Every removal, including the one at the end of the fade, hands the instance back to the
        // pool.
        ObjectPools.free(Tracer.class, this);
        return super.remove();
    }
}
