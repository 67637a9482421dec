/*
 * Shows a boss point. A panel at the window's top-left lists each droppable item as a sprite in a
 * holder with its drop chance, and the chest cards of a LootboxAdController sit to the panel's
 * right. The constructor builds the panel and its scroll pane, then places the controller's cards
 * and windows once. refreshRecursive rebuilds the title, description and item row from the current
 * model and hands the controller the boss id and item ids. Starting a battle applies the boss as
 * the dungeon template and switches to the dungeon screen.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.lootbox.LootRoller;
import com.bradario.dungeon.lootbox.LootboxAdController;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

public class BossWindow extends PointWindow {
    private Table table = new Table();
    private LootboxAdController lootboxController = new LootboxAdController();
    private TextureImage background;

    public BossWindow() {
        super(600, 400);

        // The panel is 600 by 150 with 20-pixel edges; its top-left corner sits at the window
        // origin, so it spans y from -150 to 0.
        background = new TextureImage("gui_back", 20, 20, 20, 20,
                600, 150);
        background.setPosition(0, 0, Align.topLeft);
        addActor(background);

        table.align(Align.left);
        ScrollPane scrollPane = new ScrollPane(table);
        // The scroll pane sits 10 pixels inside the panel on every side and is 130 high, so rows
        // wider than the panel scroll.
        scrollPane.setSize(getWidth() - 20, background.getHeight() - 20);
        scrollPane.setPosition(10, -10, Align.topLeft);
        addActor(scrollPane);

        layoutButtons();
    }

    private void layoutButtons() {
        lootboxController.setup();
        // The elite card sits 20 pixels right of the panel, level with its bottom, and the common
        // card is stacked 20 pixels above the elite card; both popup windows are centred on this
        // window.
        lootboxController.eliteChestCard.setPosition(background.getX(Align.right) + 20, background.getY(), Align.bottomLeft);
        lootboxController.commonChestCard.setPosition(lootboxController.eliteChestCard.getX(), lootboxController.eliteChestCard.getY(Align.top) + 20, Align.bottomLeft);
        lootboxController.videoChestWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        lootboxController.lootboxWindow.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(lootboxController.commonChestCard);
        addActor(lootboxController.eliteChestCard);
        addActor(lootboxController.videoChestWindow);
        addActor(lootboxController.lootboxWindow);
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();

        // Uses the translated boss id as the title when a translation exists, otherwise the
        // model's own name.
        String id = model.id;
        String title = Translator.hasTranslation(id) ?
                Translator.translate(id) : model.getName();
        this.title.setText(title);

        description.setText(LootRoller.describeNormal());

        battleButton.setVisible(true);
        captureFlag.setVisible(false);

        // Clears the previous rows so repeated refreshes do not stack items.
        table.clear();

        // The controller's reward list is rebuilt in the same order as the table cells below, one
        // id per cell.
        lootboxController.selectedChest = model.getId();
        lootboxController.rewardItems.clear();
        // Drop chance per item
        for (ObjectMap.Entry<String, Float> entry : ((BossPoint) model).getDropChances()) {
            ThingWrapper wrapper = DataRegistry.getAs(ThingWrapper.class, entry.key);

            TextureImage sprite = new TextureImage(wrapper.uiSprite);
            Label percents = new Label(GameUtils.roundToDecimals(entry.value, 2) + "%", GameStyles.outlineStyle);
            // Each cell is at least 80 pixels wide, wider if the sprite is, and always 80 high; a
            // 120-wide sprite gives a 120 by 80 holder.
            float totalMinWidth = Math.max(sprite.getWidth(), 80);
            float totalHeight = 80;
            TextureImage holder = new TextureImage("gui_holder", 20, 20, 20, 20,
                    totalMinWidth, totalHeight);
            BaseGroup holderGroup = new BaseGroup(totalMinWidth, totalHeight);
            holderGroup.addActor(holder);
            holderGroup.addActor(sprite);
            holderGroup.addActor(percents);

            // The sprite is scaled to fit the cell and then centred; the percent label keeps its
            // default position in the group.
            sprite.fitInside(totalMinWidth, totalHeight);
            sprite.setPosition(totalMinWidth / 2, totalHeight / 2, Align.center);

            // Cells go into one table row with 15-pixel padding, so items run left to right inside
            // the scroll pane.
            table.add(holderGroup).minSize(totalMinWidth, totalHeight).pad(15);

            lootboxController.rewardItems.add(entry.key);
        }
    }

    @Override
    protected void addButtons() {
        // Only the power icon and value label go into the action row here.
        actionTable.add(powerIcon).pad(5);
        actionTable.add(valueLabel).pad(5);
    }

    @Override
    protected void startBattle() {
        // The model must be a BossPoint; it becomes the dungeon template before the screen switch,
        // so the dungeon opens with this boss's setup.
        BossPoint bossPoint = (BossPoint) this.model;
        DungeonData.INS.applyTemplate(bossPoint);
        ScreenRouter.showDungeon();
    }
}
