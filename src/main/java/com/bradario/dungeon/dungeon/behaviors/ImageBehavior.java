/*
 * An ActorBehavior whose actor is a DarkImage built from a texture region or a texture name;
 * getActor narrows the type so callers can use image methods such as set.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bradario.dungeon.ext.DarkImage;

public class ImageBehavior extends ActorBehavior {

    public ImageBehavior(TextureRegion texture) {
        super(new DarkImage(texture));
    }

    public ImageBehavior(String textureName) {
        super(new DarkImage(textureName));
    }

    @Override
    public DarkImage getActor() {
        return (DarkImage) super.getActor();
    }
}
