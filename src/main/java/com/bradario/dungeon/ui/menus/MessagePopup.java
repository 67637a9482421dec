/*
 * A full-screen overlay of a dimming quad with one centred message label, created hidden and
 * revealed with text by show(String).
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class MessagePopup extends BaseGroup {
    private TextureImage dimBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    public TouchableLabel messageLabel = new TouchableLabel("msg", GameStyles.outlineStyle);

    public MessagePopup() {
        setSize(GameStage.worldWidth, GameStage.worldHeight);
        // Positioned from the stage centre rather than the group size; both derive from the world
        // dimensions, so they coincide.
        dimBackground.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        addActor(dimBackground);
        messageLabel.setAlignment(Align.center);
        messageLabel.setOrigin(Align.center);
        messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(messageLabel);
        hide();
    }

    /**
     * Shows the group, then swaps in the text; the centred label origin keeps scaling around the
     * middle.
     */
    public void show(String msg){
        super.show();
        messageLabel.setText(msg);
    }
}
