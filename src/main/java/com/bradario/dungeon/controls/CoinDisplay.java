/*
 * Lays out a coin icon and an amount label side by side in a one-row table, with the icon on the
 * left or the right. Every layout change clears the table, re-adds both cells in the chosen order
 * and packs the table to its new size.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.Colors;
import com.bradario.dungeon.ui.TextureImage;

public class CoinDisplay extends Table {
    private static String coinIconName = "bitcoin";
    private static float padding = 5;
    /**
     * Shows 1234 until setText replaces it; layout pads it by 5 on every side.
     */
    public Label amountLabel = new Label("1234", GameStyles.outlineStyle);
    public TextureImage coinButton = new TextureImage(coinIconName);
    private boolean iconFirst=true;

    public CoinDisplay(boolean iconFirst) {
        layout(coinIconName, iconFirst);
    }

    public CoinDisplay(String icon, boolean iconFirst) {
        layout(icon, iconFirst);
    }

    public void setCoinIcon(String newIcon){
        layout(newIcon,iconFirst);
    }

    /**
     * Swaps the icon texture first, so the icon cell's minimum size comes from the new texture's
     * width and height.
     */
    public void layout(String icon, boolean leftAlign){
        this.iconFirst=leftAlign;
        coinButton.setTextureRegion(icon);
        clear();
        if(leftAlign){
            add(coinButton).minSize(coinButton.getWidth(),coinButton.getHeight());
            add(amountLabel).pad(padding);
        }
        else{
            add(amountLabel).pad(padding);
            add(coinButton).minSize(coinButton.getWidth(),coinButton.getHeight());

        }
        pack();
    }

    /**
     * This lays out again with the default bitcoin icon, replacing any icon given to setCoinIcon
     * or the two-argument constructor.
     */
    public void setIconFirst(boolean leftAlignIcon) {
        layout(coinIconName, leftAlignIcon);
    }

    /**
     * Inactive means untouchable and tinted with Colors.FADED.
     */
    public void setActive(boolean b){
        setTouchable(b?Touchable.enabled:Touchable.disabled);
        setColor(b? Colors.WHITE:Colors.FADED);
    }

    public void setText(String s) {
        amountLabel.setText(s);
    }
}
