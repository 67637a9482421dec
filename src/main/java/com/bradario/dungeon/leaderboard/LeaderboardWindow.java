/*
 * Builds a 500 by 500 leaderboard window holding two mode tabs along the top edge, a centred back
 * panel, a table stacking the rank label, score label and leaders button, a close button and a
 * gear overlay for loading. The window starts hidden, with both tabs tinted pink and the overlay
 * invisible. LeaderboardController fills the labels, swaps the button's text and listeners, and
 * toggles the overlay and tabs.
 */
package com.bradario.dungeon.leaderboard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.effects.GearActor;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.util.GameUtils;

public class LeaderboardWindow extends BaseGroup {
    private static int padding = 25;

    private static Frame leadersButtonSize = new Frame(20, 20, 20, 20,
            220, 76);
    private static Frame battleButtonSize = new Frame(20, 20, 20, 20,
            180, 100);

    public Label rankLabel = new Label("Rank 0", GameStyles.outlineStyle);
    public Label scoreLabel = new Label("Score 0", GameStyles.outlineStyle);
    public DarkButton leadersButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle,
            Translator.translate("leaders"), leadersButtonSize);
    public TextureImage closeButton = new TextureImage("close_btn");

    public TextureImage backPanel = new TextureImage("ps_skill_back", 20, 20, 20, 20,
            400, 340);
    public GearActor loadingOverlay = new GearActor();

    public DarkButton battleButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle,
            Translator.translate("battle"), battleButtonSize);
    public DarkButton hellButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle,
            Translator.translate("hell"), battleButtonSize);

    public LeaderboardWindow() {
        super(500, 500);

        GameUtils.addCenteredQuad(this);

        // The back panel is added to the table as a plain child rather than a cell, so the table's
        // layout leaves this position alone.
        backPanel.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        // Both tabs meet at the horizontal centre with their tops on the window's top edge: battle
        // to the left, hell to the right.
        battleButton.setPosition(getWidth() / 2f, getHeight(), Align.topRight);
        battleButton.background.setColor(Color.PINK);

        hellButton.setPosition(getWidth() / 2f, getHeight(), Align.topLeft);
        hellButton.background.setColor(Color.PINK);

        addActor(battleButton);
        addActor(hellButton);

        Table scoreTable = new Table();
        scoreTable.addActor(backPanel);
        scoreTable.setSize(getWidth(), getHeight());
        // Cells stack top to bottom, each padded 25 on every side; the table fills the window, so
        // the column is centred.
        scoreTable.add(rankLabel).pad(padding).row();
        scoreTable.add(scoreLabel).pad(padding).row();
        scoreTable.add(leadersButton).pad(padding).row();

        addActor(scoreTable);
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        GameUtils.addClickToHide(closeButton, this);
        addActor(closeButton);

        // Added last so it draws above the table; it is shown only while a score request is
        // pending.
        loadingOverlay.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(loadingOverlay);
        loadingOverlay.setVisible(false);
        hide();
    }

    /**
     * Passing true makes battle white and hell pink; false does the opposite, e.g.
     * setHighlight(false) leaves battle pink and hell white.
     */
    public void setHighlight(boolean defaultMode) {
        battleButton.background.setColor(defaultMode ? Color.WHITE : Color.PINK);
        hellButton.background.setColor(defaultMode ? Color.PINK : Color.WHITE);
    }
}
