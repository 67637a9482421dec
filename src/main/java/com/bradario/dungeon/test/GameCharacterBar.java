/*
 * Draws a horizontal value bar as a scene2d actor: a black frame filling the whole 100 by 20 area,
 * then a tinted inner fill inset by half the padding on each side, with the filled part set
 * through setValue. When Engine.debugInfo is on, it also prints the last current/max pair 50 units
 * above the bar's top.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.AssetsEnum;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkClipActor;

public class GameCharacterBar extends Actor {

    private static final float barWidth = 100;
    private static final float barHeight = 20;
    private static final float backLinePad = 7f;
    /**
     * The inner fill is 93 by 13: the full bar minus the 7-unit padding, which draw splits as 3.5
     * on each side.
     */
    private static final float lineW = barWidth - backLinePad, lineH = barHeight - backLinePad;
    private static String whitePixelString = "white_pixel";
    BitmapFont debugFont = Assets.getFont(AssetsEnum.SHOWCARD_GOTHIC25.toString());
    private NinePatchDrawable backLine;
    private DarkClipActor line;
    private Color color;
    private String tmpStr = "";

    public GameCharacterBar(Color lineCol) {
        color = lineCol;

        NinePatch lineNP = new NinePatch(Assets.getRegion(whitePixelString), 1, 1, 1, 1);

        backLine = new NinePatchDrawable(lineNP);

        line = new DarkClipActor(whitePixelString, 1, 1, 1, 1, lineW, lineH);
        setSize(barWidth, barHeight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Black goes first so the frame stays visible as a 3.5-unit border around the fill drawn
        // over it; the batch color is reset to white afterwards so later actors are not tinted.
        batch.setColor(Color.BLACK);
        backLine.draw(batch, getX(), getY(), barWidth, barHeight);
        batch.setColor(color);
        line.setColor(color);
        line.setPosition(getX() + backLinePad / 2, getY() + backLinePad / 2);
        line.draw(batch, parentAlpha);
        batch.setColor(Color.WHITE);
        if (Engine.debugInfo) {
            debugFont.draw(batch, tmpStr, getX(), getY(Align.top) + 50, barWidth, Align.bottomLeft, false);
        }
    }

    @Override
    public void setColor(Color col) {
        super.setColor(col);
        color = col;
    }

    public void setValue(float cur, float max) {
        // Passes the fraction cur/max, for example 30 of 120 gives 0.25; a max of zero gives a
        // non-finite float.
        line.set(cur / max, 1);
        if (Engine.debugInfo) {
            // The text is only refreshed while debug info is on, so turning it on shows the
            // previous pair until the next setValue call.
            tmpStr = (int) cur + "/" + (int) max;
        }
    }
}
