/*
 * Builds a full-screen start menu as a scene2d group. It holds a backdrop, a layout table whose
 * rows updateView rebuilds, a Home button at the top left, and a server-stats corner at the bottom
 * left with a nick label above it. Its controls are public, so outside code can attach listeners
 * and read the chosen player count. The window starts hidden, and the table stays empty until
 * updateView runs.
 */
package com.bradario.dungeon.multiplayer;

import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.multiplayer.shooter.ShooterConf;
import com.bradario.dungeon.test.AssetPath;

public class StartWindow extends DarkGroup {
    private Skin skin = Assets.getSkin(AssetPath.SKIN_COMIC);
    /**
     * Stage-sized backdrop, centred in the constructor and added first so it is drawn behind every
     * other child.
     */
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    public SelectBox<String> playersCountSelectBox = new SelectBox<>(skin);
    public DarkButton quickGameBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Quick Game", DarkUtils.longPatch);
    public DarkButton inviteFriendsBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Invite Friends", DarkUtils.longPatch);
    public DarkButton acceptInvitesBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Accept Invites", DarkUtils.longPatch);
    public DarkButton test = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Single Game", DarkUtils.longPatch);
    public DarkButton severStatBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Server Stats", DarkUtils.longPatch);
    public DarkLabel serverStat = new DarkLabel("", LabelStyles.showcard_gothicoutline25);
    public DarkLabel changeNick = new DarkLabel("Change Nick", LabelStyles.showcard_gothicoutline25);
    public DarkButton menu = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "Home", DarkUtils.longPatch);
    public Table table = new Table();

    public StartWindow() {
        setSize(DarkStage.w, DarkStage.h);
        blackQuad.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        table.setSize(DarkStage.w, DarkStage.h);
        // setFillParent makes the table follow the window's size, so its rows are laid out against
        // the whole screen.
        table.setFillParent(true);

        menu.setPosition(5, DarkStage.h - 5, Align.topLeft);

        severStatBtn.setPosition(5, 5, Align.bottomLeft);

        changeNick.setAlignment(Align.bottom);
        // Centred above the stats button with a 20-unit gap, so severStatBtn must be positioned
        // before this line runs.
        changeNick.setPosition(severStatBtn.getX(Align.center), severStatBtn.getY(Align.top) + 20, Align.bottom);

        serverStat.setAlignment(Align.center);
        // Horizontally centred on the window and vertically level with the middle of the stats
        // button.
        serverStat.setPosition(getWidth() / 2, severStatBtn.getY(Align.center), Align.center);

        addActor(blackQuad);
        addActor(table);
        addActor(menu);
        addActor(changeNick);
        addActor(severStatBtn);
        addActor(serverStat);
        hide();
    }

    public void updateView(boolean inRoom, boolean  singleGameAllowed) {
        // Clearing first keeps repeated calls from stacking duplicate cells.
        table.clear();

        // The select box gets at least the Quick Game button's size and twice the normal padding.
        table.add(playersCountSelectBox).pad(ShooterConf.PAD * 2).minSize(quickGameBtn.getWidth(), quickGameBtn.getHeight());
        table.add(quickGameBtn).pad(ShooterConf.PAD);
        table.row();

        // Single Game and the invite pair each take their own row only when their flag is set.
        if(singleGameAllowed) {
            table.add(test).pad(ShooterConf.PAD);
            table.row();
        }
        if (inRoom) {
            table.add(inviteFriendsBtn).pad(ShooterConf.PAD);
            table.add(acceptInvitesBtn).pad(ShooterConf.PAD);
            table.row();
        }

        // Inside a room the nick and server-stats controls are hidden, and outside they are shown
        // again.
        changeNick.setVisible(!inRoom);
        severStatBtn.setVisible(!inRoom);
        serverStat.setVisible(!inRoom);
    }
}
