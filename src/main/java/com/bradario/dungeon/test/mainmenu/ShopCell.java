/*
 * Builds a 300×300 shop slot for one ThingModel: a name that uses the translation for the model's
 * id when one exists and the model's plain name otherwise, an icon fitted to the slot, the
 * required level, and a buy button with its price. setHeroLevelLock switches the slot between
 * locked and unlocked: when locked, the icon turns into a black silhouette, the name and price
 * become question marks, the cell is disabled, and the lock image over the icon becomes visible.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.ButtonWithPrice;

public class ShopCell extends DarkGroup {

    ThingModel thingRef;
    DarkImage back = new DarkImage("shop_slot", 90, 90, 100, 100, 300, 300);
    Label nameLabel = new Label("", LabelStyles.showcard_gothicoutline25);
    Label levelLabel = new Label("", LabelStyles.showcard_gothicoutline25);
    DarkImage icon;
    DarkImage lock = new DarkImage("skill_lock");
    ButtonWithPrice buyBtn = new ButtonWithPrice(true);

    public ShopCell(ThingModel model) {
        this.thingRef = model;
        String name = (Tr.has(model.getId())) ? Tr.get(model.getId()) : model.getOnlyName();
        nameLabel.setText(name);
        nameLabel.setAlignment(Align.top);
        nameLabel.setPosition(back.getWidth() / 2, back.getHeight() - 10, Align.top);

        buyBtn.setPosition(back.getWidth() / 2, 10, Align.bottom);
        buyBtn.setPriceText(String.valueOf(model.getBuyPrice()));

        // The icon is centred midway between the name label's y and the buy button's top, then
        // moved 20 lower.
        float imageY = (nameLabel.getY() + buyBtn.getY(Align.top)) / 2 - 20;
        icon = new DarkImage(model.getUiSprite());
        // An icon wider than 250, the slot width less 50, is fitted into 250×200.
        if (icon.getWidth() + 50 > back.getWidth()) {
            icon.setSizeIn(back.getWidth() - 50, 200);
        }
        icon.setPosition(back.getWidth() / 2, imageY, Align.center);

        levelLabel.setText("Lvl: " + model.getRequiredLevel());
        levelLabel.setFontScale(0.75f);
        levelLabel.setAlignment(Align.center);
        levelLabel.setPosition(buyBtn.getX(Align.center), buyBtn.getY(Align.top) + 20, Align.bottom);
        levelLabel.setColor(Color.YELLOW);


        addActor(back);
        addActor(nameLabel);
        addActor(icon);
        addActor(buyBtn);
        addActor(levelLabel);
        // The lock is added last so it draws above the icon, and it is centred on the icon.
        addActor(lock);
        lock.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);
        // The group takes the background's size so its bounds match the slot.
        setSize(back.getWidth(), back.getHeight());
    }

    public void setHeroLevelLock(int heroLevel) {
        boolean lockItem;
        // The item is locked only below the required level. With 5 required, hero level 5 unlocks
        // it and level 4 locks it.
        if (heroLevel < thingRef.getRequiredLevel()) lockItem = true;
        else lockItem = false;
        icon.setColor(lockItem ? Color.BLACK : Color.WHITE);

        String name = (Tr.has(thingRef.getId())) ? Tr.get(thingRef.getId()) : thingRef.getOnlyName();
        nameLabel.setText(lockItem ? "??????????" : name);
        setEnabled(!lockItem);
        lock.setVisible(lockItem);
        buyBtn.price.setText(lockItem ? "??????" : String.valueOf(thingRef.getBuyPrice()));
    }
}
