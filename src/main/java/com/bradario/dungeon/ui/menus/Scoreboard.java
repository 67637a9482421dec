/*
 * Full-screen results overlay. showScores fills a table with a header row and one row per player
 * in the given order, and showWinner adds a winner banner and hides the close button. closeButton
 * hides the overlay itself, while leaveButton and the embedded confirmDialog are left for the
 * owner to wire. Each showScores hides the dialog again, so a reopened scoreboard does not start
 * with it raised.
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.player.PlayerActor;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class Scoreboard extends BaseGroup {
    private TextureImage background = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    public DarkButton closeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Close Menu", GameConfig.buttonFrame);
    public TouchableLabel winnerLabel = new TouchableLabel("", GameStyles.highlightStyle);
    public Table scoreTable = new Table();
    public DarkButton leaveButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Leave Room", GameConfig.buttonFrame);
    public ConfirmDialog confirmDialog = new ConfirmDialog();

    public Scoreboard() {
        setSize(GameStage.worldWidth, GameStage.worldHeight);
        background.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        closeButton.setPosition(getWidth(), getHeight(), Align.topRight);
        leaveButton.setPosition(0, getHeight(), Align.topLeft);
        scoreTable.setSize(getWidth() / 2, getHeight() / 2);
        scoreTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        winnerLabel.setAlignment(Align.top);
        winnerLabel.setOrigin(Align.top);
        winnerLabel.setPosition(getWidth() / 2, getHeight() - 10, Align.top);
        // Hidden until showWinner, so a plain score view carries no banner.
        winnerLabel.setVisible(false);

        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Scoreboard.this.hide();
            }
        });
        addActor(background);
        addActor(closeButton);
        addActor(leaveButton);
        addActor(winnerLabel);
        addActor(scoreTable);
        // Added last so the confirmation dialog draws over the table and buttons when shown.
        addActor(confirmDialog);
        hide();
    }

    private TouchableLabel createLabel(String text, Color color) {
        TouchableLabel label = new TouchableLabel(text, GameStyles.outlineStyle);
        label.setColor(color);
        return label;
    }

    public void showScores(Array<PlayerActor> scores, PlayerActor player) {
        super.show();
        confirmDialog.hide();
        // Restores the close button, which showWinner may have hidden on an earlier call.
        closeButton.show();
        winnerLabel.setVisible(false);
        Color color = Color.WHITE;
        // Clearing first stops repeated calls from stacking rows; the header row is rebuilt each
        // time.
        scoreTable.clear();
        scoreTable.add(createLabel("place", color)).padRight(30);
        scoreTable.add(createLabel("name", color)).padRight(30);
        scoreTable.add(createLabel("kills", color));
        scoreTable.row();
        // Places follow the array order exactly as passed, with no sorting here; index 0 becomes
        // place 1 and gets green place and kill cells.
        for (int i = 0; i < scores.size; i++) {
            PlayerActor s = scores.get(i);
            Color c = i == 0 ? Color.GREEN : Color.WHITE;
            // the local player's name is highlighted
            Color nameColor = player == s ? Color.YELLOW : Color.WHITE;
            // Three cells per row, matching the place, name and kills header columns.
            scoreTable.add(createLabel("" + (i + 1), c)).padRight(30);
            scoreTable.add(createLabel(s.getNick(), nameColor)).padRight(30);
            scoreTable.add(createLabel("" + s.kills, c));
            scoreTable.row();
        }
    }

    public void showWinner(Array<PlayerActor> scores, PlayerActor player) {
        // Runs showScores first, since it shows the close button and hides the banner; the next
        // two steps reverse exactly those.
        showScores(scores, player);
        closeButton.hide();
        winnerLabel.setVisible(true);
        // Array.first throws on an empty array, so scores must hold at least one player here.
        winnerLabel.setText(scores.first().getNick() + " is winner!");
    }
}
