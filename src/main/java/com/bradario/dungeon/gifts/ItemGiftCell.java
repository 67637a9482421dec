/*
 * Row for a locally created gift: a GET click runs the item action straight away, with no network
 * time and no backend call. sendGift adds the item only when the inventory has room, then removes
 * the gift from the profile, shows a message and rebuilds the window. When the inventory is full,
 * the gift stays listed.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;

public class ItemGiftCell extends GiftCell {

    public ItemGiftCell(float width, Gift gift, GiftManager manager) {
        super(width, gift, manager);
    }

    private void sendGift() {
        if(inventory.canFitItem(item)){
            inventory.addStack(item);

            GameProfile.getInstance().gifts.remove(gift);

            GameHud.getInstance().getMessageWindow()
                    .show(Translator.translate("inv_sent"));

            // The refresh follows the removal, so the claimed gift is not listed again.
            manager.refresh(true);
        }else{
            GameHud.getInstance().getMessageWindow()
                    .show(Translator.translate("inv_full"));
        }
    }

    @Override
    protected ClickListener createClickListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // action was set by setupContent. For things it is itemAction below, while coins
                // and materials keep GiftCell's no-op runnables.
                action.run();
            }
        };
    }

    @Override
    protected Runnable itemAction(GiftCell managedGiftCell) {
        return () -> {
            sendGift();

        };
    }
}
