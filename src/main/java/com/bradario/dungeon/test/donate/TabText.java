/*
 * Tab caption for the shop footer. It is a translated label centred in a group as wide as the text
 * and of the given height, and it turns yellow when selected and white otherwise.
 */
package com.bradario.dungeon.test.donate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.test.translation.Tr;

public class TabText extends DarkGroup {
    private DarkLabel label;
    private String id;

    public TabText(String id, float height) {
        label = new DarkLabel(Tr.get(id), LabelStyles.showcard_gothicoutline25);
        label.setAlignment(Align.center);
        label.pack();
        setSize(label.getWidth(), height);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(label);

        this.id = id;
    }

    public boolean is(String id) {
        // Matches by substring, so a tab with id skin_tab also matches skin.
        return this.id.contains(id);
    }

    public void setClickRunnable(Runnable action) {
        clearListeners();
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The clicked tab highlights itself before the action runs; other tabs are
                // recoloured only if the action does so.
                switchState(true);
                action.run();
            }
        });
    }

    public void switchState(boolean b) {
        Color color = b ? Color.YELLOW : Color.WHITE;
        label.setColor(color);
    }

    public void switchState(String id) {
        switchState(is(id));
    }
}
