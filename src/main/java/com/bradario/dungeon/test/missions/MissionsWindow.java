/*
 * Builds a hidden 840 by 600 mission panel with a background, a close button, a title, a scroll
 * pane around a table for mission rows, a reset button and a reset timer label. MissionItem is one
 * 700 by 150 row, and its setState shows, hides, enables or disables the row's widgets to match a
 * mission state. The window only lays out its widgets and exposes them; filling the table and
 * wiring the public buttons is left to code that uses the public fields.
 */
package com.bradario.dungeon.test.missions;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.LabelWithIcon;

public class MissionsWindow extends Window {

    private static float WINDOW_W = 840;
    private static float WINDOW_H = 600;
    public static String TAG = "MissionsWindow";
    private static float ITEM_W = 700;
    private static float ITEM_H = 150;
    private Label title = new Label(Tr.get("missions"), LabelStyles.showcard_gothicoutline25);

    public DarkImage close = new DarkImage("close_btn");
    /*Items*/
    public Table table = new Table();
    private ScrollPane scroll = new ScrollPane(table);
    /*Back*/
    private DarkImage back;
    /*time to reset window*/
    public DarkLabel timeToNextReset = new DarkLabel(Tr.get("reset_timer"), LabelStyles.showcard_gothicoutline25);
    public DarkButton reset = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "RESET");

    public MissionsWindow() {
        super(WINDOW_W, WINDOW_H);
        setName(TAG);
        DarkUtils.addBlackQuad(this);
        back = new DarkImage("gui_back", 20, 20, 20, 20, WINDOW_W, WINDOW_H);
        // Anchored by its bottom-right corner near the top-right of the window, so the button sits
        // on the upper edge and rises above it, dipping 4 units below.
        close.setPosition(WINDOW_W, WINDOW_H - 4, Align.bottomRight);
        DarkUtils.addCloseListener(close, this);
        // 800 by 460, which leaves 20 at each side and another 100 for the header row.
        scroll.setSize(WINDOW_W - 40, WINDOW_H - 40 - 100);
        scroll.setPosition(WINDOW_W / 2, 20, Align.bottom);
        /*scroller style*/
        scroll.getStyle().vScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("cell_round"), 20, 20, 20, 20, 40, 40));
        scroll.getStyle().vScroll = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("gui_back"), 20, 20, 20, 20, 40, 40));
        // This later call replaces the bottom anchoring above; centred, the pane spans y 70 to
        // 530.
        scroll.setPosition(WINDOW_W / 2, WINDOW_H / 2, Align.center);

        /*organize with center and table allign */
        title.setPosition(getWidth() / 2, close.getY(Align.center), Align.center);

        // The reset button and the timer share a top margin of 20, and the timer is centred
        // horizontally.
        reset.setPosition(WINDOW_W - 20, WINDOW_H - 20, Align.topRight);
        timeToNextReset.setAlignment(Align.top);
        timeToNextReset.setPosition(WINDOW_W / 2, WINDOW_H - 20, Align.top);

        addActor(back);
        addActor(close);
        addActor(title);
        addActor(scroll);
        addActor(reset);
        addActor(timeToNextReset);
        hide();
    }

    public void reset() {
        // Drops all rows and scrolls back to the top, ready for a refill.
        table.clear();
        scroll.setScrollPercentY(0);
    }

    public static class MissionItem extends DarkGroup {
        public DarkImage holder = new DarkImage("gui_holder", 20, 20, 20, 20, ITEM_W, ITEM_H);
        public DarkLabel description = new DarkLabel("description", LabelStyles.showcard_gothicoutline25);
        public DarkLabel value = new DarkLabel("value", LabelStyles.showcard_gothicoutline25);
        public LabelWithIcon rewardPrice = new LabelWithIcon(false);
        public DarkButton rewardButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "GET");
        public DarkLabel closed = new DarkLabel(Tr.get("mission_closed"), LabelStyles.showcard_gothicoutline25);

        public MissionItem() {
            super();
            // The size is set first so that getHeight below returns ITEM_H when the description is
            // placed.
            setSize(ITEM_W, ITEM_H);
            addActor(holder);
            addActor(description);
            addActor(value);
            addActor(rewardPrice);
            addActor(rewardButton);
            addActor(closed);

            description.setAlignment(Align.topLeft);
            description.setPosition(5, getHeight() - 5, Align.topLeft);
            // Wrapping within 75% of the row, 525 units, keeps long descriptions clear of the
            // reward column on the right.
            description.setWidth(ITEM_W * 0.75f);
            description.setWrap(true);
            value.setAlignment(Align.bottomLeft);
            value.setPosition(5, 5, Align.bottomLeft);
            rewardPrice.setPosition(ITEM_W - 5, ITEM_H - 5, Align.topRight);
            rewardButton.setPosition(ITEM_W - 5, 5, Align.bottomRight);
            // Placed on the vertical centre of the value label, so the closed text takes value's
            // spot, and setState hides value in that state.
            closed.setPosition(ITEM_W / 2, value.getY(Align.center), Align.center);
            closed.setEnabled(false);
            // Every new row starts in the OPEN look.
            setState(MissionState.OPEN);
        }

        /**
         * A state other than the three below leaves the widgets unchanged; CLOSE leaves the
         * button's enabled flag alone because it hides the button.
         */
        public void setState(int state) {
            if (state == MissionState.OPEN) {
                holder.setEnabled(true);
                description.setEnabled(true);
                rewardPrice.setEnabled(true);

                rewardButton.setVisible(true);
                // Visible but disabled, so the reward cannot be taken until the mission is
                // complete.
                rewardButton.setEnabled(false);
                value.setVisible(true);
                closed.setVisible(false);
            } else if (state == MissionState.COMPLETE) {
                holder.setEnabled(true);
                description.setEnabled(true);
                rewardPrice.setEnabled(true);

                rewardButton.setVisible(true);
                rewardButton.setEnabled(true);
                value.setVisible(false);
                closed.setVisible(false);
            } else if (state == MissionState.CLOSE) {
                holder.setEnabled(false);
                description.setEnabled(false);
                rewardPrice.setEnabled(false);

                rewardButton.setVisible(false);
                value.setVisible(false);
                closed.setVisible(true);
            }
        }
    }
}
