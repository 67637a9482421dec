/*
 * A modal window base: a full-world dimming quad, a nine-patch background filling the group, and a
 * close button on the background's top-right corner that hides this group. Children are added in
 * that order, so the close button is drawn on top.
 */
package com.bradario.dungeon.test.uihelper;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.GameStage;

public class GameWindow extends BaseGroup {
    private TextureImage blackQuad = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private TextureImage back;
    public TextureImage close = new TextureImage("close_btn");

    public GameWindow(float width, float height) {
        super(width, height);

        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        back = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        back.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        close.setPosition(back.getX(Align.right), back.getY(Align.top), Align.center);
        GameUtils.addClickToHide(close, this);

        addActor(blackQuad);
        addActor(back);
        addActor(close);
    }

    /**
     * Both centre getters return the midpoint in the group's own coordinates: half its width and
     * half its height.
     */
    @Override
    public float getCenterX() {
        return getWidth() / 2;
    }

    @Override
    public float getCenterY() {
        return getHeight() / 2;
    }
}
