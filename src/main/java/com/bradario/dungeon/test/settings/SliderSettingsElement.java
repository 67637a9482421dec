/*
 * Lays out one labelled slider row with the given width and a height of 100: a horizontal Slider
 * with nine-patch track and knob sits on the right, and the text Label sits on the left. The value
 * is read through getValue, set through update, and change listeners are forwarded to the inner
 * slider.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;

public class SliderSettingsElement extends DarkGroup {
	private Slider.SliderStyle sliderStyle;

	private Slider slider;
	private Label optionText;
	public SliderSettingsElement(String text, float width, float min, float max, float step) {
		super(width, 100);

		sliderStyle =
				new Slider.SliderStyle(
						new NinePatchDrawable(
								DarkUtils.createNinePatch(Assets.getRegion("gui_back"), 20, 20, 20, 20, 40, 40)),
						new NinePatchDrawable(
								DarkUtils.createNinePatch(Assets.getRegion("cell_round"), 20, 20, 20, 20, 40, 90)));
		// The group takes its label text as its name.
		setName(text);
		slider = new Slider(min, max, step, false, sliderStyle);
		addActor(slider);
		// Doubles the slider's preferred width and keeps its height.
		slider.setSize(slider.getWidth() * 2, slider.getHeight());
		// Computed while the group is still at 0,0, so the slider's right end lands at the group
		// width, which is 430 in the settings window.
		slider.setPosition(getX(Align.right), getY(Align.center), Align.right);

		optionText = new Label(text, LabelStyles.showcard_gothicoutline25);
		addActor(optionText);

		optionText.setPosition(getX(Align.left), getY(Align.center), Align.left);
	}

	/**
	 * Only ChangeListener goes to the slider; any other listener type falls through to the group's
	 * own addListener.
	 */
	public void addListener(ChangeListener listener) {
		slider.addListener(listener);
	}

	public float getValue() {
		return slider.getValue();
	}

	/**
	 * Slider clamps the value to its range and snaps it to the step, and it fires a change event
	 * when the value changes. With step 25, for example, 60 becomes 50.
	 */
	public void update(float value) {
		slider.setValue(value);
	}

}
