/*
 * Wraps a 400 by 34 CountBar using the wave_bar texture, sizes the group to it, and forwards
 * value, label and label-visibility calls to it.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.misc.CountBar;
import com.bradario.dungeon.ui.BaseGroup;

public class WaveBarWidget extends BaseGroup {

    public CountBar waveBar;

    public WaveBarWidget(String key, Color color, String text, String buttonTexture) {
        addActor(waveBar = new CountBar(key, color, "wave_bar", 400, 34));
        setSize(waveBar.getWidth(), waveBar.getHeight());
    }

    public void setValue(float value, float maxValue) {
        setValueSmoothed(value, maxValue, -1);
    }

    public void setValueSmoothed(float value, float maxValue, int smoothedPoints) {
        waveBar.setProgress(value, maxValue, smoothedPoints);
    }

    public void setLabel(String labelText) {
        waveBar.valueLabel.setText(labelText);
    }

    /**
     * Active only controls the label's visibility; the bar itself stays shown.
     */
    public void setActive(boolean active) {
        waveBar.setLabelVisible(active);
    }
}
