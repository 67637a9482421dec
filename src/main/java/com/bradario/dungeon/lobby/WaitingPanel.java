/*
 * Builds the full-screen waiting panel: a player body looping its walk animation in the centre, a
 * leave button in the top-left corner and a confirmation dialog. The constructor sets everything
 * up and ends with hide().
 */
package com.bradario.dungeon.lobby;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.player.PlayerActor;
import com.bradario.dungeon.ui.menus.ConfirmDialog;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;

public class WaitingPanel extends BaseGroup {

    public DarkButton leaveRoomButton;
    public ConfirmDialog leaveDialog;
    private PlayerActor player = new PlayerActor();

    public WaitingPanel() {
        leaveRoomButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Leave Room", GameConfig.buttonFrame);
        leaveDialog = new ConfirmDialog();
        selected = true;
        setSize(GameStage.worldWidth, GameStage.worldHeight);
        addActor(player.body);
        addActor(leaveRoomButton);
        addActor(leaveDialog);
        // Places the body's origin at the stage centre, with no alignment argument.
        player.body.setPosition(GameStage.centerX, GameStage.centerY);
        player.body.setAnimation("walk", true);

        leaveRoomButton.setPosition(0, getHeight(), Align.topLeft);
        hide();
    }


}
