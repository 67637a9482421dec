/*
 * Draws a progress bar with text: a black frame, a colored fill inset inside it whose horizontal
 * scale shows progress, a centered count label and a left-aligned value label. One setProgress
 * call drives both the fill and the centered text, while the value label keeps the string given at
 * construction.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.ClippedGroup;
import com.bradario.dungeon.ui.TextureImage;

public class CountBar extends BaseGroup {
    public Label label;
    public ClippedGroup fill;
    public TextureImage frame;
    public Label valueLabel;
    private StringBuilder text = new StringBuilder("9999999");

    public CountBar(String valueStr, Color color, String texturePath, float width, float height) {
        label = new Label("1/1", GameStyles.outlineStyle);
        valueLabel = new Label("", GameStyles.outlineStyle);
        frame = new TextureImage(texturePath, 1, 1, 1, 1, width, height);
        // The fill is 6 units narrower and shorter than the frame and is centered on it, which
        // leaves a 3-unit black border on each side.
        fill = new ClippedGroup(texturePath, 1, 1, 1, 5, width - 6f, height - 6f);

        valueLabel.setText(valueStr);
        valueLabel.setAlignment(Align.left);
        valueLabel.setPosition(frame.getX(Align.left) + 15, frame.getY(Align.center), Align.left);


        frame.setColor(Color.BLACK);

        fill.setPosition(frame.getX(Align.center), frame.getY(Align.center), Align.center);
        // A horizontal scale of 0 keeps the bar empty until setProgress is first called.
        fill.setScaleFactors(0f, 1f);
        fill.setColor(color);

        label.setAlignment(Align.center);
        label.setPosition(fill.getX(Align.center), fill.getY(Align.center), Align.center);

        addActor(frame);
        addActor(fill);
        addActor(label);
        addActor(valueLabel);
        setSize(frame.getX(Align.right), frame.getHeight());
    }

    public void setProgress(float current, float max, int count) {
        // The fill width is current/max. For example, current 30, max 120 and count -1 give a
        // quarter fill and the text 30/120, while any other count shows just that number.
        fill.setScaleFactors(current / max, 1f);
        // The same StringBuilder is cleared and refilled on each call rather than building a new
        // string.
        text.setLength(0);
        if (count == -1) {
            text.append((int) current);
            text.append('/');
            text.append((int) max);
        } else {
            text.append(count);
        }
        label.setText(text);
    }

    public void setLabelVisible(boolean visible) {
        label.setVisible(visible);
    }


    /**
     * Only the fill is tinted here; the frame keeps its black color.
     */
    @Override
    public void setColor(Color color) {
        fill.setColor(color);
    }

}
