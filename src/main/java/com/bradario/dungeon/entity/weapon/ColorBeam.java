/*
 * ColorBeam is a TextureImage of the white_pixel texture tinted to the given colour. Its height is
 * the beam width, and its origin is the left edge, so rotation pivots at the start of the beam.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.TextureImage;

public class ColorBeam extends TextureImage {
    private static String TEXTURE_NAME = "white_pixel";

    public ColorBeam(Color color, float width) {
        super(TEXTURE_NAME);
        setColor(color);
        setHeight(width);
        setOrigin(Align.left);
    }
}
