/*
 * Draws a nine-patch image at a fraction of the actor's size, so that it looks cut off. The
 * constructor fixes the full size. set(widthPercent, heightPercent) then computes the drawn size,
 * and draw uses only that computed size. Until set is called, the drawn size is 0 by 0.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.bradario.dungeon.engine.Assets;

public class DarkClipActor extends Actor {
    NinePatchDrawable drw;

    private float currentWidthPercent = 1;
    private float currentHeightPercent = 1;

    private float calcedW = 0;
    private float calcedH = 0;

    /**
     * @param image  Ninepatched image
     * @param left
     * @param right
     * @param top
     * @param bottom
     * @param width
     * @param height
     */
    public DarkClipActor(String image, int left, int right, int top, int bottom, float width, float height) {
        TextureRegion region = Assets.getImage(image);
        NinePatch newNPatch = new NinePatch(region, left, right, top, bottom);
        drw = new NinePatchDrawable(newNPatch);
        setSize(width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch color is copied and restored so that this actor's tint and alpha don't carry
        // over to later draws.
        Color oldColor = batch.getColor().cpy();
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        drw.draw(batch, getX(), getY(), calcedW, calcedH);
        batch.setColor(oldColor);
    }

    public void set(float widthPercent, float heightPercent) {
        currentWidthPercent = widthPercent;
        currentHeightPercent = heightPercent;

        // The fraction is multiplied by the actor's scale and held at least 1; e.g. width 200,
        // scale 1 and percent 0.25 give 50, while percent 0 gives 1.
        calcedW = Math.max(1, getWidth() * getScaleX() * currentWidthPercent);
        calcedH = Math.max(1, getHeight() * getScaleY() * currentHeightPercent);

        // Capped at the unscaled size, so percents or scales above 1 never draw past the full
        // width or height.
        calcedW = MathUtils.clamp(calcedW, 0, getWidth());
        calcedH = MathUtils.clamp(calcedH, 0, getHeight());
    }
}
