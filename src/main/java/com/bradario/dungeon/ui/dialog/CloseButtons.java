/*
 * Builds a close button from a named texture. Its click listener hides the window passed in, and
 * the ScaleClickListener subclass overrides only clicked.
 */
package com.bradario.dungeon.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;

public class CloseButtons {

    /**
     * The listener captures the window, so each button stays tied to the one group given here.
     */
    public static Actor createCloseButton(String btnName, final BaseGroup window) {
        Actor closeBtn = new TextureImage(btnName);
        closeBtn.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.hide();
            }
        });
        return closeBtn;
    }
}
