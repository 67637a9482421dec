/*
 * Full-screen scoreboard that lists the players over a dark image, in the order of the given
 * array, with place, name and kill count. show rebuilds the table on each call. showEnd shows the
 * same table, hides the close button and names the first entry as winner. The close button hides
 * the window, while leaveBtn and the nested LeaveDialog get no listeners in this class.
 */
package com.bradario.dungeon.multiplayer.shooter.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.multiplayer.shooter.ShooterPlayer;

public class RankWindow extends DarkGroup {
    /**
     * Right padding between the place, name and kills columns.
     */
    static final float HOR_PAD = 30;
    private DarkImage blackQuad;
    public DarkButton closeBtn, leaveBtn;
    public DarkLabel winner;
    public Table table;
    public LeaveDialog leaveDialog;

    public RankWindow() {
        super();
        blackQuad = new DarkImage("quad", 5, 5, 5, 5,
                DarkStage.w, DarkStage.h);
        closeBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25,
                "Close Menu", DarkUtils.longPatch);
        winner = new DarkLabel("", LabelStyles.yellowFont30);
        table = new Table();
        leaveBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25,
                "Leave Room", DarkUtils.longPatch);
        leaveDialog = new LeaveDialog();

        setSize(DarkStage.w, DarkStage.h);
        blackQuad.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        closeBtn.setPosition(getWidth(), getHeight(), Align.topRight);
        leaveBtn.setPosition(0, getHeight(), Align.topLeft);
        // The table takes half the screen in each direction and is centred.
        table.setSize(getWidth() / 2, getHeight() / 2);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        winner.setAlignment(Align.top);
        winner.setOrigin(Align.top);
        winner.setPosition(getWidth() / 2, getHeight() - 10, Align.top);
        winner.setVisible(false);

        closeBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Calls the enclosing RankWindow's hide, since ClickListener has no such method.
                hide();
            }
        });
        // Children are drawn in the order they are added, so leaveDialog, added last, is drawn on
        // top and hit-tested first.
        addActor(blackQuad);
        addActor(closeBtn);
        addActor(leaveBtn);
        addActor(winner);
        addActor(table);
        addActor(leaveDialog);

        hide();
    }

    private DarkLabel label(String text, Color color) {
        DarkLabel label = new DarkLabel(text, LabelStyles.showcard_gothicoutline25);
        label.setColor(color);
        return label;
    }

    public void show(Array<ShooterPlayer> rank, ShooterPlayer player) {
        super.show();
        // showEnd hides closeBtn, and the leave dialog may have been left open, so both are reset
        // on every show.
        leaveDialog.hide();
        closeBtn.show();
        winner.setVisible(false);
        Color headerColor = Color.WHITE;

        // Clearing first stops repeated calls from appending rows to the old table.
        table.clear();
        table.add(label("place", headerColor)).padRight(HOR_PAD);
        table.add(label("name", headerColor)).padRight(HOR_PAD);
        table.add(label("kills", headerColor));
        table.row();
        for (int r = 0; r < rank.size; r++) {
            ShooterPlayer p = rank.get(r);
            // Example: for rank [A, B] with player B, row 1 has place and kills in green and the
            // name A in white. Row 2 has place and kills in white and the name B in yellow. The
            // player match is by reference.
            Color color = (r == 0) ? Color.GREEN : Color.WHITE;
            Color nameCol = (player == p) ? Color.YELLOW : Color.WHITE;
            table.add(label("" + (r + 1), color)).padRight(HOR_PAD);
            table.add(label(p.getDisplayName(), nameCol)).padRight(HOR_PAD);
            table.add(label("" + p.kills, color));
            table.row();
        }
    }

    public void showEnd(Array<ShooterPlayer> rank, ShooterPlayer player) {
        show(rank, player);
        closeBtn.hide();
        winner.setVisible(true);
        // rank must hold at least one player, since Array.first throws on an empty array.
        winner.setText(rank.first().getDisplayName() + " is winner!");
    }
}
