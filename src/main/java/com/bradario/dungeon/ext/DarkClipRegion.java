/*
 * Draws a texture region cropped from its top-left corner, shrinking the region's width and height
 * through set.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Assets;

public class DarkClipRegion extends Actor {
    TextureRegion region;

    public DarkClipRegion(String image) {
        region = new TextureRegion(Assets.getImage(image));
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color oldColor = batch.getColor().cpy();
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The bottom is placed at the top minus the current region height, so a cropped region
        // stays pinned to the actor's top edge.
        batch.draw(region, getX(), getY(Align.top) - region.getRegionHeight());
        batch.setColor(oldColor);
    }

    public void set(float widthPercent, float heightPercent) {
        // The percents scale the actor's size and are truncated to ints; e.g. width 120 at 0.5
        // gives 60 pixels. The actor size is unchanged, so each call crops from the full size.
        region.setRegionWidth((int) (widthPercent * getWidth()));
        region.setRegionHeight((int) (heightPercent * getHeight()));
    }
}
