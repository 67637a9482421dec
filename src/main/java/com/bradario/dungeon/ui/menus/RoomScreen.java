/*
 * Lays out the in-room HUD over the whole world area: gamepad, zoom and rank buttons, header, chat
 * log, status label, plus the scoreboard and message popup overlays. Actors are added in drawing
 * order, so the two overlays, added last, render above the controls and are hit-tested before
 * them. refresh hides both overlays and empties the chat log.
 */
package com.bradario.dungeon.ui.menus;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TouchableLabel;

public class RoomScreen extends BaseGroup {
    public GamepadView gamepad = new GamepadView();
    public ChatLog chatLog = new ChatLog();
    public DarkButton rankButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Rank", GameConfig.buttonFrame);
    public TouchableLabel headerLabel = new TouchableLabel("", GameStyles.outlineStyle);
    public Scoreboard scoreboard = new Scoreboard();
    public MessagePopup messagePopup = new MessagePopup();
    public DarkButton zoomButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Zoom", GameConfig.buttonFrame);
    public TouchableLabel statusLabel = new TouchableLabel("", GameStyles.outlineStyle);


    public RoomScreen() {
        setSize(GameStage.worldWidth, GameStage.worldHeight);
        statusLabel.setAlignment(Align.topLeft);
        statusLabel.setOrigin(Align.topLeft);
        // Pins the label's bottom-right corner to the screen's bottom-right, while its text aligns
        // top-left inside its own bounds.
        statusLabel.setPosition(getWidth(), 0, Align.bottomRight);

        zoomButton.setPosition(0, getHeight(), Align.topLeft);
        // Depends on the zoom button being placed first: getY is its bottom edge, and the chat log
        // hangs 10 units below it, 15 in from the left.
        chatLog.setPosition(15, zoomButton.getY() - 10, Align.topLeft);

        rankButton.setPosition(getWidth(), getHeight(), Align.topRight);
        headerLabel.setAlignment(Align.top);
        headerLabel.setOrigin(Align.top);
        headerLabel.setPosition(getWidth() / 2, getHeight(), Align.top);

        // Both overlays are world-sized, so centring them on the screen middle puts them exactly
        // over the whole screen.
        scoreboard.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        messagePopup.setPosition(getWidth() / 2, getHeight() / 2, Align.center);


        addActor(headerLabel);
        addActor(gamepad);
        addActor(zoomButton);
        addActor(rankButton);
        addActor(chatLog);
        addActor(statusLabel);
        addActor(scoreboard);
        addActor(messagePopup);
    }

    @Override
    public void refresh() {
        scoreboard.hide();
        messagePopup.hide();
        chatLog.clearMessages();
    }
}
