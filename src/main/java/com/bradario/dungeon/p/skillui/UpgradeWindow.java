/*
 * Extends the item info panel with selling and upgrading: sell and upgrade buttons in the footer,
 * price tables that take their places, an equip button above the layout, and a flash plus an arrow
 * and level-up banner for the upgrade animation. bindActions installs the caller's listeners and
 * shows a unit, and refresh resets the buttons and hides any price. tryShowCoinCost and
 * tryShowCrystalCost show a price on the first call and report true on a repeat, until refresh
 * clears it. playUpgradeAnimation swaps in the level-up view, and flash calls resetVisuals to undo
 * the arrow, banner and icon move before it plays a coloured burst.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.misc.TextBanner;
import com.bradario.dungeon.controls.ItemInfoPanel;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;

/**
 * This window is used for upgrade an item.
 */
public class UpgradeWindow extends ItemInfoPanel {

    public TextBanner levelUpPanel;
    public DarkButton sellButton, upgradeButton;
    public UpgradeWidget popup;
    public TextureImage arrow;
    private static float fadeTime = 0.5f;
    private static float flashSize = 300;
    public TextureImage flashCircle;
    public Table coinCostTable, crystalCostTable;
    public Label coinCostLabel, crystalCostLabel, crystalCountLabel;
    public TextureImage  coinIcon,crystalIcon,crystalCoinIcon;
    public DarkButton equipButton;

    /** Creates default settings. */
    public UpgradeWindow() {
        // contentGroup, footerGroup, itemIcon, layout and the labels come from ItemInfoPanel and
        // are placed against below.
        super();
        levelUpPanel = new TextBanner();
        sellButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("sell"));
        upgradeButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("upgrade"));
        arrow = new TextureImage("triangle");
        flashCircle = new TextureImage("white_circle");
        coinCostTable = new Table();
        coinIcon = new TextureImage("bitcoin");
        // "10,000" and "3" are only initial texts; showCoinCost and showCrystalCost replace them.
        coinCostLabel = new Label("10,000", GameStyles.outlineStyle);
        crystalCostTable = new Table();
        crystalCoinIcon = new TextureImage("bitcoin");
        crystalCostLabel = new Label("10,000", GameStyles.outlineStyle);
        crystalIcon = new TextureImage("crystal");
        crystalCountLabel = new Label("3", GameStyles.outlineStyle);

        // bindActions replaces this button text.
        equipButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "EQUIP");

        // Added first, so the flash draws behind itemIcon and the arrow.
        flashCircle.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);
        flashCircle.setAlign(Align.center);
        flashCircle.setVisible(false);
        contentGroup.addActor(flashCircle);

        // Re-adding moves itemIcon to the end of contentGroup's children, so it draws above the
        // flash.
        itemIcon.remove();
        contentGroup.addActor(itemIcon);

        arrow.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);
        arrow.setVisible(false);
        arrow.setColor(Color.GREEN);
        contentGroup.addActor(arrow);

        // levelUpPanel covers most of the right half, centred at three quarters of the width, and
        // stays hidden until playUpgradeAnimation.
        levelUpPanel.setSize(contentGroup.getWidth() / 2 - 50, contentGroup.getHeight());
        levelUpPanel.setPosition(contentGroup.getWidth() * 0.75f, contentGroup.getHeight() / 2, Align.center);
        levelUpPanel.hide();
        contentGroup.addActor(levelUpPanel);

        sellButton.setPosition(footerGroup.getWidth() * 0.25f, 10, Align.bottom);
        upgradeButton.setPosition(footerGroup.getWidth() * 0.75f, 10, Align.bottom);

        // The popup spans from the sell button's left edge to the upgrade button's right edge and
        // is 20 shorter than the buttons.
        popup = new UpgradeWidget(upgradeButton.getX(Align.right) - sellButton.getX(), sellButton.getHeight() - 20);
        popup.hide();
        // Centred 30 above the footer's top edge.
        popup.setPosition(footerGroup.getWidth() / 2, footerGroup.getHeight() + 30, Align.bottom);

        footerGroup.addActor(sellButton);
        footerGroup.addActor(upgradeButton);
        footerGroup.addActor(popup);
        // Both cost tables are built only after the buttons are placed, because each table is
        // centred on a button.
        footerGroup.addActor(buildCoinCost());
        footerGroup.addActor(buildCrystalCost());

        // Anchored by its bottom-left corner at the layout's top-left corner, so it sits just
        // above the layout, outside footerGroup.
        equipButton.setPosition(layout.getX(), layout.getY(Align.top), Align.bottomLeft);
        addActor(equipButton);
    }

    private boolean isCoinCostShown() {
        return coinCostTable.isVisible();
    }

    private boolean isCrystalCostShown() {
        return crystalCostTable.isVisible();
    }

    private Table buildCoinCost() {
        coinCostLabel.setAlignment(Align.right);
        coinCostTable.add(coinCostLabel);
        // minWidth and minHeight keep the icon's cell at the icon's own size.
        coinCostTable.add(coinIcon).minWidth(coinIcon.getWidth()).minHeight(coinIcon.getHeight());
        coinCostTable.setPosition(upgradeButton.getX(Align.center), upgradeButton.getY(Align.center), Align.center);
        coinCostTable.setVisible(false);

        return coinCostTable;
    }

    private Table buildCrystalCost() {
        crystalCostLabel.setAlignment(Align.right);
        crystalCountLabel.setAlignment(Align.right);
        crystalCostTable.add(crystalCostLabel);
        crystalCostTable.add(crystalCoinIcon).minWidth(crystalCoinIcon.getWidth()).minHeight(crystalCoinIcon.getHeight());

        // Second line of the crystal price: the count, then the crystal icon, under the coin
        // amount.
        crystalCostTable.row();
        crystalCostTable.add(crystalCountLabel);
        crystalCostTable.add(crystalIcon).minWidth(crystalIcon.getWidth()).minHeight(crystalIcon.getHeight());

        crystalCostTable.setPosition(sellButton.getX(Align.center), sellButton.getY(Align.center), Align.center);
        crystalCostTable.setVisible(false);

        return crystalCostTable;
    }


    private void enterCoinSelling(String coinCost) {
        showCoinCost(coinCost);
        // The coin price takes the upgrade button's place, so the button is hidden.
        upgradeButton.hide();
    }

    private void enterCrystalSelling(String coinCost, String crystalCost, String buttonText) {
        upgradeButton.setText(buttonText);

        // Shows what the upgrade gives, in green, while the crystal price is up; refresh and
        // resetVisuals set the text back to white.
        descriptionLabel.setText(unit.describeUpgrades());
        descriptionLabel.setColor(Color.GREEN);

        showCrystalCost(coinCost, crystalCost);
        // The crystal price sits where the sell button was.
        sellButton.hide();
    }

    private void resetVisuals() {
        descriptionLabel.setColor(Color.WHITE);
        arrow.setVisible(false);
        levelUpPanel.hide();
        itemIcon.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);
        // On the first run, close and equip are left as they are, matching playUpgradeAnimation,
        // which does not hide them in that case.
        if (!DungeonGame.instance.isFirstRun()) {
            closeButton.setVisible(true);
            equipButton.setVisible(true);
        }
    }

    private void showCoinCost(String coinCost) {
        coinCostLabel.setText(coinCost);
        // Re-centred on every show, following the upgrade button's current position.
        coinCostTable.setPosition(upgradeButton.getX(Align.center), upgradeButton.getY(Align.center), Align.center);
        coinCostTable.setVisible(true);
    }

    private void showCrystalCost(String coinCost, String crystalCost) {
        // The coin amount goes on the first line and the crystal count on the second.
        crystalCostLabel.setText(coinCost);
        crystalCountLabel.setText(crystalCost);
        crystalCostTable.setPosition(sellButton.getX(Align.center), sellButton.getY(Align.center), Align.center);
        crystalCostTable.setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // sizeTo grows the circle from its bottom-left corner, so it is re-centred every frame to
        // make it expand around the middle.
        flashCircle.setPosition(contentGroup.getWidth() / 2, contentGroup.getHeight() / 2, Align.center);
    }

    @Override
    public void refresh() {
        super.refresh();
        if(unit != null){
            sellButton.show();
            boolean canUpgrade = unit.canUpgrade();
            // Materials never show the upgrade button; other items show it only when they can be
            // upgraded.
            if (unit.isMaterial()) {
                upgradeButton.setVisible(false);
            }
            else {
                upgradeButton.setVisible(canUpgrade);
            }

            upgradeButton.setText(Translator.translate(canUpgrade ? "upgrade" : "max"));
            // At max level the button shows the "max" text and ignores touches.
            upgradeButton.setTouchable(canUpgrade ? Touchable.enabled : Touchable.disabled);
            // Hiding both tables resets the try methods, so the next call shows a price again
            // instead of returning true.
            coinCostTable.setVisible(false);
            crystalCostTable.setVisible(false);
            popup.hide();
            descriptionLabel.setColor(Color.WHITE);
            // Restores what playUpgradeAnimation hid.
            bonusGrid.setVisible(true);
            reqLevelLabel.setVisible(true);
        }
    }

    public boolean tryShowCoinCost(String coinLabel) {
        // Returns true only if the price was already showing, so the first call shows it and
        // returns false, and a repeat call returns true without changing anything.
        boolean result = isCoinCostShown();
        if (!result) {
            enterCoinSelling(coinLabel);
        }

        return result;
    }

    public boolean tryShowCrystalCost(String coinCost, String crystalCost, String buttonText) {
        boolean result = isCrystalCostShown();
        if (!result) {
            enterCrystalSelling(coinCost, crystalCost, buttonText);
        }
        return result;
    }

    public void flash(boolean isSold) {
        // resetVisuals first hides the arrow and banner and re-centres the icon that
        // playUpgradeAnimation moved.
        resetVisuals();

        flashCircle.setColor(isSold ? Color.GREEN : Color.RED);
        // Snaps to 10 by 10 at 0.8 alpha and shows, then grows to 300 square while fading to 0
        // over 0.5 s, and finally hides.
        flashCircle.addAction(Actions.sequence(
                Actions.sizeTo(10, 10),
                Actions.alpha(0.8f),
                Actions.show(),
                Actions.parallel(
                        Actions.sizeTo(flashSize, flashSize, fadeTime),
                        Actions.alpha(0, fadeTime)
                ),
                Actions.hide()));
    }

    public void bindActions(final ThingModel unit, final ClickListener upgradeAction,
                            final ClickListener sellAction, ClickListener equipAction, String equipText) {
        // Each button's listeners are cleared before the new one is added, so rebinding for
        // another unit drops the previous callbacks.
        upgradeButton.clearListeners();
        upgradeButton.addListener(upgradeAction);
        sellButton.clearListeners();
        sellButton.addListener(sellAction);
        equipButton.clearListeners();
        equipButton.addListener(equipAction);
        equipButton.setText(equipText);
        equipButton.setVisible(!unit.isMaterial());
        showUnit(unit);
    }

    public void playUpgradeAnimation(Runnable onAnimationComplete) {
        reqLevelLabel.setVisible(false);
        setDetailsVisible(false);
        bonusGrid.setVisible(false);
        upgradeButton.hide();
        // The completion callback is handed to the popup and is not run here.
        popup.show(onAnimationComplete);
        arrow.setVisible(true);

        // The banner shows the next level, for example "+4" for a unit at level 3.
        levelUpPanel.show(unit.getUiSprite(), "+" + (unit.getLevel() + 1));
        levelUpPanel.show();
        // itemIcon moves to the left quarter to make room for levelUpPanel, centred at three
        // quarters of the width. resetVisuals moves it back.
        itemIcon.setPosition(contentGroup.getWidth() * 0.25f, contentGroup.getHeight() / 2, Align.center);
        if (!DungeonGame.instance.isFirstRun()) {
            closeButton.setVisible(false);
            equipButton.setVisible(false);
        }
    }
}
