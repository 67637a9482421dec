/*
 * Draws a DarkImage child through a scissor clip, so only a rectangle from the group's corner
 * shows. set(widthPercent, heightPercent) computes the clip size from the group size and scale,
 * and it hides the image when either percent is tiny. draw always goes through drawClip.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * +функция обрезки
 */
public class DarkClipImage extends Group {
    DarkImage image;
    /**
     * Below this percent the image is hidden rather than drawn as a 1-pixel sliver.
     */
    static final float minSizePercent = 0.00001f;

    float currentWidthPercent = 1;
    float currentHeightPercent = 1;
    float calcedW = 0;
    float calcedH = 0;

    public DarkClipImage(String imagePath, int ninePatch_left, int ninePatch_right, int ninePatch_top, int ninePatch_bottom, float w, float h) {
        image = new DarkImage(imagePath, ninePatch_left, ninePatch_right, ninePatch_top, ninePatch_bottom, w, h);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }

    public DarkClipImage(String imagePath) {
        image = new DarkImage(imagePath);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
    }

    private void drawClip(Batch batch, float parentAlpha) {
        try {
            // Flushes pending sprites so that the scissor does not cut what was batched before.
            batch.flush();
            if (clipBegin(getX(), getY(), calcedW, calcedH)) {
                try {
                    super.draw(batch, parentAlpha);
                } finally {
                    // Ends the clip even if a child's draw throws, so the scissor does not stay
                    // active for later actors.
                    clipEnd();
                }
            }
        } catch (Exception e) {
            // Any failure is logged instead of rethrown, so the rest of the frame still draws.
            Gdx.app.error("DarkClipImage", "Clipped draw failed", e);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawClip(batch, parentAlpha);
    }

    public void set(float widthPercent, float heightPercent) {
        currentWidthPercent = widthPercent;
        currentHeightPercent = heightPercent;

        // Held at least 1; e.g. width 100, scale 1 and percent 0 give 1, which is why tiny
        // percents also hide the image.
        calcedW = Math.max(1, getWidth() * getScaleX() * currentWidthPercent);
        calcedH = Math.max(1, getHeight() * getScaleY() * currentHeightPercent);

        image.setVisible(currentWidthPercent > minSizePercent && currentHeightPercent > minSizePercent);
    }

    @Override
    public void setColor(Color color) {
        // The tint goes to the child image only; the group's own color is left unchanged.
        image.setColor(color);
    }
}
