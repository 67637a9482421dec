/*
 * Label subclass whose constructors pass straight to Label. It adds a factory for a shared
 * outlined style, and a setEnabled that works like DarkGroup's and DarkImage's by switching touch
 * and the DarkColors tints.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.bradario.dungeon.engine.LabelStyles;

public class DarkLabel extends Label {
    public DarkLabel(CharSequence text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public DarkLabel(CharSequence text, Skin skin, String fontName, String colorName){
        super(text, skin, fontName, colorName);
    }

    public DarkLabel(CharSequence text, Skin skin) {
        super(text, skin);
    }

    public DarkLabel(CharSequence text, Skin skin, String fontName, Color color) {
        super(text, skin, fontName, color);
    }

    public DarkLabel(CharSequence text, LabelStyle labelStyle) {
        super(text, labelStyle);
    }

    public static DarkLabel Outline25(String message){
        return new DarkLabel(message, LabelStyles.showcard_gothicoutline25);
    }

    public void setEnabled(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        // The disabled tint is white with alpha 0.4, so it replaces any color set earlier on the
        // label rather than combining with it.
        setColor(enabled?DarkColors.enabledColor:DarkColors.disabledColor);
    }
}
