/*
 * Builds the full-screen lobby: a stretched background, a centred table of game-start controls and
 * fixed controls at the screen edges. The constructor creates and places every actor, then ends
 * with hide(); the table stays empty until layoutButtons fills it. layoutButtons can be called
 * again whenever the options change, since it rebuilds the table rows each time and switches the
 * bottom controls on or off. The widgets are public fields so outside code can attach listeners,
 * set the status text and read the selected mode.
 */
package com.bradario.dungeon.lobby;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class LobbyPanel extends BaseGroup {

    public SelectBox<String> gameModeSelect;

    public DarkButton quickGameButton, inviteFriendsButton, acceptInvitesButton, singleGameButton;

    public DarkButton homeButton;

    public TouchableLabel statusLabel;
    public TouchableLabel changeNickButton;

    public Table layoutTable;
    private Skin skin = Assets.getSkin(AssetPaths.comicUiSkinPath);
    private TextureImage quadBackground = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    public DarkButton serverStatsButton;

    public LobbyPanel() {
        gameModeSelect = new SelectBox<>(skin);
        quickGameButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Quick Game", GameConfig.buttonFrame);
        inviteFriendsButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Invite Friends", GameConfig.buttonFrame);
        acceptInvitesButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Accept Invites", GameConfig.buttonFrame);
        singleGameButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Single Game", GameConfig.buttonFrame);
        serverStatsButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Server Stats", GameConfig.buttonFrame);

        statusLabel = new TouchableLabel("", GameStyles.outlineStyle);
        changeNickButton = new TouchableLabel("Change Nick", GameStyles.outlineStyle);
        homeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Home", GameConfig.buttonFrame);
        layoutTable = new Table();

        setSize(GameStage.worldWidth, GameStage.worldHeight);
        quadBackground.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        layoutTable.setSize(GameStage.worldWidth, GameStage.worldHeight);
        // Fill-parent makes the table follow its parent's size on layout; the setSize above gives
        // it a size before the first layout runs.
        layoutTable.setFillParent(true);


        homeButton.setPosition(5, GameStage.worldHeight - 5, Align.topLeft);
        serverStatsButton.setPosition(5, 5, Align.bottomLeft);

        changeNickButton.setAlignment(Align.bottom);
        // Centres the label horizontally on the stats button and sets its bottom 20 units above
        // that button's top edge, so it sits just above the bottom-left button.
        changeNickButton.setPosition(serverStatsButton.getX(Align.center), serverStatsButton.getY(Align.top) + 20, Align.bottom);

        statusLabel.setAlignment(Align.center);
        // Centres the status text across the panel's width, level with the middle of the stats
        // button.
        statusLabel.setPosition(getWidth() / 2, serverStatsButton.getY(Align.center), Align.center);


        // Actors are drawn in the order they are added, so the background goes first and
        // everything after it is drawn on top.
        addActor(quadBackground);
        addActor(layoutTable);
        addActor(homeButton);
        addActor(changeNickButton);
        addActor(serverStatsButton);
        addActor(statusLabel);

        hide();
    }


    public void layoutButtons(boolean showInvites, boolean showSingleGame) {
        // Clearing first removes the cells from any earlier call, so calling this again does not
        // add the same buttons twice.
        layoutTable.clear();
        // The select box's minimum size matches the quick game button's current size so both cells
        // in the first row line up.
        layoutTable.add(gameModeSelect).pad(GameConfig.padding * 2).minSize(quickGameButton.getWidth(), quickGameButton.getHeight());
        layoutTable.add(quickGameButton).pad(GameConfig.padding);
        layoutTable.row();
        if (showSingleGame) {
            layoutTable.add(singleGameButton).pad(GameConfig.padding);
            layoutTable.row();
        }
        if (showInvites) {
            layoutTable.add(inviteFriendsButton).pad(GameConfig.padding);
            layoutTable.add(acceptInvitesButton).pad(GameConfig.padding);
            layoutTable.row();
        }
        // The bottom controls show only when invites are hidden. For example, layoutButtons(true,
        // false) gives the rows [select, quick game] and [invite, accept], and it hides the nick,
        // stats and status controls.
        changeNickButton.setVisible(!showInvites);
        serverStatsButton.setVisible(!showInvites);
        statusLabel.setVisible(!showInvites);
    }

}
