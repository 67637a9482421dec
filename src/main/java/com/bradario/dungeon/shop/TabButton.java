/*
 * A tab label sized to its text width and the given height. It turns yellow when highlighted and
 * white otherwise, and a click highlights it and then runs the last handler set.
 */
package com.bradario.dungeon.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TouchableLabel;

public class TabButton extends BaseGroup {
    private TouchableLabel label;
    private String name;
    public TabButton(String name, float height) {
        label = new TouchableLabel(Translator.translate(name), GameStyles.outlineStyle);
        label.setAlignment(Align.center);
        label.pack();
        setSize(label.getWidth(),height);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(label);
        this.name = name;
    }

    public boolean matches(String other) {
        // This is a substring test, so a name such as "tab" matches every button whose name
        // contains it.
        return name.contains(other);
    }

    public void setOnClick(Runnable onClick) {
        clearListeners();
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Other buttons are not reset here; the handlers in ShopTabs do that by calling
                // highlightFor on every button.
                setHighlighted(true);
                onClick.run();
            }
        });
    }

    public void highlightFor(String tabName) {
        boolean match = matches(tabName);
        setHighlighted(match);
    }

    public void setHighlighted(boolean highlight) {
        Color c = highlight ? Color.YELLOW : Color.WHITE;
        label.setColor(c);
    }
}
