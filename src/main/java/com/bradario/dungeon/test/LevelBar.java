/*
 * Horizontal bar made of a black backing image, a tinted and clipped copy of the same texture set
 * inside it, a centered value label and a left-aligned title. Callers pass a current value and a
 * maximum to set, which clips the fill to their ratio and prints either "v/m" or a fixed number.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkClipImage;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class LevelBar extends DarkGroup {

    public DarkClipImage line;
    public DarkImage back;
    public Label lineLabel;
    public Label name;
    /**
     * Cleared before every write, so its starting text is never shown.
     */
    private StringBuilder stringBuilder = new StringBuilder("9999999");

    public LevelBar(String n, Color color, String back_name, float w, float h) {
        lineLabel = new Label("1/1", LabelStyles.showcard_gothicoutline25);
        name = new Label("", LabelStyles.showcard_gothicoutline25);

        back = new DarkImage(back_name, 1, 1, 1, 1, w, h);
        // The fill is 6 smaller on each axis and is centered over the back, leaving a 3-unit
        // border: w 200 and h 30 give a 194 by 24 fill.
        line = new DarkClipImage(back_name, 1, 1, 1, 5, w - 6, h - 6);

        name.setText(n);
        name.setAlignment(Align.left);

        name.setPosition(back.getX(Align.left) + 15, back.getY(Align.center), Align.left);

        back.setColor(Color.BLACK);
        line.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
        // The fill starts clipped to zero width and stays that way until the first set call.
        line.set(0, 1);
        line.setColor(color);

        lineLabel.setAlignment(Align.center);
        lineLabel.setPosition(line.getX(Align.center), line.getY(Align.center), Align.center);

        addActor(back);
        addActor(line);
        addActor(lineLabel);
        addActor(name);

        setSize(back.getX(Align.right), back.getHeight());
    }

    public void set(float v, float m, int staticText) {
        // For v 30 and m 120 the fill is clipped to 0.25; an m of 0 gives an infinite or NaN float
        // ratio rather than an exception.
        line.set(v / m, 1f);
        stringBuilder.setLength(0);

        // -1 means no static text; any other value, including 0, is shown on its own in place of
        // the ratio.
        if (staticText == -1) {
            stringBuilder.append((int) v);
            stringBuilder.append('/');
            stringBuilder.append((int) m);
        } else {
            stringBuilder.append(staticText);
        }

        lineLabel.setText(stringBuilder);
    }

    /**
     * Tints only the fill, so the black back and both labels keep their colours.
     */
    @Override
    public void setColor(Color color) {
        line.setColor(color);
    }

    public void setFontScale(float fontScale) {
        name.setFontScale(fontScale);
        // pack resizes the label to fit the scaled text, and the position is set again afterwards
        // because the anchored point depends on the new size.
        name.pack();
        name.setPosition(back.getX(Align.left) + 15, back.getY(Align.center), Align.left);

        lineLabel.setFontScale(fontScale);
        lineLabel.pack();
        lineLabel.setPosition(line.getX(Align.center), line.getY(Align.center), Align.center);
    }

    public void setNameText(String text){
        name.setText(text);
    }

    public void showLineText(boolean value){
        lineLabel.setVisible(value);
    }

    public void set(float v, float m) {
        set(v, m, -1);
    }
}
