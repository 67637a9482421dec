/*
 * Draws one inventory cell 2 px larger than its cell size so neighbours overlap slightly;
 * setCornerStyle swaps the texture and rotates it about its centre.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Image of a single inventory cell.
 */
public class CellImage extends TextureImage {
    private float size;

    public CellImage(float size) {
        this.size = size;
        setOrigin(Align.center);
        setSize(this.size + 2, this.size + 2);
    }

    public void setCornerStyle(String textureRegion, float rotation) {
        setTextureRegion(textureRegion);
        setOrigin(Align.center);
        setRotation(rotation);
    }
}
