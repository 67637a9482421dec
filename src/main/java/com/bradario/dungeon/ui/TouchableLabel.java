/*
 * Label that can switch touch handling on and off, dimming to the FADED tint when off, the same as
 * TextureImage.setInteractive.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TouchableLabel extends Label {
    public TouchableLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public void setInteractive(boolean interactive) {
        setTouchable(interactive ? Touchable.enabled : Touchable.disabled);
        setColor(interactive ? Colors.WHITE : Colors.FADED);
    }
}
