/*
 * Builds a fixed-size group holding a tinted nine-patch background with an outlined, centered text
 * label over it; the shorter constructor uses white for both tints, and layout happens once during
 * construction.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.NinePatchParameter;

public class Sticker extends DarkGroup {
    private DarkImage back;
    private Label label;

    public Sticker(String backBack, String text, int width, int height) {
        this(backBack, Color.WHITE, text, Color.WHITE, width, height);
    }

    public Sticker(String backBack, Color backColor, String text, Color textColor, int width, int height) {
        super(width, height);
        create(backBack, backColor, text, textColor, width, height);
    }

    private void create(String backBack, Color backColor, String text, Color textColor, int width, int height) {
        NinePatchParameter params = new NinePatchParameter(20, 20, 20, 20, width, height);
        back = new DarkImage(backBack, params);
        back.setColor(backColor);
        label = new Label(text, LabelStyles.showcard_gothicoutline25);
        label.setAlignment(Align.center);
        label.setColor(textColor);
        addActor(back);
        // The background is centered in the group and the label is then centered on the
        // background's center, so both share one center; the label is added second, so it draws on
        // top.
        back.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(label);
        label.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
    }
}
