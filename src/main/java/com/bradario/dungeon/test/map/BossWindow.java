/*
 * Point window for boss points that adds a scrollable strip of droppable items below the base
 * window area and two chest buttons to its right. The constructor builds the strip background, the
 * scroll pane and the LootboxController actors once. updateView then refills the drop table from
 * the model's drop chances and gives the controller the same item ids plus the location id.
 * openDungeon fills DungeonData from the boss model before switching scenes.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;
import com.bradario.dungeon.test.lootbox.LootboxController;
import com.bradario.dungeon.test.lootbox.LootboxLogic;
import com.bradario.dungeon.test.translation.Tr;

public class BossWindow extends PointWindow {
    private static final float W = 650, H = 400; //(px)

    private Table dropTable = new Table();
    private LootboxController lootboxController = new LootboxController();
    private DarkImage dropBack;

    public BossWindow() {
        super(W, H);

        // The top-left corner is set at the window origin, so the 150 px strip hangs below the
        // base area; the scroll pane is inset 10 px on each side, giving 630 by 130.
        dropBack = new DarkImage("gui_back", 20, 20, 20, 20, 650f, 150f);
        dropBack.setPosition(0, 0, Align.topLeft);
        addActor(dropBack);

        dropTable.align(Align.left);

        ScrollPane descriptionScroll = new ScrollPane(dropTable);
        descriptionScroll.setSize(getWidth() - 20, dropBack.getHeight() - 20);
        descriptionScroll.setPosition(10, -10, Align.topLeft);
        addActor(descriptionScroll);

        createLootboxController();
    }

    /**
     * create must run first, because the buttons and windows are read from the controller
     * afterwards. The elite button sits 20 px right of the strip's bottom-right corner, the common
     * button 20 px above it, and both lootbox windows are centred on this window.
     */
    private void createLootboxController() {
        lootboxController.create();
        lootboxController.openEliteChest.setPosition(dropBack.getX(Align.right) + 20, dropBack.getY(), Align.bottomLeft);
        lootboxController.openCommonChest.setPosition(lootboxController.openEliteChest.getX(), lootboxController.openEliteChest.getY(Align.top) + 20, Align.bottomLeft);

        lootboxController.commonLootboxWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        lootboxController.eliteLootboxWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(lootboxController.openCommonChest);
        addActor(lootboxController.openEliteChest);
        addActor(lootboxController.commonLootboxWindow);
        addActor(lootboxController.eliteLootboxWindow);
    }

    @Override
    protected void addPower() {
        // Only the icon and the label go into the power table, each padded by 5.
        powerTable.add(powerIcon).pad(5);
        powerTable.add(powerLabel).pad(5);
    }

    /**
     * Only the two chest buttons are detached; the lootbox windows stay attached to this window.
     */
    public void clearLootBoxButtons() {
        removeActor(lootboxController.openCommonChest);
        removeActor(lootboxController.openEliteChest);
    }

    @Override
    public void openDungeon() {
        // The cast assumes the model is a BossPointModel, and dungeon data must be set before the
        // dungeon scene is shown.
        BossPointModel model = (BossPointModel) this.model;
        DungeonData.INS.initFromBossPoint(model);
        SceneManager.showDungeon();
    }

    @Override
    public void updateView() {
        super.updateView();

        String id = model.id;
        // Falls back to the model's own name when no translation exists for the id.
        String name = Tr.has(id) ? Tr.get(id) : model.getName();
        nameLabel.setText(name);

        String description = LootboxLogic.commonChestGradeDescription();
        descriptionLabel.setText(description);

        battleButton.setVisible(true);
        capturedFlag.setVisible(false);

        // Drop Items Table
        dropTable.clear();

        // thingIds is cleared here and refilled in the same loop that builds the table, so the
        // controller gets exactly the items shown.
        lootboxController.locationId = model.getId();
        lootboxController.thingIds.clear();

        BossPointModel bossModel = (BossPointModel) model;
        ObjectMap<String, Float> dropChances = bossModel.getDropChances();
        for (ObjectMap.Entry<String, Float> chance : dropChances) {
            ThingWrapper thing = Database.get(ThingWrapper.class, chance.key);

            DarkImage icon = new DarkImage(thing.uiSprite);
            // Each drop chance is shown cut to two fraction digits, followed by "%".
            Label rate = new Label(DarkUtils.cutFractionFloat(chance.value, 2) + "%", LabelStyles.showcard_gothicoutline25);

            // Every cell is 80 px high and at least 80 px wide: a 120 px wide icon gives a 120 by
            // 80 cell, a 50 px one an 80 by 80 cell. The icon is then fitted into the cell and
            // centred.
            float w = Math.max(icon.getWidth(), 80);
            DarkImage holder = new DarkImage("gui_holder", 20, 20, 20, 20, w, 80);

            DarkGroup iconGroup = new DarkGroup(w, 80);
            iconGroup.addActor(holder);
            iconGroup.addActor(icon);
            iconGroup.addActor(rate);

            icon.setSizeIn(w, 80);
            icon.setPosition(w / 2f, 80 / 2f, Align.center);

            dropTable.add(iconGroup).minSize(w, 80).pad(15);

            lootboxController.thingIds.add(chance.key);
        }
    }
}
