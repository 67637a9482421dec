/*
 * Detail window for one shop item that adds a priced buy button to the inherited thing window's
 * button group. Each show call swaps in the given buy listener, displays the item and reports the
 * opening to analytics with the item id. updateView refreshes the button's price text from the
 * item's buy price.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.ui.ButtonWithPrice;
import com.bradario.dungeon.test.ui.ThingWindow;

public class ShopThingWindow extends ThingWindow {

    private ButtonWithPrice buyBtn = new ButtonWithPrice(true);

    public ShopThingWindow() {
        btnsGroup.addActor(buyBtn);
        buyBtn.setPosition(btnsGroup.getX(Align.center), btnsGroup.getY(Align.center), Align.center);
    }

    public void show(ThingModel thingModel, ClickListener buyListener) {
        buyBtn.clearListeners();
        buyBtn.addListener(buyListener);
        super.show(thingModel);
        Analytic.ins.ShopItemInfoOpen(thingModelRef.getId());
    }

    @Override
    public void updateView() {
        super.updateView();
        buyBtn.setPriceText(String.valueOf(thingModelRef.getBuyPrice()));
    }
}
