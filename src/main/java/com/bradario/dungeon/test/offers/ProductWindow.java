/*
 * One product panel of an offer: a fixed layout of name, item cell, stats, passive skills,
 * description and a buy button, filled from a ThingModel. The product constructor lays out a 475
 * by 550 panel, fills it, shows the price ActionResolver returns for the purchase id with the
 * product's default price passed along, and wires the caller's buy listener. The size-only
 * constructor lays out the same widgets but leaves them for init to fill.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.heroui.ThingPassiveSkillView;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class ProductWindow extends DarkGroup {
    public Label nameLabel = new Label("OFFER", LabelStyles.showcard_gothicoutline25);
    public ItemCell cell = new ItemCell(120, 120);
    public Label statsLabel = new Label("", LabelStyles.showcard_gothicoutline25);
    public Label descriptionLabel = new Label("", LabelStyles.showcard_gothicoutline25);
    public ThingPassiveSkillView passiveSkillView = new ThingPassiveSkillView(120, 120);

    /**
     * Shows "BUY" until the product constructor replaces the caption with the price.
     */
    private final DarkButton buyBtn = UiBuilder.GreenButton("BUY");

    public ProductWindow(OfferProduct offerProduct, ClickListener buyListener) {
        create(475, 550);
        init(offerProduct.thingModel);

        //Price
        String purchaseId = offerProduct.purchaseId;
        String defaultPrice = offerProduct.defaultPrice;
        String buyerPrice = ActionResolver.getPriceSave(purchaseId,defaultPrice);

        buyBtn.setText(buyerPrice);

        //BuyListener
        buyBtn.clearListeners();
        buyBtn.addListener(buyListener);
    }

    /**
     * Lays out from top to bottom. For 475 by 550: the cell's top-left sits at (20, 495), so the
     * cell spans x 20 to 140. The stats box starts at x 150 with its top at 505 and, at 240 high,
     * ends at 265. The description hangs from 255, is 445 wide and about 183 high, and the buy
     * button's bottom sits 25 above the panel's bottom.
     */
    private void create(float width, float height) {
        setSize(width, height);

        addActor(new DarkImage("gui_back", 20, 20, 20, 20, width, height));

        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(getWidth() / 2, getHeight() - 10, Align.top);
        addActor(nameLabel);

        cell.setPosition(20, getHeight() - 55, Align.topLeft);
        addActor(cell);

        statsLabel.setSize(330, 240);
        statsLabel.setWrap(true);
        statsLabel.setAlignment(Align.topLeft);
        statsLabel.setPosition(cell.getX(Align.right) + 10, cell.getY(Align.top) + 10, Align.topLeft);
        addActor(statsLabel);

        // The passive skill view hangs from the cell's bottom edge, so it fills the column under
        // the cell beside the stats box.
        passiveSkillView.setPosition(cell.getX(Align.left), cell.getY(Align.bottom), Align.topLeft);
        addActor(passiveSkillView);

        descriptionLabel.setSize(width - 30, height / 3);
        descriptionLabel.setPosition(getWidth() / 2, statsLabel.getY(Align.bottom) - 10, Align.top);
        descriptionLabel.setAlignment(Align.top);
        descriptionLabel.setWrap(true);
        addActor(descriptionLabel);

        buyBtn.setPosition(getWidth() / 2, 25, Align.bottom);
        addActor(buyBtn);
    }

    /**
     * Weapons with DPS stats get four lines before the description: dps, ammo, attack speed and
     * reload. Ammo shows the value stored as other data, or the default when none is stored.
     * Example: default 30 and stored 12 give "ammo: 12/30". The stored value must be an Integer
     * for the cast to succeed, and DPS is truncated to an int.
     */
    protected String getStatusText(ThingModel model) {
        String stats = "";
        if (model.hasDpsStats()) {
            int defaultAmmo = (int) model.getStat(EStats.AMMO).getValue();
            Object ammoObj = model.getOtherData(EStats.AMMO);
            int ammo = ammoObj != null ? (int) ammoObj : defaultAmmo;

            stats += "dps: " + (int) model.getDPS() + "\n";
            stats += "ammo: " + ammo + "/" + defaultAmmo + "\n";
            stats += "atk spd: " + model.getStat(EStats.SHOT_DELAY).getValue() + " " + Tr.get("second") + "\n";
            stats += "reload: " + model.getStat(EStats.RELOAD_DELAY).getValue() + " " + Tr.get("second") + "\n";
        }
        stats += model.getDescription();

        return stats;
    }

    public void init(ThingModel model) {
        cell.setIcon(model);

        // The translated text is used only when a translation exists for the model id; otherwise
        // the model's own name is shown.
        String name = Tr.has(model.getId()) ? Tr.get(model.getId()) : model.getName();
        // Upgrade level 15 yields "Name +15". Level 0 leaves an empty suffix after the space.
        String upgradeLevel = model.getUpgradeLevel() > 0
                ? "+" + model.getUpgradeLevel()
                : "";
        nameLabel.setText(name + " " + upgradeLevel);
        nameLabel.setColor(model.getQualityColor());

        String stats = getStatusText(model);
        statsLabel.setText(stats);
        passiveSkillView.updateView(model.getPassiveSkillMods(), false);
        // The description label is set only for a non-empty additional description; otherwise it
        // keeps whatever text it already had.
        if (model.getAdditionalDescription().length() > 0) {
            descriptionLabel.setText(Tr.get(model.getAdditionalDescription()));
        }
    }

    /**
     * Builds the layout only: nothing is filled in, and the buy button keeps "BUY" with no buy
     * listener attached.
     */
    public ProductWindow(float width, float height) {
        create(width, height);
    }
}
