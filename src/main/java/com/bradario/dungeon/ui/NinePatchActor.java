/*
 * Actor that draws a nine-patch from an atlas region at a render size derived from setPatchScale.
 * The patch stays unstretched at its borders while showing a fraction of the actor's size. Until
 * setPatchScale is called the render size is 0 and nothing visible is drawn.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.bradario.dungeon.audio.Assets;

/**
 * Draws a nine-patch whose drawn size follows the patch scale factors.
 */
public class NinePatchActor extends Actor {
    NinePatchDrawable patchDrawable;
    private float scaleFactorX = 1.0f;
    private float scaleFactorY = 1.0f;
    private float renderWidth = 0.0f;
    private float renderHeight = 0.0f;

    public NinePatchActor(String regionName, int left, int right, int top, int bottom, float width, float height) {

        TextureRegion region = Assets.getTextureRegion(regionName);

        NinePatch patch = new NinePatch(region, left, right, top, bottom);
        patchDrawable = new NinePatchDrawable(patch);
        setSize(width, height);
    }

    /**
     * Example: width 300 with factor 0.5 renders 150 wide; factor 2 gives 600, clamped to 300;
     * factor 0 gives the floor of 1. Actor scale also enters, so the values must be reset after
     * the size or scale changes.
     */
    public void setPatchScale(float scaleX, float scaleY) {
        this.scaleFactorX = scaleX;
        this.scaleFactorY = scaleY;

        renderWidth = Math.max(1, getWidth() * getScaleX() * scaleFactorX);
        renderHeight = Math.max(1, getHeight() * getScaleY() * scaleFactorY);

        renderWidth = MathUtils.clamp(renderWidth, 0, getWidth());
        renderHeight = MathUtils.clamp(renderHeight, 0, getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch colour is copied and restored so this actor's tint does not carry over to
        // later draws.
        Color color = batch.getColor().cpy();

        Color tint = getColor();
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        // Drawn from the bottom-left corner; rotation and origin are not applied.
        patchDrawable.draw(batch, getX(), getY(), renderWidth, renderHeight);
        batch.setColor(color);

    }
}
