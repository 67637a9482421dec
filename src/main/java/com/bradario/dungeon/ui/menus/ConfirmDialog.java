/*
 * Builds a 600 by 300 yes/no panel over a world-sized dimming quad and starts hidden. Callers
 * reach yesButton and noButton to attach their own actions and then show the group. Drawing
 * follows the addActor order: dim quad, panel, question, then the two buttons on top.
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class ConfirmDialog extends BaseGroup {
    private TextureImage dimBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private TextureImage panelBackground;
    private Label questionLabel = new Label("Do you want to leave?", GameStyles.outlineStyle);

    public DarkButton yesButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("yes"));
    public DarkButton noButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("no"));

    public ConfirmDialog() {
        super(600, 300);
        // The quad is world-sized but centred on this small group, so it extends past the group's
        // bounds on every side.
        dimBackground.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        panelBackground = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        questionLabel.setAlignment(Align.center);
        // Question at three quarters of the height (225); buttons at a quarter (75), yes at x 150
        // and no at x 450.
        questionLabel.setPosition(getWidth() / 2, getHeight() * 3 / 4, Align.center);
        yesButton.setPosition(getWidth() / 4, getHeight() / 4, Align.center);
        noButton.setPosition(getWidth() * 3 / 4, getHeight() / 4, Align.center);
        addActor(dimBackground);
        addActor(panelBackground);
        addActor(questionLabel);
        addActor(yesButton);
        addActor(noButton);
        hide();
    }
}
