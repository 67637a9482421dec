/*
 * Claims a backend gift in two stages: on GET, once network time arrives, useThing shows the
 * loading overlay and sends the delete request together with the type action that
 * GiftCell.setupContent chose. Each of those actions (grantCoins, addToInventory, sendItem)
 * credits the gift, drops it from the profile's GiftInventory and then calls refresh(true). The
 * refresh has to follow the removal, or the claimed gift would be listed again.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Cell for a backend gift. A click goes through the manager's runWithNetworkTime, and the type action is
 * handed to PlatformServices.deleteGift.
 */
public class ClaimableGiftCell extends GiftCell {

    public ClaimableGiftCell(float width, Gift gift, GiftManager manager) {
        super(width, gift, manager);
    }

    @Override
    protected ClickListener createClickListener() {
        // The listener is built inside the superclass constructor, before useAction is
        // initialised. It reads useAction only when clicked, and by then the field is set.
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                manager.runWithNetworkTime(useAction);
            }
        };
    }

    /**
     * Adds the gift's coins to the profile.
     */
    private void grantCoins() {
        GameProfile.getInstance()
                .addEnergy(gift.count);

        GameProfile.getInstance().gifts.remove(gift);

        manager.refresh(true);

        GameHud.getInstance().getMessageWindow()
                .show(Translator.translate("coins_added"));
    }

    @Override
    protected Runnable coinAction(GiftCell cell) {
        return () -> {
            grantCoins();
        };
    }

    private void addToInventory() {
        // The gift count is a long and is narrowed to int for the item stack.
        item.setCount((int) gift.count);
        inventory.addItem(item);

        GameProfile.getInstance().gifts.remove(gift);

        manager.refresh(true);

        GameHud.getInstance().getMessageWindow()
                .show(Translator.translate("inv_sent"));
    }

    @Override
    protected Runnable materialAction(GiftCell cell) {
        return () -> {
            addToInventory();
        };
    }

    private Runnable useAction = () -> {
        useThing();
    };

    /**
     * Claims the gift; a thing is only claimed when the inventory has room for it.
     */
    private void useThing() {
        // Turning the overlay on also empties the window's cells, because
        // GiftsWindow.setOverlayVisible clears the table.
        manager.setOverlay(true);

        // Only a thing needs a free inventory slot; coins and materials go to deleteGift without a
        // capacity check.
        if (gift.type.contains("thing")) {

            if (inventory.canFitItem(item)) {
                PlatformServices.deleteGift(gift.giftId, action);
                // A hidden actor gets no touch input in scene2d, so the GET button can't be
                // pressed a second time.
                setVisible(false);
            } else {//no free slots
                GameHud.getInstance().getMessageWindow()
                        .show(Translator.translate("inv_full"));

                // The overlay is switched off here because no claim was sent.
                manager.setOverlay(false);
            }

        } else {
            PlatformServices.deleteGift(gift.giftId, action);
        }
    }

    private void sendItem() {
        // For things, the room check happens in useThing before deleteGift, so here the item is
        // added directly.
        inventory.addStack(item);

        GameProfile.getInstance().gifts.remove(gift);

        manager.refresh(true);

        GameHud.getInstance().getMessageWindow()
                .show(Translator.translate("inv_sent"));
    }

    @Override
    protected Runnable itemAction(GiftCell cell) {
        return () -> {

            sendItem();

        };
    }
}
