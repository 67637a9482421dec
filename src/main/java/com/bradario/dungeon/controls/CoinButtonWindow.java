/*
 * Centres a coin amount display on top of an upgrade-button image and sizes the group to that
 * image. Both children ignore touch, so taps do not stop at either child.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class CoinButtonWindow extends BaseGroup {
    public CoinDisplay coinDisplay = new CoinDisplay(true);
    public TextureImage actionButton = new TextureImage("upgrade_btn");

    /**
     * The private constructor holds the shared setup; the public one then sets the icon side.
     */
    private CoinButtonWindow() {
        initialize();
    }

    public CoinButtonWindow(boolean iconFirst) {
        this();
        coinDisplay.setIconFirst(iconFirst);
    }

    private void initialize() {
        addActor(actionButton);
        addActor(coinDisplay);
        actionButton.setTouchable(Touchable.disabled);
        coinDisplay.setPosition(actionButton.getX(Align.center), actionButton.getY(Align.center), Align.center);
        coinDisplay.setTouchable(Touchable.disabled);
        setSize(actionButton.getWidth(), actionButton.getHeight());
    }

    public void setCoinText(String s) {
        coinDisplay.setText(s);
    }
}
