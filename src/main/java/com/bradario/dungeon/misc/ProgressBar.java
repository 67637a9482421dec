/*
 * Draws a fixed 100 by 20 bar: a black nine-patch background, a colored fill whose horizontal
 * patch scale is the progress ratio, and a value/max label when GameRenderer.showStats is on.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AssetType;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.NinePatchActor;

public class ProgressBar extends Actor {
    private static String barTexture = "white_pixel";
    BitmapFont font;
    private NinePatchActor fill;
    private NinePatchDrawable background;
    private String text;
    private Color fillColor;

    public ProgressBar(Color color) {
        font = Assets.getFont(AssetType.SHOWCARD_GOTHIC25.toString());
        text = "";
        fillColor = color;
        NinePatch patch = new NinePatch(Assets.findRegion(barTexture), 1, 1, 1, 1);
        background = new NinePatchDrawable(patch);
        // A 93 by 13 fill inset by 3.5 gives 3.5 + 93 + 3.5 = 100 and 3.5 + 13 + 3.5 = 20,
        // centering it in the background.
        fill = new NinePatchActor(barTexture, 1, 1, 1, 1, 93, 13);
        setSize(100, 20);

    }

    public void setProgress(float value, float max) {
        // The ratio is value / max, so 30 of 120 scales the fill to 0.25; with max 0 the float
        // division yields Infinity, or NaN when value is 0 too.
        fill.setPatchScale(value / max, 1);
        if (GameRenderer.showStats)
            text = (int) value + "/" + (int) max;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(Color.BLACK);
        background.draw(batch, getX(), getY(), 100, 20);
        batch.setColor(fillColor);
        fill.setColor(fillColor);

        fill.setPosition(getX() + 3.5f, getY() + 3.5f);
        fill.draw(batch, parentAlpha);
        // Resetting the batch to white keeps the fill color from tinting whatever is drawn next.
        batch.setColor(Color.WHITE);
        if (GameRenderer.showStats)
            font.draw(batch, text, getX(), getY(Align.top) + 50, 100, Align.bottomLeft, false);
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
        fillColor = color;
    }
}
