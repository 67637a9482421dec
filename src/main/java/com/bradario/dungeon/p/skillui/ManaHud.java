package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.controls.CoinDisplay;

public class ManaHud extends UpgradePanel {
    private CoinDisplay priceCounter = new CoinDisplay(true);
    private Label manaLabel = new Label("MP: 0", GameStyles.outlineStyle);

    public ManaHud() {
        // Bottom-left anchor and alignment keep the text growing rightward from a fixed corner as
        // the MP number changes width.
        manaLabel.setPosition(40, 40, Align.bottomLeft);
        manaLabel.setAlignment(Align.bottomLeft);
        // The counter sits centred over the upgrade button and ignores touches, so taps fall
        // through to the button beneath it.
        priceCounter.setPosition(upgradeButton.getX(Align.center), upgradeButton.getY(Align.center), Align.center);
        priceCounter.setTouchable(Touchable.disabled);


        addActor(manaLabel);
        addActor(priceCounter);
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();

        // Nothing is updated until an item is shown; the item is then assumed to be an
        // ActiveSkill.
        if (hasItem()) {
            ActiveSkill activeSkill = (ActiveSkill) item;
            long energy = activeSkill.getPrice();
            // Price and button are hidden for maxed skills and for skills with a price of zero or
            // less.
            boolean visible = !item.isMaxLevel() && energy > 0;

            // The button's own label is emptied because the counter drawn over it shows the price.
            upgradeButton.label.setText("");
            upgradeButton.setVisible(visible);
            priceCounter.setVisible(visible);
            priceCounter.setText("" + energy);

            // This shows the skill's MP cost from its mana cost stat, not its energy price.
            manaLabel.setText("MP:" + activeSkill.getManaCostStat().getCurrentValue());
        }
    }
}
