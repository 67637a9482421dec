/*
 * A row group that pairs a label on the left with a horizontal slider on the right, both
 * vertically centered. Value reads, writes and change listeners all pass through to the inner
 * slider.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.util.GameUtils;

public class SliderRow extends BaseGroup {
    private Slider.SliderStyle sliderStyle;
    private Slider slider;
    private Label label;

    /**
     * text serves as both the label and the actor name. SettingsWindow passes a width-derived
     * padding as x.
     */
    public SliderRow(String text, float x, float min, float max, float stepSize) {
        super(x, 100);
        setName(text);
        sliderStyle = new Slider.SliderStyle(new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("gui_back"), 20, 20, 20, 20, 40, 40)),
                new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("cell_round"), 20, 20, 20, 20, 40, 90)));
        slider = new Slider(min, max, stepSize, false, sliderStyle);
        addActor(slider);
        // Doubles the width the slider took from its style and keeps its height.
        slider.setSize(slider.getWidth() * 2, slider.getHeight());
        // Positions come from the group's bounds at construction and are not recomputed if the row
        // is later resized.
        slider.setPosition(getX(Align.right), getY(Align.center), Align.right);



        label = new Label(text, GameStyles.outlineStyle);
        addActor(label);
        label.setPosition(getX(Align.left), getY(Align.center), Align.left);
    }

    public float getValue() {
        return slider.getValue();

    }

    public void addChangeListener(ChangeListener listener) {
        slider.addListener(listener);
    }

    /**
     * Slider clamps the value and snaps it to the step, and it fires a change event when the value
     * differs, so listeners added through addChangeListener also run on programmatic sets.
     */
    public void setValue(float value) {
        slider.setValue(value);
    }

}
