package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkImage;

/**
 * Used for drawing lines, with just one pixel line texture and set left origin.
 */
public class PixelLine extends DarkImage {
    private static String name = "white_pixel";

    /**
     * @param color  of line
     * @param height of line.
     */
    public PixelLine(Color color, float height) {
        // The image is the one-pixel texture, so the width sets the line's length.
        super(name);
        this.setColor(color);
        this.setHeight(height);
        // Height is set first, so the left origin sits at half the thickness. Rotation then pivots
        // around the line's start.
        this.setOrigin(Align.left);
    }

}
