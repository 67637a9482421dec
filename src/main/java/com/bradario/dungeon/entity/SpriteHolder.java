/*
 * ActorHolder built around a TextureImage of the given name; getSprite casts the actor back.
 */
package com.bradario.dungeon.entity;

import com.bradario.dungeon.ui.TextureImage;

public class SpriteHolder extends ActorHolder {

    public SpriteHolder(String name) {
        super(new TextureImage(name));
    }

    public TextureImage getSprite() {
        return (TextureImage) super.getActor();
    }
}
