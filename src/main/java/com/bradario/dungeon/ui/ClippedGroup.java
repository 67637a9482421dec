/*
 * Wraps one nine-patch TextureImage and draws it through a scissor clip whose size is set by
 * setScaleFactors. This reveals a fraction of the image from its bottom-left corner, for example
 * as a progress fill. Until setScaleFactors is called the clip is empty and nothing is drawn.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The simplest clipped group. It uses clipBegin() clipEnd() method to cut image.
 */
public class ClippedGroup extends Group {
    float scaleFactorX = 1.0f;
    float scaleFactorY = 1.0f;

    /**
     * Zero until setScaleFactors runs; clipBegin refuses an empty area, so the group draws
     * nothing.
     */
    float clipWidth = 0.0f;
    float clipHeight = 0.0f;
    TextureImage content;

    public ClippedGroup(String regionName, int left, int right, int top, int bottom, float width, float height) {

        content = new TextureImage(regionName, left, right, top, bottom, width, height);
        addActor(content);
        setSize(content.getWidth(), content.getHeight());
    }

    private void drawClipped(Batch batch, float parentAlpha) {
        try {
            // Flushes sprites already queued so they are drawn before the scissor is applied and
            // are not cut by it.
            batch.flush();
            if (clipBegin(getX(), getY(), clipWidth, clipHeight)) {
                try {
                    super.draw(batch, parentAlpha);
                } finally {
                    clipEnd();
                }
            }
        } catch (Exception ex) {
            // A failed draw is logged and skipped for this frame instead of propagating.
            Gdx.app.error("ClippedGroup", "Clipped draw failed", ex);
        }

    }

    public void setScaleFactors(float scaleX, float scaleY) {
        this.scaleFactorX = scaleX;
        this.scaleFactorY = scaleY;

        // Example: width 200, scale 1, factor 0.5 gives a clip 100 wide. The floor of 1 keeps the
        // clip non-empty, so near-zero factors hide the content instead.
        clipWidth = Math.max(1, getWidth() * getScaleX() * scaleFactorX);
        clipHeight = Math.max(1, getHeight() * getScaleY() * scaleFactorY);
        content.setVisible(scaleX > 0.00001f && scaleY > 0.00001f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawClipped(batch, parentAlpha);
    }

    @Override
    public void setColor(Color color) {
        // The tint goes to the content image, not to the group's own color.
        content.setColor(color);
    }
}
