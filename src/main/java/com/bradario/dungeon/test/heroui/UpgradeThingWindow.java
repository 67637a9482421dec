/*
 * Item detail window that adds selling, upgrading and equipping to the base thing window. Selling
 * and upgrading each take two steps. The first check call shows a price in place of the other
 * button and returns false. The visible price table then counts as the confirmed state until
 * updateView hides it. An upgrade runs startUpgrading, which shows a before/after preview and the
 * progress widget, and then endUpgrading, which restores the layout and plays a green or red
 * burst.
 */
package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.App;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.inventory.InventoryController;
import com.bradario.dungeon.test.ThingIconWithUpgradeLabel;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.ThingWindow;

public class UpgradeThingWindow extends ThingWindow {

    public ThingIconWithUpgradeLabel iconBeAfterUpgrade = new ThingIconWithUpgradeLabel();
    public DarkButton sellBtn = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("sell"));
    public DarkButton upgradeBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("upgrade"));
    public DarkImage upgradeTri = new DarkImage("triangle");
    public DarkImage poof = new DarkImage("white_circle");
    public Table sellPriceTable = new Table();
    public DarkImage sellPriceIcon = new DarkImage("bitcoin");
    public Label sellPrice = new Label("10,000", LabelStyles.showcard_gothicoutline25);
    public Table upgradePriceTable = new Table();
    public DarkImage upgradePriceIcon = new DarkImage("bitcoin");
    public Label upgradePrice = new Label("10,000", LabelStyles.showcard_gothicoutline25);
    public DarkImage upgradePriceHashIcon = new DarkImage("crystal");
    public Label upgradePriceHash = new Label("3", LabelStyles.showcard_gothicoutline25);
    /**
     * Second equip button, used when the item can go into a second cell variant; it sits just
     * below equipBtn.
     */
    public DarkButton equipBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "EQUIP", 20, 20, 20, 20, 195f, 128f);
    public DarkButton equipBtn2 = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "EQUIP", 20, 20, 20, 20, 195f, 128f);
    public UpgradingWidget upgradingWidget;
    /**
     * Length in seconds and final diameter of the burst: endUpgrading grows the circle from 10 to
     * 300 while its alpha fades from 0.8 to 0 over 0.5 s.
     */
    private static float POOF_DUR = 0.5f;
    private static float POOF_MAX_SIZE = 300f;
    public String equipCellType;
    /**
     * True after showFromEquipment, false after showFromInventory. endUpgradingWithoutPoof reads
     * it to keep the second equip button hidden for windows opened from equipment.
     */
    public boolean showFromEquip = false;

    public UpgradeThingWindow() {
        poof.setPosition(iconsGrp.getWidth() / 2, iconsGrp.getHeight() / 2, Align.center);
        poof.setAlign(Align.center);
        poof.setVisible(false);
        iconsGrp.addActor(poof);

        // Removing and re-adding the icon puts it after poof in the group's child order, so the
        // icon is drawn over the burst circle.
        icon.remove();
        iconsGrp.addActor(icon);

        upgradeTri.setPosition(iconsGrp.getWidth() / 2, iconsGrp.getHeight() / 2, Align.center);
        upgradeTri.setVisible(false);
        upgradeTri.setColor(Color.GREEN);
        iconsGrp.addActor(upgradeTri);

        // The preview is centred in the right half, at 0.75 of the group width. startUpgrading
        // moves the current icon to 0.25, so the two appear side by side with the triangle between
        // them.
        iconBeAfterUpgrade.setSize(iconsGrp.getWidth() / 2 - 50, iconsGrp.getHeight());
        iconBeAfterUpgrade.setPosition(iconsGrp.getWidth() * 0.75f, iconsGrp.getHeight() / 2, Align.center);
        iconBeAfterUpgrade.hide();
        iconsGrp.addActor(iconBeAfterUpgrade);

        sellBtn.setPosition(btnsGroup.getWidth() * 0.25f, 10, Align.bottom);
        upgradeBtn.setPosition(btnsGroup.getWidth() * 0.75f, 10, Align.bottom);
        // The widget's width runs from the sell button's left edge to the upgrade button's right
        // edge, so it spans both buttons; it is placed 30 above the button group.
        upgradingWidget = new UpgradingWidget(upgradeBtn.getX(Align.right) - sellBtn.getX(), sellBtn.getHeight() - 20);
        upgradingWidget.hide();
        upgradingWidget.setPosition(btnsGroup.getWidth() / 2, btnsGroup.getHeight() + 30, Align.bottom);

        btnsGroup.addActor(sellBtn);
        btnsGroup.addActor(upgradeBtn);
        btnsGroup.addActor(equipBtn2);
        btnsGroup.addActor(upgradingWidget);
        btnsGroup.addActor(createSellPrice());
        btnsGroup.addActor(createUpgradePrice());

        equipBtn.setPosition(table.getX(Align.right), table.getY(Align.top), Align.topLeft);
        equipBtn2.setPosition(equipBtn.getX(Align.center), equipBtn.getY(Align.bottom) -25, Align.top);
        addActor(equipBtn);
        addActor(equipBtn2);
    }

    /**
     * Sell confirmation is not stored separately: a visible sell price table means the price was
     * already shown once.
     */
    private boolean canSell() {
        return sellPriceTable.isVisible();
    }

    private boolean canUpgrade() {
        return upgradePriceTable.isVisible();
    }

    private Table createSellPrice() {
        sellPrice.setAlignment(Align.right);
        sellPriceTable.add(sellPrice);
        sellPriceTable.add(sellPriceIcon).minWidth(sellPriceIcon.getWidth()).minHeight(sellPriceIcon.getHeight());

        // The sell price takes the upgrade button's spot, because doCanSell hides that button; the
        // upgrade price likewise takes the sell button's spot.
        sellPriceTable.setPosition(upgradeBtn.getX(Align.center), upgradeBtn.getY(Align.center), Align.center);
        sellPriceTable.setVisible(false);
        return sellPriceTable;
    }

    private Table createUpgradePrice() {
        upgradePrice.setAlignment(Align.right);
        upgradePriceHash.setAlignment(Align.right);
        upgradePriceTable.add(upgradePrice);
        upgradePriceTable.add(upgradePriceIcon).minWidth(upgradePriceIcon.getWidth()).minHeight(upgradePriceIcon.getHeight());
        upgradePriceTable.row();
        upgradePriceTable.add(upgradePriceHash);
        upgradePriceTable.add(upgradePriceHashIcon).minWidth(upgradePriceHashIcon.getWidth()).minHeight(upgradePriceHashIcon.getHeight());

        upgradePriceTable.setPosition(sellBtn.getX(Align.center), sellBtn.getY(Align.center), Align.center);
        upgradePriceTable.setVisible(false);
        return upgradePriceTable;
    }

    private void doCanSell(String price) {
        updateSellPrice(price);

        upgradeBtn.hide();
    }

    private void doUpgradeState(String price, String priceHash, String upgradeAction) {
        upgradeBtn.setText(upgradeAction);

        // While the upgrade price is offered, the stats show the upgraded values in green;
        // endUpgradingWithoutPoof and updateView set the colour back to white.
        stats.setText(thingModelRef.upgradeStatsString());
        stats.setColor(Color.GREEN);

        updateUpgradePrice(price, priceHash);

        sellBtn.hide();
    }

    private void endUpgradingWithoutPoof() {
        stats.setColor(Color.WHITE);

        upgradeTri.setVisible(false);
        iconBeAfterUpgrade.hide();
        icon.setPosition(iconsGrp.getWidth() / 2, iconsGrp.getHeight() / 2, Align.center);

        // Close and equip buttons are restored only outside the tutorial, matching startUpgrading,
        // which hides them only outside it.
        if (!App.instance.CanShowTutorial()) {
            close.setVisible(true);
            equipBtn.setVisible(true);
            equipBtn2.setVisible(thingModelRef.isTwiceSlot() && !showFromEquip);
        }
    }

    private void updateSellPrice(String price) {
        sellPrice.setText(price);

        sellPriceTable.setPosition(upgradeBtn.getX(Align.center), upgradeBtn.getY(Align.center), Align.center);
        sellPriceTable.setVisible(true);
    }

    private void updateUpgradePrice(String price, String priceHash) {
        upgradePrice.setText(price);
        upgradePriceHash.setText(priceHash);

        upgradePriceTable.setPosition(sellBtn.getX(Align.center), sellBtn.getY(Align.center), Align.center);
        upgradePriceTable.setVisible(true);
    }

    /**
     * Re-centring poof every frame keeps the burst centred while sizeTo grows its width and
     * height. Without it the bottom-left corner would stay fixed and the circle would spread up
     * and to the right.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        //todo костыль
        poof.setPosition(iconsGrp.getWidth() / 2, iconsGrp.getHeight() / 2, Align.center);
    }

    /**
     * Returns whether the sell price was already showing. If it was not, this call only shows the
     * price in place of the upgrade button and returns false. A repeat call before the next
     * updateView then returns true.
     */
    public boolean checkCanSellState(String price) {
        boolean canSellData = canSell();

        if (!canSellData) {
            doCanSell(price);
        }

        return canSellData;
    }

    /**
     * Same two-step rule as checkCanSellState: the first call shows the upgrade cost and upgraded
     * stats and hides the sell button, returning false; a later call returns true.
     */
    public boolean checkCanUpgradeState(String price, String priceHash, String upgradeAction) {
        boolean canUpgradeData = canUpgrade();

        if (!canUpgradeData) {
            doUpgradeState(price, priceHash, upgradeAction);
        }

        return canUpgradeData;
    }

    /**
     * Restores the normal layout first, then plays the burst. The circle snaps to 10 by 10 at
     * alpha 0.8 and becomes visible. It grows to POOF_MAX_SIZE while fading to zero over POOF_DUR,
     * then hides.
     */
    public void endUpgrading(boolean success) {
        endUpgradingWithoutPoof();
        poof.setColor(success ? Color.GREEN : Color.RED);
        poof.addAction(Actions.sequence(Actions.sizeTo(10, 10), Actions.alpha(0.8f), Actions.show(), Actions.parallel(Actions.sizeTo(POOF_MAX_SIZE, POOF_MAX_SIZE, POOF_DUR), Actions.alpha(0, POOF_DUR)), Actions.hide()));
    }

    /**
     * Listeners are replaced only for non-null arguments, so a null keeps whatever listener the
     * button had from the previous show call.
     */
    public void showFromEquipment(ThingModel thingModel, ClickListener upgradeAction, ClickListener sellAction, ClickListener equipAction, String equipTex) {
        showFromEquip = true;
        if (upgradeAction != null) {
            upgradeBtn.clearListeners();
            upgradeBtn.addListener(upgradeAction);
        }

        if (sellAction != null) {
            sellBtn.clearListeners();
            sellBtn.addListener(sellAction);
        }

        if (equipAction != null) {
            equipBtn.clearListeners();
            equipBtn.addListener(equipAction);
        }

        equipBtn.setText(equipTex);
        equipBtn2.setVisible(false);
        show(thingModel);
    }

    /**
     * Unlike showFromEquipment, all three listeners are replaced unconditionally. scene2d's
     * addListener throws on null, so upgradeAction and sellAction must be non-null here.
     */
    public void showFromInventory(ThingModel thingModel, ClickListener upgradeAction, ClickListener sellAction, final Runnable equipAction, final InventoryController.EquipCellVariables equipCellVariables) {
        showFromEquip = false;
        upgradeBtn.clearListeners();
        upgradeBtn.addListener(upgradeAction);

        sellBtn.clearListeners();
        sellBtn.addListener(sellAction);

        equipBtn.clearListeners();
        // With no second cell variant the button reads plain equip; otherwise the two buttons get
        // the suffixes (1) and (2).
        String text1 = equipCellVariables.variant2.isEmpty() ? Tr.get("equip") : Tr.get("equip") + "(1)";
        equipBtn.setText(text1);
        equipBtn.setVisible(!thingModel.isMaterial());
        equipBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // equipCellType is written before equipAction runs, so the runnable can read which
                // cell variant was chosen.
                equipCellType = equipCellVariables.variant1;
                equipAction.run();
            }
        });

        equipBtn2.clearListeners();
        String text2 = equipCellVariables.variant2.isEmpty() ? Tr.get("equip") : Tr.get("equip") + "(2)";
        equipBtn2.setText(text2);
        equipBtn2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                equipCellType = equipCellVariables.variant2;
                equipAction.run();
            }
        });
        equipBtn2.setVisible(!thingModel.isMaterial());
        // This later call decides: the second button is shown only when a second cell variant
        // exists.
        equipBtn2.setVisible(!equipCellVariables.variant2.isEmpty());

        show(thingModel);
        Analytic.ins.ItemWindowOpen(thingModel.getId());
    }

    /**
     * The runnable goes to upgradingWidget, which runs it once when its bar fills. The preview
     * label shows the next level, for example upgrade level 2 gives +3.
     */
    public void startUpgrading(Runnable runnable) {
        requiredLevel.setVisible(false);
        setVisibleForExtLabels(false);
        passiveSkillView.setVisible(false);
        upgradeBtn.hide();
        upgradingWidget.show(runnable);

        upgradeTri.setVisible(true);
        iconBeAfterUpgrade.set(thingModelRef.getUiSprite(), "+" + (thingModelRef.getUpgradeLevel() + 1));
        iconBeAfterUpgrade.show();
        icon.setPosition(iconsGrp.getWidth() * 0.25f, iconsGrp.getHeight() / 2, Align.center);

        if (!App.instance.CanShowTutorial()) {
            close.setVisible(false);
            equipBtn.setVisible(false);
            equipBtn2.setVisible(false);
        }
    }

    /**
     * Resets per-item state each time the base view refreshes. Hiding both price tables clears any
     * pending sell or upgrade step, and hiding the widget drops a pending finish runnable.
     */
    @Override
    public void updateView() {
        super.updateView();

        if (thingModelRef != null) {
            sellBtn.show();

            boolean enableUpgrade = thingModelRef.canUpgrade();

            // Material items never show the upgrade button; other items show it only while
            // canUpgrade is true.
            if(thingModelRef.isMaterial()){
                upgradeBtn.setVisible(false);
            } else {
                upgradeBtn.setVisible(enableUpgrade);
            }

            upgradeBtn.setText(Tr.get(enableUpgrade ? "upgrade" : "max"));
            upgradeBtn.setTouchable(enableUpgrade ? Touchable.enabled : Touchable.disabled);

            sellPriceTable.setVisible(false);
            upgradePriceTable.setVisible(false);

            upgradingWidget.hide();
            stats.setColor(Color.WHITE);
            passiveSkillView.setVisible(true);
            requiredLevel.setVisible(true);
        }
    }
}
