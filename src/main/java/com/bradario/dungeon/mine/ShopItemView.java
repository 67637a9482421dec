/*
 * Renders one shop slot for a ThingModel on a 300 by 300 background: name at the top, icon in the
 * middle, level requirement and cost near the bottom, and a lock icon over the icon. The
 * constructor fills everything in the unlocked state. updateState(heroLvl) then masks the name,
 * cost and icon while the hero's level is below the item's required level.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.controls.CoinButtonWindow;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class ShopItemView extends BaseGroup {

    TextureImage slotBackground;
    Label nameLabel;
    Label levelLabel;
    TextureImage icon;
    TextureImage lockIcon;

    CoinButtonWindow costView;

    ThingModel item;

    public ShopItemView(ThingModel item) {
        slotBackground = new TextureImage("shop_slot", 90, 90, 100, 100, 300, 300);
        nameLabel = new Label("", GameStyles.outlineStyle);
        levelLabel = new Label("", GameStyles.outlineStyle);
        lockIcon = new TextureImage("skill_lock");
        costView = new CoinButtonWindow(true);

        this.item = item;

        // Uses the translation keyed by the item id when one exists, otherwise the item's own
        // name.
        String name = Translator.hasTranslation(item.getId()) ? Translator.translate(item.getId()) : item.getName();
        nameLabel.setText(name);
        nameLabel.setAlignment(Align.top);
        nameLabel.setPosition(slotBackground.getWidth() / 2f, slotBackground.getHeight() - 10, Align.top);

        costView.setPosition(slotBackground.getWidth() / 2f, 10, Align.bottom);
        costView.setCoinText(item.getBaseValue() + "");

        // Midpoint between the name label's bottom and the cost view's top, lowered by 20. For
        // example, a name bottom at 260 and a cost top at 70 give (260 + 70) / 2 - 20 = 145.
        float iconY = (nameLabel.getY() + costView.getY(Align.top)) / 2f - 20;
        icon = new TextureImage(item.getUiSprite());
        // The icon is shrunk only when it plus a 50 margin is wider than the slot, and then it is
        // fitted into 250 by 200.
        if (icon.getWidth() + 50 > slotBackground.getWidth()) {
            icon.fitInside(slotBackground.getWidth() - 50, 200);
        }
        icon.setPosition(slotBackground.getWidth() / 2f, iconY, Align.center);

        levelLabel.setText("Lvl: " + item.getRequiredLevel());
        levelLabel.setFontScale(.75f);
        levelLabel.setAlignment(Align.center);
        // The level text sits 20 above the cost view, centred on it.
        levelLabel.setPosition(costView.getX(Align.center), costView.getY(Align.top) + 20, Align.bottom);
        levelLabel.setColor(Color.YELLOW);

        addActor(slotBackground);
        addActor(nameLabel);
        addActor(icon);
        addActor(costView);
        addActor(levelLabel);

        // Added last, so the lock draws over the icon.
        addActor(lockIcon);
        lockIcon.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);

        setSize(slotBackground.getWidth(), slotBackground.getHeight());
    }

    public void updateState(int heroLvl) {
        // Equal levels unlock the item: with a requirement of 5, a hero at level 5 is not locked.
        boolean locked = heroLvl < item.getRequiredLevel();
        // A black tint turns the icon into a silhouette while it is locked.
        icon.setColor(locked ? Color.BLACK : Color.WHITE);
        String name = Translator.hasTranslation(item.getId()) ? Translator.translate(item.getId()) : item.getName();
        nameLabel.setText(locked ? "??????????" : name);
        setEnabledState(!locked);

        lockIcon.setVisible(locked);
        // Writes coinDisplay directly, while the constructor used setCoinText for the same value.
        costView.coinDisplay.setText(locked ? "??????" : item.getBaseValue() + "");
    }
}
