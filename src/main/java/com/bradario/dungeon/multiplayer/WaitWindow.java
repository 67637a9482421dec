/*
 * Full-screen waiting screen: a default ShooterPlayer figure loops its walk animation at the stage
 * centre, a Leave Room button sits in the top-left corner, and a LeaveDialog is added last so it
 * draws above both; it starts hidden.
 */
package com.bradario.dungeon.multiplayer;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.multiplayer.shooter.ShooterPlayer;
import com.bradario.dungeon.multiplayer.shooter.ui.LeaveDialog;

public class WaitWindow extends DarkGroup {


    private ShooterPlayer player = new ShooterPlayer();
    public DarkButton leaveBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Leave Room", DarkUtils.longPatch);
    public LeaveDialog leaveDialog = new LeaveDialog();

    public WaitWindow() {
        needTransform = true;
        setSize(DarkStage.w, DarkStage.h);
        // Only the player's skeleton actor is added, not its nick label or health bar.
        addActor(player.actor);
        addActor(leaveBtn);
        addActor(leaveDialog);

        player.actor.setPosition(DarkStage.halfW, DarkStage.halfH);
        player.actor.playAnimation("walk", true);
        leaveBtn.setPosition(0, getHeight(), Align.topLeft);
        hide();
    }
}
