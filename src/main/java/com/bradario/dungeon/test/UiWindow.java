/*
 * Forms a modal window from a full-screen dimming quad, a background panel, a close button and a
 * title label, all built in the constructor. updateElements places the close button and title from
 * the panel's bounds, so it must run again after the panel moves or resizes.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class UiWindow extends BaseGroup {
    /**
     * Field initializers run after super(width, height) returns and before build, so back is sized
     * from whatever size the base constructor left.
     */
    public TextureImage blackQuad = UiBuilder.CreateQuadPause(GameStage.worldWidth, GameStage.worldHeight), back = UiBuilder.CreateBack(getWidth(), getHeight());
    public TextureImage close = UiBuilder.CreateCloseBtn();
    public TouchableLabel title = UiBuilder.LabelOutline25("Title");

    public UiWindow(float width, float height) {
        super(width, height);
        build();
    }

    public void addCloseListener(Actor close) {
        UiBuilder.AddCloseListener(close, this);
    }

    public void build() {
        UiBuilder.SetPositionToActorCenter(blackQuad, this);
        // Makes the dimming quad a hit target, so touches on it go to the quad instead of falling
        // through to it.
        blackQuad.setTouchable(Touchable.enabled);
        addActor(blackQuad);

        // Adding order is drawing order: the panel is drawn over the quad, and the close button
        // and title over the panel.
        addActor(back);
        addActor(close);
        addActor(title);

        addCloseListener(close);

        updateElements();
    }


    public void setCloseButtonVisible(boolean visible) {
        close.setVisible(visible);
    }

    public void setTitlePosition(float x, float y, int alignment) {
        title.setPosition(x, y, alignment);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void updateElements() {
        // The close button is centered 15 units in from the panel's top-right corner; the title is
        // centered on the group horizontally, 30 units below the panel's top.
        close.setPosition(back.getX(Align.right) - 15,
                back.getY(Align.top) - 15,
                Align.center);

        title.setAlignment(Align.center);
        title.setPosition(getCenterX(), back.getY(Align.top) - 30, Align.center);
    }
}
