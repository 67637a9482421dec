/*
 * A window for mine points that shows the title (with the level once captured), the reward and its
 * period, and an upgrade button with its cost. open binds the upgrade button to the chosen mine,
 * and refreshRecursive then fills the labels from that mine's current numbers. A click pays the
 * cost in energy and raises the level. It then refreshes both this window and the zone, so the new
 * numbers and map labels appear.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.events.EventSink;

import java.text.MessageFormat;

public class MineWindow extends PointWindow {
    public Label incomeLabel = new Label("1000", GameStyles.outlineStyle);
    public TextureImage incomeIcon = new TextureImage("bitcoin");
    public Label timeLabel = new Label("60", GameStyles.outlineStyle);
    public TextureImage clockIcon = new TextureImage("clock");
    public TextureImage upgradeButton = new TextureImage("upgrade_btn", 20, 20, 20, 20, 250, 60);
    public TextureImage costIcon = new TextureImage("bitcoin");
    public Label costLabel = new Label("1234", GameStyles.outlineStyle);
    public Table costTable;

    public MineWindow() {
        super(600, 400);

        costTable = new Table();
        // upgradeButton is a free actor rather than a cell, so it fills the table's area behind
        // the icon and label cells laid out over it.
        costTable.setSize(upgradeButton.getWidth(), upgradeButton.getHeight());
        costTable.addActor(upgradeButton);
        costTable.add(costIcon).pad(5);
        costTable.add(costLabel).pad(5);
        // The cost table is anchored 20 pixels in from the window's bottom-right corner.
        costTable.setPosition(getWidth() - 20, 20, Align.bottomRight);

        // Lets clicks on the icon and label fall through to upgradeButton under them.
        costIcon.setTouchable(Touchable.disabled);
        costLabel.setTouchable(Touchable.disabled);

        addActor(costTable);
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();

        // This cast assumes the opened point is a MinePoint, as points of mine kind are.
        MinePoint mine = (MinePoint) model;
        boolean completed = mine.isCaptured();
        String additionalStr = completed ? " (" + mine.getLevelText() + ")" : "";

        title.setText(Translator.translate("mine_window_name") + additionalStr);
        bitcoinIcon.setTextureRegion(mine.getKind());
        // The translated text receives the reward as argument 0 and the period in hours as
        // argument 1.
        description.setText(MessageFormat.format(Translator.translate("mine_window_desc"), mine.getReward(), mine.getStep()));


        incomeLabel.setText("" + mine.getReward());
        timeLabel.setText(mine.getStep() + " " + Translator.translate("hour"));


        if (completed) {
            actionTable.add(incomeIcon).pad(5);
            actionTable.add(incomeLabel).pad(5);
            actionTable.row();
            actionTable.add(clockIcon).pad(5);
            actionTable.add(timeLabel).pad(5);
        }

        // costLabel inside the upgrade button shows the upgrade cost.
        costLabel.setText("" + mine.getCost());
        timeLabel.setVisible(completed);
        clockIcon.setVisible(completed);
        // The upgrade cost is offered only for a captured mine that is below its maximum level.
        costTable.setVisible(completed && !mine.isMaxLevel());

    }

    @Override
    public void open(ZoneScreen zone, PointModel point) {
        super.open(zone, point);

        MinePoint mine = (MinePoint) this.model;

        // open runs for each selected point, so old handlers are dropped first; otherwise one
        // click would also upgrade mines opened earlier.
        upgradeButton.clearListeners();
        upgradeButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameProfile state = GameProfile.getInstance();
                // The cost is read before upgrade(), so the price paid is the one for the current
                // level, not the next.
                if (state.hasEnergy(mine.getCost())) {
                    state.spendEnergy(mine.getCost());
                    mine.upgrade();
                    MineWindow.this.refreshRecursive();
                    zone.refreshRecursive();
                    EventSink.onMineUpgraded();
                }
            }
        });
    }


}
