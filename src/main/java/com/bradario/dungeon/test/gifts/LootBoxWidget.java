/*
 * Gift row for loot-box gifts. Its GET button runs the reward runnable the base widget chose, and
 * its thing reward adds the item, removes the gift from the queue, shows the message and then
 * reports the claimed thingId to Analytic.
 */
package com.bradario.dungeon.test.gifts;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.translation.Tr;

public class LootBoxWidget extends GiftWidget {

    public LootBoxWidget(float width, Gift lootBoxGift, GiftsController giftsController) {
        super(width, lootBoxGift, giftsController);
    }

    @Override
    protected Runnable thingRunnable(GiftWidget giftWidget) {
        return () -> {
            inventoryBasicActor.addThing(thingModel);
            GameManager.getInstance().giftsQueue.remove(gift);
            CommonUI.getInstance().getMessage().show(Tr.get("inv_sent"));
            // Reads thingId through the widget passed in, which is this same widget.
            Analytic.ins.GiftsGet(giftWidget.gift.thingId);
        };
    }

    @Override
    protected ClickListener getBtnCLickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // runnable was set by checkType during base construction, so it is ready before
                // any click arrives.
                runnable.run();
            }
        };
    }
}
