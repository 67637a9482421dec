/*
 * A card for one offer entry: the thing's title, item cell, stat text, bonus grid, material text
 * and a buy button. The constructor lays everything out, fills it from the entry's thing, puts the
 * platform price (or the entry's fallback) on the button and makes the given listener the button's
 * only listener.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.p.skillui.BonusGrid;
import com.bradario.dungeon.player.GameConfig;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.PlatformServices;

public class OfferPanel extends BaseGroup {
    public Label titleLabel = new Label("OFFER", GameStyles.outlineStyle);
    public ItemCell thingCell = new ItemCell(120, 120);
    public Label descriptionLabel = new Label("", GameStyles.outlineStyle);
    public Label infoLabel = new Label("", GameStyles.outlineStyle);
    public BonusGrid iconView = new BonusGrid(120, 120);
    private final DarkButton buyButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Rank", GameConfig.buttonFrame);


    public OfferPanel(OfferEntry entry, ClickListener listener) {

        buildLayout(475, 550);
        setThing(entry.thing);
        buyButton.setText(PlatformServices.getPriceOrDefault(entry.itemId, entry.price));
        // Drops any listeners DarkButton attached, so a click reaches only the buy listener.
        buyButton.clearListeners();
        buyButton.addListener(listener);
    }

    /**
     * Positions are chained off thingCell, so moving the cell moves the description, bonus grid
     * and info text with it.
     */
    private void buildLayout(float width, float height) {
        setSize(width, height);

        TextureImage background = new TextureImage("gui_back", 20, 20, 20, 20, width, height);
        addActor(background);

        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(getWidth() / 2f, getHeight() - 10, Align.top);
        addActor(titleLabel);


        thingCell.setPosition(20, getHeight() - 55, Align.topLeft);
        addActor(thingCell);

        descriptionLabel.setSize(330, 240);
        descriptionLabel.setWrap(true);
        descriptionLabel.setAlignment(Align.topLeft);
        // Description sits to the right of the cell, its top 10 px above the cell's top.
        descriptionLabel.setPosition(thingCell.getX(Align.right) + 10, thingCell.getY(Align.top) + 10, Align.topLeft);
        addActor(descriptionLabel);

        // Grid's top-left is the cell's bottom-left, so it hangs below the cell.
        iconView.setPosition(thingCell.getX(Align.left), thingCell.getY(Align.bottom), Align.topLeft);
        addActor(iconView);


        infoLabel.setSize(width - 30, height / 3);
        // Info text starts 10 px below the bottom of the description box.
        infoLabel.setPosition(getWidth() / 2, descriptionLabel.getY(Align.bottom) - 10, Align.top);
        infoLabel.setAlignment(Align.top);
        infoLabel.setWrap(true);
        addActor(infoLabel);

        buyButton.setPosition(getWidth() / 2f, 25, Align.bottom);
        addActor(buyButton);
    }

    /**
     * Stat lines appear only when the thing has all required stats; current ammo comes from its
     * other data and falls back to the maximum when absent. Example: max 30 with stored 12 gives
     * "ammo: 12/30". The display name is always appended last.
     */
    protected String describeThing(ThingModel tm) {
        String desc = "";
        if (tm.hasAllRequired()) {
            int max = (int) tm.getStat(StatIds.ammo).getCurrentValue();

            Integer otherData = (Integer) tm.getOtherData(StatIds.ammo);
            int current = otherData != null ? otherData.intValue() : max;
            desc += "dps: " + (int) tm.getScore() + "\n";
            desc += "ammo: " + current + "/" + max + "\n";
            desc += "atk spd: " + tm.getStat(StatIds.shotDelay).getCurrentValue() + " " + Translator.translate("second") + "\n";
            desc += "reload: " + tm.getStat(StatIds.reloadDelay).getCurrentValue() + " " + Translator.translate("second") + "\n";
        }
        desc += tm.getDisplayName();
        return desc;
    }

    public void setThing(ThingModel thing) {
        thingCell.setItem(thing);
        // Prefers a translation of the thing id, else the name with quality; a bonus of 3 adds
        // "+3", and zero or less adds nothing.
        String title = Translator.hasTranslation(thing.getId()) ? Translator.translate(thing.getId()) : thing.getNameWithQuality();
        String bonus = thing.getBonus() > 0 ? "+" + thing.getBonus() : "";
        titleLabel.setText(title + " " + bonus);
        titleLabel.setColor(thing.getUiColor());
        String desctiption = describeThing(thing);
        descriptionLabel.setText(desctiption);
        iconView.fillGrid(thing.getProceduralStats(), false);
        // An empty material key leaves infoLabel's text unchanged.
        if (thing.getMaterialKey().length() > 0) {
            String materialDescription = Translator.translate(thing.getMaterialKey());
            infoLabel.setText(materialDescription);
        }
    }

}
