/*
 * Actor that draws a private copy of an atlas region, cropped by setRegionScale instead of
 * stretched, with its top edge kept at the actor's top.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;

/**
 * The class allows to scale image by setRegionWidth and setRegionHeight
 */
public class RegionActor extends Actor {
    TextureRegion region;

    public RegionActor(String regionName) {
        super();
        // Works on a copy so cropping does not change the shared atlas region.
        region = new TextureRegion(Assets.getTextureRegion(regionName));
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    /**
     * Example: a 64x64 actor with scaleX 0.5 shows a 32-pixel-wide crop of the source, not a
     * squeezed image. Values are truncated to whole pixels.
     */
    public void setRegionScale(float scaleX, float scaleY) {
        region.setRegionWidth((int) (scaleX * getWidth()));
        region.setRegionHeight((int) (scaleY * getHeight()));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = batch.getColor().cpy();


        Color tint = getColor();
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        // The bottom is placed at the top minus the region height, so shrinking the height keeps
        // the top edge fixed.
        batch.draw(region, getX(), getY(Align.top) - region.getRegionHeight());
        batch.setColor(color);

    }
}
