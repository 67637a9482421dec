/*
 * Builds a modal notice made of a dimmer that covers the screen, a 600 by 300 panel, a wrapped
 * translated message and an OK button. Clicking the button hides the whole group.
 */
package com.bradario.dungeon.ads2;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.util.GameUtils;

public class VideoRewardDialog extends BaseGroup {
    private TextureImage dimmer = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private TouchableLabel messageLabel = new TouchableLabel(Translator.translate("no_video_try_later"), GameStyles.outlineStyle);
    private TextureImage backPanel;
    public DarkButton okButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("ok"));

    public VideoRewardDialog() {
        setSize(600, 300);
        backPanel = new TextureImage("gui_back", 20, 20, 20, 20, 600, 300);
        // The dimmer is as large as the world and is centered on the group, so once the group is
        // centered on the stage it covers the whole world area.
        dimmer.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        messageLabel.setAlignment(Align.center);
        messageLabel.setWrap(true);
        messageLabel.setWidth(560);
        messageLabel.setPosition(getWidth() / 2, getHeight() - 100, Align.top);
        okButton.setPosition(getWidth() / 2, 50, Align.bottom);

        // Children draw in the order they are added, so the dimmer sits beneath the panel, the
        // label and the button.
        addActor(dimmer);
        addActor(backPanel);
        addActor(messageLabel);
        addActor(okButton);
        GameUtils.addClickToHide(okButton, this);
        setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        hide();
    }
}
